package helper;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfo {

    /**
     * Package and version name, as text that is safe in an HTTP header.
     */
    public static String describe(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.toString();
        }
        return TextUtil.clean(context.getPackageName() + " " + TextUtil.clean(version));
    }
}
