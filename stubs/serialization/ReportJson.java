// Stand-in for the crash reporter's JSON readers: objects, key/value records, arrays and plain values.
package serialization;

import android.util.JsonReader;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;

import reportmodel.ReportList;

public final class ReportJson {

    public interface ObjectParser {
        Object read(JsonReader reader) throws IOException;
    }

    public static Map<String, Object> readObject(JsonReader reader) throws IOException {
        Map<String, Object> map = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            map.put(reader.nextName(), readValue(reader));
        }
        reader.endObject();
        return map;
    }

    public static Map.Entry<String, String> readRecord(JsonReader reader) throws IOException {
        String key = null;
        String value = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                key = reader.nextString();
            } else if (name.equals("value")) {
                value = reader.nextString();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    public static ReportList readArray(JsonReader reader, ObjectParser parser) throws IOException {
        ReportList list = new ReportList();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(parser.read(reader));
        }
        reader.endArray();
        return list;
    }

    /**
     * Values are read generically here into maps, ReportLists, BigDecimals, Booleans and Strings,
     * while the crash reporter's JSON reader parses each field into its own typed model field.
     */
    public static Object readValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                return readObject(reader);
            case BEGIN_ARRAY:
                return readArray(reader, ReportJson::readValue);
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER:
                return new BigDecimal(reader.nextString());
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}
