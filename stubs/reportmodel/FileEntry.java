// Stand-in for a crash report file: its name and contents (the constructor's last argument is unused).
package reportmodel;

public final class FileEntry {
    private final String filename;
    private final byte[] contents;

    public FileEntry(String filename, byte[] contents, Void unused) {
        this.filename = filename;
        this.contents = contents;
    }

    public String getFilename() {
        return filename;
    }

    public byte[] getContents() {
        return contents;
    }
}
