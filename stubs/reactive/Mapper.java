// Stand-in for a reactive library mapping function.
package reactive;

public interface Mapper {
    Object apply(Object value);
}
