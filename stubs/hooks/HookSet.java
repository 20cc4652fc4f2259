// Stand-in for an SDK hook set: a hook maps a value.
package hooks;

public interface HookSet {
    interface Hook {
        Object apply(Object value);
    }
}
