// Stand-in for the OpenVPN engine's profile: what the config parser read and the fields the app's service writes.
package de.blinkt.openvpn;

import android.content.Context;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import vpn247.com.free.R;

public class VpnProfile {
    /** Name shown for the profile. */
    public String mName;
    /** User name and password for auth-user-pass. */
    public String mUsername;
    public String mPassword;
    /** Package of the app that owns the profile. */
    public String mProfileCreator;
    /** Whether the apps in mAllowedAppsVpn are kept out of the tunnel. */
    public boolean mAllowedAppsVpnAreDisallowed;
    public HashSet<String> mAllowedAppsVpn = new HashSet<>();
    public String H;

    public String remoteHost;
    public int remotePort = 1194;
    public String proto = "udp";
    public String dev = "tun";
    public String cipher;
    public boolean authUserPass;
    public boolean nobind;
    public int verb = 1;
    /** Inline blocks such as ca, cert, key, by tag. */
    public Map<String, String> inlineBlocks = new LinkedHashMap<>();

    public int checkProfile(Context context) {
        if (remoteHost == null || remoteHost.isEmpty()) {
            return R.string.no_remote_defined;
        }
        return R.string.no_error_found;
    }
}
