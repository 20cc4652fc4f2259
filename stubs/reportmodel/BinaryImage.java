// Stand-in for a crash report binary image: address, size, name and optional uuid (the constructor's last argument is unused).
package reportmodel;

public final class BinaryImage {
    private final long baseAddress;
    private final long size;
    private final String name;
    private final String uuid;

    public BinaryImage(long baseAddress, long size, String name, String uuid, Void unused) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    public long getBaseAddress() {
        return baseAddress;
    }

    public long getSize() {
        return size;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }
}
