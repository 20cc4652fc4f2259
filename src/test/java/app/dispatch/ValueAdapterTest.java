/*
 * Robolectric tests for ValueAdapter's numbered adapters, which read JSON into report models.
 * ADAPTER_20, 21 and 22 yield FileEntry, ThreadRecord and BinaryImage. Unknown keys such as x are
 * skipped, and Base64 fields come back as bytes or text. A missing required field is reported in
 * one IllegalStateException that names every absent property.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.util.JsonReader;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import reportmodel.BinaryImage;
import reportmodel.FileEntry;
import reportmodel.ThreadRecord;

@RunWith(RobolectricTestRunner.class)
public class ValueAdapterTest {

    /**
     * Wraps the JSON text in android.util.JsonReader, which the Robolectric runner supplies on the
     * JVM.
     */
    private static Object read(ValueAdapter adapter, String json) throws Exception {
        return adapter.read(new JsonReader(new StringReader(json)));
    }

    @Test
    public void readsFileThreadAndImage() throws Exception {
        FileEntry file = (FileEntry) read(ValueAdapter.ADAPTER_20, "{\"x\":[1],\"filename\":\"a.txt\",\"contents\":\"aGk=\"}");
        assertEquals("a.txt", file.getFilename());
        assertEquals("hi", new String(file.getContents(), "UTF-8"));

        // frames keeps both entries, the object and the bare number, so its size is 2.
        ThreadRecord thread = (ThreadRecord) read(ValueAdapter.ADAPTER_21, "{\"name\":\"main\",\"importance\":0,\"frames\":[{\"pc\":7},3]}");
        assertEquals("main", thread.getName());
        assertEquals(0, thread.getImportance());
        assertEquals(2, thread.getFrames().size());

        BinaryImage image = (BinaryImage) read(ValueAdapter.ADAPTER_22, "{\"baseAddress\":16,\"size\":32,\"name\":\"libc\",\"uuid\":\"dXU=\"}");
        assertEquals(16, image.getBaseAddress());
        assertEquals(32, image.getSize());
        assertEquals("libc", image.getName());
        assertEquals("uu", image.getUuid());
        // uuid is optional: leaving it out gives null instead of an exception.
        assertNull(((BinaryImage) read(ValueAdapter.ADAPTER_22, "{\"baseAddress\":0,\"size\":0,\"name\":\"n\"}")).getUuid());
    }

    @Test
    public void oneExceptionNamesEveryMissingProperty() throws Exception {
        // Each case lists an adapter number, the input JSON and the expected suffix. Case 22 has
        // only uuid, so all three required names follow the colon, space-separated.
        String[][] cases = {
            {"20", "{\"x\":1}", " filename contents"},
            {"21", "{\"name\":\"main\"}", " importance frames"},
            {"22", "{\"uuid\":\"dXU=\"}", " baseAddress size name"},
        };
        for (String[] c : cases) {
            try {
                // The adapter is built through the constructor from the case's number rather than
                // taken from the static instances.
                read(new ValueAdapter(Integer.parseInt(c[0])), c[1]);
                fail(c[1]);
            } catch (IllegalStateException e) {
                assertEquals("Missing required properties:" + c[2], e.getMessage());
            }
        }
    }
}
