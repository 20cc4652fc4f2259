// Stand-in for an SDK holder of a lazily provided component.
package campaign;

public class ComponentHolder {
    public Object component;
}
