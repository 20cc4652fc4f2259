// Stand-in for a reactive library predicate.
package reactive;

public interface Predicate {
    boolean test(Object value);
}
