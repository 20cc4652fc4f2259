package buffer;

/**
 * Fixed-size slots for the last values written.
 */
public class RingBuffer {

    public Object[] items;

    public RingBuffer(int capacity) {
        items = new Object[capacity];
    }
}
