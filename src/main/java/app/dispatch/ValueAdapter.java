/*
 * Provides thirty shared instances, codes 0 to 29, that serve transport persistence, retry and
 * scheduling callbacks, crash report encoding, hook readiness and JSON parsing of report parts.
 * read, apply and run switch on `type`, while the other methods ignore it; a caller must pick the
 * constant whose code has the branch it needs, because any other code falls into that method's
 * default. The hand-written readers build file, thread and binary image records field by field,
 * then throw IllegalStateException naming each required property that was absent. Apart from the
 * final `type`, instances hold no state.
 */
package app.dispatch;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import campaign.DisplaySession;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.runtime.TransportImpl;
import com.google.android.datatransport.runtime.retries.RetryStrategy;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.internal.Logging;

import hooks.HookSet;

import inject.ComponentProvider;
import inject.LazyComponent;

import io.reactivex.functions.Action;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

import jsonformat.ReportSerializer;

import reportmodel.BinaryImage;
import reportmodel.CrashReport;
import reportmodel.FileEntry;
import reportmodel.ReportList;
import reportmodel.ThreadRecord;

import serialization.ReportJson;

// Stateless callbacks shared as constants; `type` decides the behaviour.
public final class ValueAdapter implements RetryStrategy, TransportScheduleCallback, SQLiteEventStore.Function, HookSet.Hook, LazyComponent.ReadyHandler, ReportJson.ObjectParser, Transformer, OnSuccessListener, Action {
    public static final ValueAdapter ADAPTER_0 = new ValueAdapter(0);
    public static final ValueAdapter ADAPTER_1 = new ValueAdapter(1);
    public static final ValueAdapter ADAPTER_2 = new ValueAdapter(2);
    public static final ValueAdapter ADAPTER_3 = new ValueAdapter(3);
    public static final ValueAdapter ADAPTER_4 = new ValueAdapter(4);
    public static final ValueAdapter ADAPTER_5 = new ValueAdapter(5);
    public static final ValueAdapter ADAPTER_6 = new ValueAdapter(6);
    public static final ValueAdapter ADAPTER_7 = new ValueAdapter(7);
    public static final ValueAdapter ADAPTER_8 = new ValueAdapter(8);
    public static final ValueAdapter ADAPTER_9 = new ValueAdapter(9);
    public static final ValueAdapter ADAPTER_10 = new ValueAdapter(10);
    public static final ValueAdapter ADAPTER_11 = new ValueAdapter(11);
    public static final ValueAdapter ADAPTER_12 = new ValueAdapter(12);
    public static final ValueAdapter ADAPTER_13 = new ValueAdapter(13);
    public static final ValueAdapter ADAPTER_14 = new ValueAdapter(14);
    public static final ValueAdapter ADAPTER_15 = new ValueAdapter(15);
    public static final ValueAdapter ADAPTER_16 = new ValueAdapter(16);
    public static final ValueAdapter ADAPTER_17 = new ValueAdapter(17);
    public static final ValueAdapter ADAPTER_18 = new ValueAdapter(18);
    public static final ValueAdapter ADAPTER_19 = new ValueAdapter(19);
    public static final ValueAdapter ADAPTER_20 = new ValueAdapter(20);
    public static final ValueAdapter ADAPTER_21 = new ValueAdapter(21);
    public static final ValueAdapter ADAPTER_22 = new ValueAdapter(22);
    public static final ValueAdapter ADAPTER_23 = new ValueAdapter(23);
    public static final ValueAdapter ADAPTER_24 = new ValueAdapter(24);
    public static final ValueAdapter ADAPTER_25 = new ValueAdapter(25);
    public static final ValueAdapter ADAPTER_26 = new ValueAdapter(26);
    public static final ValueAdapter ADAPTER_27 = new ValueAdapter(27);
    public static final ValueAdapter ADAPTER_28 = new ValueAdapter(28);
    public static final ValueAdapter ADAPTER_29 = new ValueAdapter(29);
    /**
     * Selects the branch in read, apply and run; a code with no matching case takes that method's
     * default.
     */
    public final int type;

    /**
     * An instance built with an existing code behaves exactly like the shared constant for that
     * code.
     */
    public ValueAdapter(int type) {
        this.type = type;
    }

    public final Object read(JsonReader jsonReader) throws IOException {
        // Codes 17 to 19 and 23 delegate to ReportJson readers, codes 20 to 22 parse objects here,
        // and any other code reads a generic value.
        switch (this.type) {
            case 17:
                return ReportJson.readObject(jsonReader);

            case 18:
                return ReportJson.readObject(jsonReader);

            case 19:
                return ReportJson.readRecord(jsonReader);

            case 20:
                jsonReader.beginObject();
                String fileName = null;
                byte[] contents = null;
                // Unknown fields are skipped, and a repeated key overwrites the earlier value.
                while (jsonReader.hasNext()) {
                    String fileField = jsonReader.nextName();
                    Objects.requireNonNull(fileField);
                    if (fileField.equals("filename")) {
                        fileName = jsonReader.nextString();
                        Objects.requireNonNull(fileName, "Null filename");
                    } else if (fileField.equals("contents")) {
                        // The contents arrive as Base64 text and are stored decoded.
                        contents = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                        Objects.requireNonNull(contents, "Null contents");
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                // Missing names accumulate in field order; an object with neither field throws
                // "Missing required properties: filename contents".
                String fileMissing = "";
                if (fileName == null) {
                    fileMissing += " filename";
                }
                if (contents == null) {
                    fileMissing += " contents";
                }
                if (fileMissing.isEmpty()) {
                    return new FileEntry(fileName, contents, null);
                }
                throw new IllegalStateException("Missing required properties:" + fileMissing);

            case 21:
                jsonReader.beginObject();
                ReportList frames = null;
                Integer importance = null;
                String threadName = null;
                while (jsonReader.hasNext()) {
                    String threadField = jsonReader.nextName();
                    Objects.requireNonNull(threadField);
                    // 65535 acts as a no-match sentinel. The hashCode tests only narrow the
                    // candidates and equals() confirms each match, so a name that merely shares a
                    // hash still falls through to skipValue.
                    char key = 65535;
                    int hashCode = threadField.hashCode();
                    if (hashCode != -1266514778) {
                        if (hashCode != 3373707) {
                            if (hashCode == 2125650548 && threadField.equals("importance")) {
                                key = 2;
                            }
                        } else if (threadField.equals("name")) {
                            key = 1;
                        }
                    } else if (threadField.equals("frames")) {
                        key = 0;
                    }
                    if (key == 0) {
                        // Each element is read with ADAPTER_24, whose read has no case of its own
                        // and so uses ReportJson.readValue.
                        frames = ReportJson.readArray(jsonReader, ADAPTER_24);
                    } else if (key == 1) {
                        threadName = jsonReader.nextString();
                        Objects.requireNonNull(threadName, "Null name");
                    } else if (key != 2) {
                        jsonReader.skipValue();
                    } else {
                        importance = Integer.valueOf(jsonReader.nextInt());
                    }
                }
                jsonReader.endObject();
                // Missing names are listed in the order name, importance, frames; an object with
                // only frames throws "Missing required properties: name importance".
                String threadMissing = "";
                if (threadName == null) {
                    threadMissing += " name";
                }
                if (importance == null) {
                    threadMissing += " importance";
                }
                if (frames == null) {
                    threadMissing += " frames";
                }
                if (threadMissing.isEmpty()) {
                    // importance is non-null here because the empty missing list proves all three
                    // fields were read, so unboxing cannot throw.
                    return new ThreadRecord(threadName, importance.intValue(), frames, null);
                }
                throw new IllegalStateException("Missing required properties:" + threadMissing);

            case 22:
                jsonReader.beginObject();
                Long baseAddress = null;
                Long size = null;
                String imageName = null;
                String uuid = null;
                while (jsonReader.hasNext()) {
                    String imageField = jsonReader.nextName();
                    Objects.requireNonNull(imageField);
                    // Each matched field ends with continue, so only unmatched names reach the
                    // skipValue below.
                    switch (imageField) {
                        case "size":
                            size = Long.valueOf(jsonReader.nextLong());
                            continue;
                        case "name":
                            imageName = jsonReader.nextString();
                            Objects.requireNonNull(imageName, "Null name");
                            continue;
                        case "uuid":
                            // uuid is optional: its Base64 text is decoded and read as UTF-8, and
                            // its absence is not reported below.
                            uuid = new String(Base64.decode(jsonReader.nextString(), Base64.NO_WRAP), CrashReport.UTF_8);
                            continue;
                        case "baseAddress":
                            baseAddress = Long.valueOf(jsonReader.nextLong());
                            continue;
                    }
                    jsonReader.skipValue();
                }
                jsonReader.endObject();
                // uuid is not among the required fields, so a BinaryImage can be built with a null
                // uuid.
                String imageMissing = "";
                if (baseAddress == null) {
                    imageMissing += " baseAddress";
                }
                if (size == null) {
                    imageMissing += " size";
                }
                if (imageName == null) {
                    imageMissing += " name";
                }
                if (imageMissing.isEmpty()) {
                    return new BinaryImage(baseAddress.longValue(), size.longValue(), imageName, uuid, null);
                }
                throw new IllegalStateException("Missing required properties:" + imageMissing);

            case 23:
                return ReportJson.readValue(jsonReader);

            default:
                return ReportJson.readValue(jsonReader);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Codes 2 to 11 cast the argument to the type each static SQLiteEventStore helper takes
        // and return that helper's result; any other code serializes a CrashReport to JSON bytes.
        switch (this.type) {
            case 2:
                return SQLiteEventStore.A((Cursor) obj);
            case 3:
                return SQLiteEventStore.s0((Cursor) obj);
            case 4:
                // Code 4 answers whether another row exists, and in doing so moves the cursor
                // forward by one row.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 5:
                return SQLiteEventStore.T((Cursor) obj);
            case 6:
                return SQLiteEventStore.r0((SQLiteDatabase) obj);
            case 7:
                return SQLiteEventStore.b((Throwable) obj);
            case 8:
                return SQLiteEventStore.g0((Cursor) obj);
            case 9:
                return SQLiteEventStore.k0((Cursor) obj);
            case 10:
                return SQLiteEventStore.c((Throwable) obj);
            case 11:
                return SQLiteEventStore.O((SQLiteDatabase) obj);
            default:
                CrashReport report = (CrashReport) obj;
                // The JSON text is encoded as UTF-8, so the two-character text {} becomes two
                // bytes.
                return ReportSerializer.JSON.encode(report).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The success value must be a String, or the cast throws before anything is logged.
        String installationId = (String) obj;
        Logging.logi("Starting InAppMessaging runtime with Installation ID " + installationId);
    }

    @Override
    public final void run() {
        // Codes 27 and 28 only write a debug log line; every other code sets the static
        // DisplaySession.initialized flag to true, and nothing in this class resets it.
        switch (this.type) {
            case 27:
                Logging.logd("Impression store write success");
                return;
            case 28:
                Logging.logd("Rate limiter client write success");
                return;
            default:
                DisplaySession.initialized = true;
                return;
        }
    }

    @Override
    public void onReady(ComponentProvider provider) {
    }

    @Override
    public void onSchedule(Exception exc) {
        // Every instance, whatever its code, hands the scheduling exception to TransportImpl's
        // static helper.
        TransportImpl.a(exc);
    }

    @Override
    public Object shouldRetry(Object request, Object response) {
        // Both arguments are cast to the backend's request and response types, so passing any
        // other objects throws ClassCastException; the retry decision comes from the backend's
        // static helper.
        return CctTransportBackend.a((CctTransportBackend.HttpRequest) request, (CctTransportBackend.HttpResponse) response);
    }
}
