// Stand-in for a reactive library action.
package reactive;

public interface Action {
    void run();
}
