// Stand-in for a crash report: its session ID, threads, binary images and files.
package reportmodel;

import java.nio.charset.Charset;
import java.util.List;

/**
 * Holds a crash report's session ID and its thread, binary-image and file lists as given; each
 * getter returns one of them.
 */
public final class CrashReport {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    private final String sessionId;
    private final List<ThreadRecord> threads;
    private final List<BinaryImage> images;
    private final List<FileEntry> files;

    public CrashReport(String sessionId, List<ThreadRecord> threads, List<BinaryImage> images, List<FileEntry> files) {
        this.sessionId = sessionId;
        this.threads = threads;
        this.images = images;
        this.files = files;
    }

    public String getSessionId() {
        return sessionId;
    }

    public List<ThreadRecord> getThreads() {
        return threads;
    }

    public List<BinaryImage> getImages() {
        return images;
    }

    public List<FileEntry> getFiles() {
        return files;
    }
}
