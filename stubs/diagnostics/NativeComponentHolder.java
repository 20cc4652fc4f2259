// Stand-in for the crash reporter's holder of its native component, set once it is available.
package diagnostics;

import java.util.concurrent.atomic.AtomicReference;

public class NativeComponentHolder {
    public final AtomicReference<NativeComponent> nativeComponent = new AtomicReference<>();
}
