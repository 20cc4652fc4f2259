/*
 * Loads the native library and exposes its server() string, which other code uses as AES key
 * material.
 */
package vpn247.software.util;

import buffer.RingBuffer;

public class MacosUtils {
    static {
        System.loadLibrary("software");
    }

    public native String server();

    public RingBuffer buffer = new RingBuffer(20);
}
