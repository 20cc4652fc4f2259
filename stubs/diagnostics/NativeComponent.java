// Stand-in for the crash reporter's native component.
package diagnostics;

public interface NativeComponent {
}
