// Stand-in for a shrunk SDK helper class: f = parse a remote-config defaults XML, o/j = log.
package com.google.common.base;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

public final class b_2 {

    /**
     * Reads {@code <defaultsMap><entry><key/><value/></entry>...} into a map. An entry without a key or
     * value is skipped; a parse failure keeps the entries read so far.
     */
    public static HashMap<String, String> f(Context context, int xmlRes) {
        HashMap<String, String> defaults = new HashMap<>();
        XmlResourceParser parser = context.getResources().getXml(xmlRes);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            defaults.put(key, value);
                        } else {
                            j("Skipped a defaults entry without key or value");
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            j("Could not read the defaults XML: " + e);
        } finally {
            parser.close();
        }
        return defaults;
    }

    public static void o(String message) {
        Log.i("Firebase", message);
    }

    public static void j(String message) {
        Log.d("Firebase", message);
    }
}
