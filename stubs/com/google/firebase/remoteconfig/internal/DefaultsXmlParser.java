// Stand-in for Remote Config's parser of the defaults XML resource.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public final class DefaultsXmlParser {

    /**
     * Reads {@code <defaultsMap><entry><key/><value/></entry>...} into a map. An entry without a key or
     * value is skipped; a parse failure keeps the entries read so far.
     */
    public static Map<String, String> getDefaultsFromXml(Context context, int resourceId) {
        Map<String, String> defaults = new HashMap<>();
        XmlResourceParser parser = context.getResources().getXml(resourceId);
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
                            // Logged at debug level with the tag Firebase; the library warns under
                            // its FirebaseRemoteConfig tag.
                            Log.d("Firebase", "Skipped a defaults entry without key or value");
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            // Catches every exception; the library catches only XML and I/O errors and logs them
            // as errors.
            Log.d("Firebase", "Could not read the defaults XML: " + e);
        } finally {
            parser.close();
        }
        return defaults;
    }
}
