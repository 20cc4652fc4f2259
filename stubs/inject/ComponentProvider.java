// Stand-in for an SDK component provider.
package inject;

public interface ComponentProvider<T> {
    T get();
}
