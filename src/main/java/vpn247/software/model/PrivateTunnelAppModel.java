/*
 * Describes an app entry for a selection list: name, icon, package name, selected and user-app
 * flags, and a file flag. Equality and hashing use only the package name, ignoring case.
 */
package vpn247.software.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import java.util.Locale;

public class PrivateTunnelAppModel   {
    private String appName;
    /**
     * Gson skips transient fields by default, so the icon never appears in JSON output.
     */
    private transient Drawable appIcon;
    private String packname;
    private boolean selected;

    public boolean isFile = false;

    /**
     * Entries with the same package name in any letter case are equal, so sets and maps keep one
     * entry per app.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        PrivateTunnelAppModel privateTunnelAppModel = (PrivateTunnelAppModel) obj;
        return privateTunnelAppModel.getPackname().equalsIgnoreCase(this.getPackname());
    }

    @Override
    public int hashCode() {
        // Lowercasing with Locale.ROOT keeps the hash consistent with equalsIgnoreCase; for
        // example "Com.App" and "com.app" hash alike.
        return getPackname().toLowerCase(Locale.ROOT).hashCode();
    }

    private boolean userApp;

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getPackname() {
        return packname;
    }

    public void setPackname(String packname) {
        this.packname = packname;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isUserApp() {
        return userApp;
    }

    public void setUserApp(boolean userApp) {
        this.userApp = userApp;
    }

    public boolean isFile() {
        return isFile;
    }

    public void setFile(boolean file) {
        isFile = file;
    }
}
