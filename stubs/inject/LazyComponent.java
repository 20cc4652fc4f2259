// Stand-in for an SDK lazy component: the handler told when it is ready.
package inject;

public interface LazyComponent {
    interface ReadyHandler<T> {
        void onReady(ComponentProvider<T> provider);
    }
}
