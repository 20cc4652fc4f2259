package helper;

import android.os.Build;

public class DeviceInfoHelper {

    /**
     * One line with the device, its Android version, the user's IP and country code.
     */
    public static String getDeviceInfo(String ip, String countryCode) {
        return Build.MANUFACTURER + " " + Build.MODEL + " | Android " + Build.VERSION.RELEASE
                + " (" + Build.VERSION.SDK_INT + ") | " + ip + " | " + countryCode;
    }
}
