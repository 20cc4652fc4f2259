// Stand-in for the crash reporter's JSON encoder: writes what a CrashReport holds, in the fields ValueAdapter reads back.
package jsonformat;

import android.util.Base64;
import android.util.JsonWriter;

import encoding.ReportEncoder;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;

import reportmodel.BinaryImage;
import reportmodel.CrashReport;
import reportmodel.FileEntry;
import reportmodel.ThreadRecord;

public final class ReportSerializer {
    public static final ReportEncoder JSON = ReportSerializer::toJson;

    static String toJson(CrashReport report) {
        StringWriter out = new StringWriter();
        try (JsonWriter w = new JsonWriter(out)) {
            // Only the session ID, threads, binary images and files are written here, while a full
            // crash reporter report also carries fields such as the SDK version and the platform.
            w.beginObject().name("sessionId").value(report.getSessionId()).name("threads").beginArray();
            for (ThreadRecord t : report.getThreads()) {
                w.beginObject().name("name").value(t.getName()).name("importance").value(t.getImportance()).name("frames");
                writeValue(w, t.getFrames());
                w.endObject();
            }
            w.endArray().name("binaryImages").beginArray();
            for (BinaryImage i : report.getImages()) {
                w.beginObject().name("baseAddress").value(i.getBaseAddress()).name("size").value(i.getSize()).name("name").value(i.getName());
                if (i.getUuid() != null) {
                    w.name("uuid").value(Base64.encodeToString(i.getUuid().getBytes(CrashReport.UTF_8), Base64.NO_WRAP));
                }
                w.endObject();
            }
            w.endArray().name("files").beginArray();
            for (FileEntry f : report.getFiles()) {
                w.beginObject().name("filename").value(f.getFilename()).name("contents").value(Base64.encodeToString(f.getContents(), Base64.NO_WRAP)).endObject();
            }
            w.endArray().endObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toString();
    }

    static void writeValue(JsonWriter w, Object value) throws IOException {
        if (value instanceof Map) {
            w.beginObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                w.name(String.valueOf(e.getKey()));
                writeValue(w, e.getValue());
            }
            w.endObject();
        } else if (value instanceof List) {
            w.beginArray();
            for (Object item : (List<?>) value) {
                writeValue(w, item);
            }
            w.endArray();
        } else if (value instanceof Number) {
            w.value((Number) value);
        } else if (value instanceof Boolean) {
            w.value((Boolean) value);
        } else {
            w.value(value == null ? null : value.toString());
        }
    }
}
