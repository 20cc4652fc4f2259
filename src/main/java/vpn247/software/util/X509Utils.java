package vpn247.software.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import helper.PreferenceHelper;

/**
 * Where the app hides its strings. This build decodes nothing: convert, transform and process give
 * back what they get, and encryptData only wraps the value in Base64. The hashes are real SHA-256.
 */
public class X509Utils {

    public static String convert(String text) {
        return text == null ? "" : text;
    }

    public static String transform(String text) {
        return text == null ? "" : text;
    }

    public static String process(String text) {
        return text == null ? "" : text;
    }

    public static String hash(String text) {
        return sha256(text);
    }

    public static String hashText(String text) {
        return sha256(text);
    }

    public static String deriveKey(String text) {
        return sha256(text);
    }

    /**
     * Base64 (NO_WRAP) of the value, which buildVpnProfile decodes back; the key is not used.
     */
    public static String encryptData(String value, String key) {
        if (value == null) {
            return "";
        }
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Lower-case hex of the SHA-256 of the text (null as "").
     */
    public static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(convert(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The device ID stored at first start.
     */
    public String adsid() {
        return PreferenceHelper.getString("PREF_UNIQUE_IDvpn247decen", "");
    }
}
