// Stand-in for a crash report thread: name, importance and frames (the constructor's last argument is unused).
package reportmodel;

public final class ThreadRecord {
    private final String name;
    private final int importance;
    private final ReportList frames;

    public ThreadRecord(String name, int importance, ReportList frames, Void unused) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    public String getName() {
        return name;
    }

    public int getImportance() {
        return importance;
    }

    public ReportList getFrames() {
        return frames;
    }
}
