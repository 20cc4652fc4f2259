/*
 * Extends the OpenVPN service. It turns a stored, encrypted server record into a VpnProfile, keeps
 * a notification up to date, records session data and stops free sessions when their time runs
 * out. storeServerData serializes the chosen ServerModel to JSON, encrypts it in two AES layers
 * with keys derived from the native string, and keeps it in the static encryptedServerData;
 * getProfile peels those layers in reverse and hands the record to buildVpnProfile. updateState
 * and updateByteCount are registered with VpnStatus in onCreate and removed in onDestroy. Both
 * share the SessionTracker singleton's session, which updateState creates on one status and
 * finishes and clears on another.
 */
package vpn247.software.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNManagement;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import sync.SessionSyncObserver;
import sync.SessionSyncer;

import helper.DeviceInfoHelper;
import helper.NotificationHelper;
import helper.PreferenceHelper;
import helper.SessionTimer;
import helper.SessionTracker;

import vpn247.com.free.R;
import vpn247.software.activity.home.HomeActivity;
import vpn247.software.activity.plus.PlusManager;
import vpn247.software.activity.startup.FirstActivity;
import vpn247.software.model.IpLocalModel;
import vpn247.software.model.RetryModel;
import vpn247.software.model.ServerModel;
import vpn247.software.model.ServerType;
import vpn247.software.model.SessionModel;
import vpn247.software.model.UserSessionModel;
import vpn247.software.network.data.server.ItemAppSetting;

import logging.DebugLogger;

public class MyOpenVPNWrapperService extends OpenVPNService {
    /**
     * The last server passed to storeServerData; updateState reads it when it creates a new
     * session.
     */
    public static ServerModel currentServer;
    /**
     * Start of the current connection, reset on every connected state; the free-time countdown is
     * measured from it.
     */
    public static long lastConnectedTime = System.currentTimeMillis();
    /**
     * Empty until storeServerData succeeds; getProfile decodes it.
     */
    public static String encryptedServerData = "";
    public NotificationHelper notificationHelper;
    /**
     * 1200000 ms is 20 minutes; once the remaining free time drops below this, the warning
     * notification is posted.
     */
    public long warningThresholdMillis = 1200000L;
    /**
     * Cleared after a warning is posted, so the warning fires once per crossing; it is set again
     * when the remaining time climbs back above the threshold.
     */
    public boolean warningEnabled = true;

    /**
     * Builds a profile from the server's credentials and config text, and returns null if
     * decoding, parsing or the profile check fails.
     */
    public static VpnProfile buildVpnProfile(Context context, ServerModel server) {
        PromoVoucherEncrypt promoVoucherEncrypt = new PromoVoucherEncrypt();
        String voucher = "";
        try {
            // Decrypts the voucher setting with key 22, then drops a prefix as long as the digit
            // count of the current epoch seconds; any failure leaves the voucher empty.
            voucher = promoVoucherEncrypt.decrypt(ItemAppSetting.getInstance().getVoucherCode(), 22)
                    .substring(("" + (System.currentTimeMillis() / 1000L)).length());
        } catch (Exception e) {
        }
        X509Utils x509Utils = new X509Utils();
        byte[] configData;
        String username;
        String password;
        try {
            // Online users get credentials and config passed through X509Utils.encryptData; the
            // username key is assembled from the server id, a stored preference, string resources,
            // native values and the server certificate.
            if (UserSessionModel.getInstance().isOnline()) {
                String dynamicUsername = X509Utils.encryptData(server.getUserName(),
                        ("" + server.getId()).concat(PreferenceHelper.getString("key", "key"))
                                .concat("s").concat(context.getString(R.string.ads_id).replace(promoVoucherEncrypt.ProtonVPNAPIKEY(), "")
                                        .concat(voucher).replace(voucher, "")
                                        + x509Utils.adsid() + "U".concat(server.getCertificate())));


                // The password key comes from the transformed username, so the username must be
                // computed first.
                String passKey = X509Utils.deriveKey(dynamicUsername);

                username = dynamicUsername;
                password = X509Utils.encryptData(server.getPassword(), passKey);

                // The config key is the username joined with the password, so both earlier steps
                // must succeed; the result is Base64 text that is decoded to raw config bytes.
                configData = Base64.decode(X509Utils.encryptData(server.getConfigData(), dynamicUsername.concat(password)), Base64.DEFAULT);
            } else {
                username = server.getUserName();
                password = server.getPassword();
                configData = server.getConfigData().getBytes();
            }
        } catch (Exception e) {
            e.toString();
            // Any failure here logs a fixed tag and returns null without trying to parse.
            DebugLogger.logError(context, "ErrorParserData");
            return null;
        }

        if (configData != null) {
            ConfigParser cp = new ConfigParser();
            InputStreamReader isr = new InputStreamReader(new ByteArrayInputStream(configData));
            try {
                cp.parseConfig(isr);
                VpnProfile vp = cp.convertProfile();
                vp.mName = server.getCountryName();
                // checkProfile returns a string resource id, and anything other than
                // no_error_found rejects the profile.
                if (vp.checkProfile(context) != R.string.no_error_found) {
                    RemoteException re = new RemoteException(context.getString(vp.checkProfile(context)));
                    re.toString();
                    return null;
                }
                vp.mUsername = username;
                vp.mPassword = password;
                vp.mProfileCreator = "vpn247.com.free";
                HashSet<String> blacklistedApps = new HashSet<String>();
                blacklistedApps.add("vpn247.com.free");
                // With this flag set, the set is an exclusion list, so the app's own package
                // bypasses the tunnel.
                vp.mAllowedAppsVpnAreDisallowed = true;
                vp.mAllowedAppsVpn = blacklistedApps;
                return vp;
            } catch (IOException | ConfigParser.ConfigParseError e) {
                e.toString();
                // Parse errors are logged and fall through to the null return.
                DebugLogger.logError(context, e.toString());
            }
        }
        return null;
    }

    /**
     * Applies two AES-CBC layers with the same fixed IV: first with the native key over the JSON,
     * then with the hash-prefixed key over the first layer's Base64 text, and finally Base64
     * again. getProfile undoes these steps in reverse order with the same key derivation.
     */
    public static void storeServerData(ServerModel server) {
        try {
            String serverJson = (new Gson()).toJson(server);
            MacosUtils macosUtils = new MacosUtils();
            String key = macosUtils.server();
            byte[] ivVector = "encryptionIntVec".getBytes("UTF-8");
            IvParameterSpec ivSpec;
            SecretKeySpec sKeySpec;
            Cipher cipher;
            String firstResult;
            String lastResult = null;

            try
            {
                // Keys shorter than 16 characters get the IV text appended twice, and copyOf then
                // keeps exactly 16 bytes; a 5-character key becomes 37 characters, of which the
                // first 16 bytes are used.
                byte[] skey = Arrays.copyOf((key.length() < 16 ? key + "encryptionIntVec".concat("encryptionIntVec") : key).getBytes("UTF-8"), 16);
                ivSpec = new IvParameterSpec(ivVector);
                sKeySpec = new SecretKeySpec(skey, "AES");
                cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                cipher.init(Cipher.ENCRYPT_MODE, sKeySpec, ivSpec);
                byte[] encrypted = cipher.doFinal(serverJson.getBytes());
                firstResult = Base64.encodeToString(encrypted, Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
                // A null first layer makes the second layer fail inside its catch, which leaves
                // lastResult null; the outer Base64 step then throws into the outer catch, and
                // encryptedServerData keeps its old value.
                firstResult = null;
            }

            String key2 = X509Utils.hashText("madewithlove").concat(macosUtils.server());
            try {
                byte[] skey = Arrays.copyOf((key2.length() < 16 ? key2 + "encryptionIntVec".concat("encryptionIntVec") : key2).getBytes("UTF-8"), 16);
                ivSpec = new IvParameterSpec(ivVector);
                sKeySpec = new SecretKeySpec(skey, "AES");
                cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                cipher.init(Cipher.ENCRYPT_MODE, sKeySpec, ivSpec);
                byte[] encrypted = cipher.doFinal(firstResult.getBytes());
                lastResult = Base64.encodeToString(encrypted, Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Encodes the Base64 text once more; this is the first layer getProfile decodes.
            lastResult = Base64.encodeToString(lastResult.getBytes(), Base64.DEFAULT);

            MyOpenVPNWrapperService.encryptedServerData = lastResult;
        } catch (Exception e) {
            DebugLogger.logException(e);
            e.toString();
        }
        // Sits outside the try, so currentServer is updated even when encryption fails.
        currentServer = server;
    }

    /**
     * Runs its body only while notificationHelper is null, so repeated calls do nothing. It
     * creates a high-importance channel used by the time warning and a silent state channel, the
     * channels only on API 26 (O) and later.
     */
    public void createNotificationChannels() {
        if (this.notificationHelper == null) {
            this.notificationHelper = new NotificationHelper(this);
            NotificationManager notificationManager = (NotificationManager) getSystemService(
                    Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(
                        "Lion VPN TIME",
                        "Lion VPN TIME", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }
            NotificationManager stateNotificationManager = (NotificationManager) this.notificationHelper.context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stateNotificationManager.createNotificationChannel(
                        new NotificationChannel("Lion VPN State", "Lion VPN", NotificationManager.IMPORTANCE_NONE));
            }
        }
    }

    @Override
    public void updateState(String state, String logMessage, int localizedResId, ConnectionStatus level, Intent intent) {
        if (state != null) {
            // Branches follow the ordinal of the connection status
            switch (level.ordinal()) {
                // Stamps the connected time on the open session, uploads it with a RetryModel of
                // 5, and saves it as JSON, but only when a syncer exists.
                case 0: {
                    this.notificationHelper.showNotification("Lion VPN ", "Connected", new Intent(this, HomeActivity.class));
                    SessionTracker sessionTracker = SessionTracker.getInstance();
                    try {
                        SessionModel session = sessionTracker.session;
                        if (session != null) {
                            session.setConnectedTime(System.currentTimeMillis());
                            SessionSyncer sessionSyncer = sessionTracker.sessionSyncer;
                            if (sessionSyncer != null) {
                                SessionModel currentSession = sessionTracker.session;
                                RetryModel retryModel = new RetryModel(5);
                                sessionSyncer.api.addSession(currentSession).subscribe(new SessionSyncObserver(sessionSyncer, retryModel));
                                PreferenceHelper.putString("PREF_LAST_SESSION", sessionTracker.gson.toJson(sessionTracker.session));
                            }
                        }
                    } catch (Exception e) {
                        DebugLogger.logException(e);
                    }
                    break;
                }
                case 2:
                    if (state.equalsIgnoreCase("RECONNECTING")) {
                        this.notificationHelper.showNotification("Lion VPN ", "Reconnecting...", new Intent(this, HomeActivity.class));
                    } else {
                        this.notificationHelper.showNotification("Lion VPN ", "Server authenticating ...", new Intent(this, HomeActivity.class));
                    }
                    break;
                case 3:
                    this.notificationHelper.showNotification("Lion VPN ", "Waiting for server connection ...", new Intent(this, HomeActivity.class));
                    break;
                case 4:
                    this.notificationHelper.showNotification("Lion VPN ", "Waiting for network connection ...", new Intent(this, HomeActivity.class));
                    break;
                // Stamps the end time and uploads the session, then clears it so later byte counts
                // are not written into it.
                case 5: {
                    this.notificationHelper.showNotification("Lion VPN", "Disconnected", new Intent(this, HomeActivity.class));
                    SessionTracker sessionTracker = SessionTracker.getInstance();
                    try {
                        SessionModel session = sessionTracker.session;
                        if (session != null) {
                            session.setEndTime(System.currentTimeMillis());
                            SessionSyncer sessionSyncer = sessionTracker.sessionSyncer;
                            if (sessionSyncer != null) {
                                SessionModel currentSession = sessionTracker.session;
                                RetryModel retryModel = new RetryModel(5);
                                sessionSyncer.api.addSession(currentSession).subscribe(new SessionSyncObserver(sessionSyncer, retryModel));
                            }
                            // Resets REWARDED_ADS only for a session that really connected,
                            // received more than 100 bytes and lasted over 60000 ms; for example,
                            // 2000 bytes over 90 s resets it, while 2000 bytes over 40 s does not.
                            if (sessionTracker.session.getConnectedTime() > 0L && sessionTracker.session.getTotalDownload() > 100L
                                    && sessionTracker.session.getEndTime() - sessionTracker.session.getConnectedTime() > 60000L) {
                                PreferenceHelper.putInt("REWARDED_ADS", 0);
                            }
                            sessionTracker.session = null;
                        }
                    } catch (Exception e) {
                        DebugLogger.logException(e);
                    }
                    break;
                }
                case 6: {
                    SessionTracker sessionTracker = SessionTracker.getInstance();
                    ServerModel server = currentServer;
                    try {
                        (sessionTracker.session = new SessionModel()).setType(ServerType.MYSERVER.getValues());
                        String ipLocal = PreferenceHelper.getString("PREF_IP_LOCAL", "");
                        if (!ipLocal.isEmpty() && server != null) {
                            IpLocalModel ipLocalModel = new Gson().fromJson(ipLocal, IpLocalModel.class);
                            sessionTracker.session.setUserIp(ipLocalModel.getQuery());
                            // Locale.ROOT keeps the lowercasing independent of the device
                            // language.
                            sessionTracker.session.setUserLocation(ipLocalModel.getCountryCode().toLowerCase(Locale.ROOT));
                            sessionTracker.session.setServerIp(server.getIp());
                            sessionTracker.session.setDeviceInfo(DeviceInfoHelper.getDeviceInfo(ipLocalModel.getQuery(),
                                    ipLocalModel.getCountryCode().toLowerCase(Locale.ROOT)));
                            sessionTracker.session.setStartTime(System.currentTimeMillis());
                            sessionTracker.session.setSessionId(System.currentTimeMillis() + "_" + ipLocalModel.getQuery());
                            sessionTracker.session.setServerLocation(server.getCountryCode());
                            sessionTracker.session.setGroup(server.getGroup());
                            sessionTracker.session.setPoint(0);
                        } else {
                            IpLocalModel ipLocalModel = new IpLocalModel();
                            ipLocalModel.setQuery("0.0.0.0");
                            ipLocalModel.setCountryCode(PreferenceHelper.getString("PREF_CARRIER_COUNTRY_CODE", ""));
                            sessionTracker.session.setUserIp(ipLocalModel.getQuery());
                            sessionTracker.session.setUserLocation(ipLocalModel.getCountryCode().toLowerCase(Locale.ROOT));
                            sessionTracker.session.setServerIp(server == null ? "" : server.getIp());
                            sessionTracker.session.setDeviceInfo(DeviceInfoHelper.getDeviceInfo(ipLocalModel.getQuery(),
                                    ipLocalModel.getCountryCode().toLowerCase(Locale.ROOT)));
                            sessionTracker.session.setStartTime(System.currentTimeMillis());
                            sessionTracker.session.setSessionId(System.currentTimeMillis() + "_" + ipLocalModel.getQuery());
                            sessionTracker.session.setServerLocation(server == null ? "" : server.getCountryCode());
                        }
                    } catch (Exception e) {
                        // The session is assigned before it is filled, so an error leaves a partly
                        // filled session in place.
                        e.toString();
                    }
                    break;
                }
                default:
                    this.notificationHelper.showNotification("Lion VPN", "Waiting ....", new Intent(this, HomeActivity.class));
                    break;
            }
        }
        // Logged on every call, including a null state.
        SessionTracker.getInstance().log(state + " - " + logMessage + " - " + level);
        // Outside the null-state check, so a connected level resets the countdown start even
        // without a state string.
        if (level == ConnectionStatus.LEVEL_CONNECTED) {
            lastConnectedTime = System.currentTimeMillis();
        }
    }


    @Override
    public void updateByteCount(long in, long out, long diffIn, long diffOut) {

        // The notification and time checks run only while the VPN is active and more than 5000
        // bytes have arrived; the session totals at the end are updated regardless.
        if (VpnStatus.isVPNActive() && in > 5000L) {
            String title = PlusManager.getInstance().isPremium() ? "Lion VPN Premium" : "Lion VPN Basic";
            String text = "";
            if (PlusManager.getInstance().isPremium()) {
                text = "Connected";
            } else {
                // Remaining time is the allowance in ms minus the time since the connection
                // started; for example, a 3600 s allowance after 10 minutes gives 3,600,000 -
                // 600,000 = 3,000,000 ms.
                long remainingTime = SessionTimer.getRemainingSeconds() * 1000L - (System.currentTimeMillis() - lastConnectedTime);
                text = "Connected - Time remaining: " + DebugLogger.formatDuration(remainingTime);
            }

            NotificationHelper mNotificationHelper = this.notificationHelper;
            Intent intent = new Intent(this, HomeActivity.class);
            NotificationManager mNotificationManager = (NotificationManager) mNotificationHelper.context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationHelper.buildNotification(title, text, intent);
            // Uses id 2122, the same id as the foreground notification, so it replaces that
            // notification instead of adding one.
            mNotificationManager.notify(2122, mNotificationHelper.notification);

            if (!PlusManager.getInstance().isPremium()) {
                long remainingTime = SessionTimer.getRemainingSeconds() * 1000L - (System.currentTimeMillis() - lastConnectedTime);
                long threshold = this.warningThresholdMillis;
                // For example, 1,000,000 ms remaining is below 1,200,000, so the warning is posted
                // once and then disarmed.
                if (remainingTime < threshold && warningEnabled) {
                    Intent pushNotificationIntent = new Intent(this, FirstActivity.class);
                    String message = "VPN will be stopped after " + DebugLogger.formatDuration(SessionTimer.getRemainingSeconds() * 1000L - (System.currentTimeMillis() - lastConnectedTime));
                    String WARNING_TITLE = "Warning";

                    if (!TextUtils.isEmpty(message)) {
                        pushNotificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                        // The request code comes from the current time cut to int, so each warning
                        // gets its own PendingIntent; newer Android versions require a mutability
                        // flag such as FLAG_IMMUTABLE.
                        PendingIntent contentIntent = PendingIntent.getActivity(mNotificationHelper.context,
                                (int) System.currentTimeMillis(),
                                pushNotificationIntent,
                                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                        bigTextStyle.bigText(message);

                        // Posted on the high-importance channel under id 1023, which the else
                        // branch and onDestroy cancel.
                        Notification notification = new NotificationCompat.Builder(mNotificationHelper.context, "Lion VPN TIME")
                                .setSmallIcon(R.drawable.ic_notification_statusbar)
                                .setTicker(WARNING_TITLE)
                                .setWhen(System.currentTimeMillis())
                                .setAutoCancel(true)
                                .setContentTitle(WARNING_TITLE)
                                .setContentIntent(contentIntent)
                                .setSound(soundUri)
                                .setStyle(bigTextStyle)
                                .setChannelId("Lion VPN TIME")
                                .setContentText(message)
                                .setPriority(NotificationCompat.PRIORITY_HIGH)
                                .build();
                        NotificationManager notificationManager = (NotificationManager) mNotificationHelper.context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.notify(1023, notification);
                    }
                    warningEnabled = false;
                } else if (!warningEnabled && (remainingTime > threshold)) {
                    warningEnabled = true;
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.cancel(1023);
                }
            }

            // Free users are disconnected once their time runs out
            if (lastConnectedTime != 0L) {
                long remainingTime = SessionTimer.getRemainingSeconds() * 1000L - (System.currentTimeMillis() - lastConnectedTime);
                // Stops the tunnel when 5 ms or less remain for a non-premium user; the premium
                // check is repeated here because this block runs for every user.
                if (remainingTime <= 5L && !PlusManager.getInstance().isPremium()) {
                    OpenVPNManagement management = this.mManagement;
                    if (management != null) {
                        management.stopVPN(false);
                    }
                }
            }
        }

        SessionTracker sessionTracker = SessionTracker.getInstance();
        SessionModel session = sessionTracker.session;
        if (session != null) {
            // Overwritten with the latest totals rather than added.
            session.setTotalUpload(out);
            sessionTracker.session.setTotalDownload(in);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before buildNotification, which needs notificationHelper.
        createNotificationChannels();
        Notification showNotification = this.notificationHelper.buildNotification("Lion VPN", "Waiting ...", new Intent(this, HomeActivity.class));
        // Id 2122 is the same one updateByteCount refreshes and onDestroy cancels.
        startForeground(2122, showNotification);
        VpnStatus.addStateListener(this);
        VpnStatus.addByteCountListener(this);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PreferenceHelper.init(this);
        createNotificationChannels();
        // The notification channels are created here too; the call does nothing if onCreate
        // already created them.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(2122);
        VpnStatus.removeStateListener(this);
        VpnStatus.removeByteCountListener(this);
        // Stored in seconds with a floor of 7200; for example, 1500 s remaining stores 7200, while
        // 9000 s stores 9000.
        long remainTime = Math.max(7200L, (SessionTimer.getRemainingSeconds() * 1000L - (System.currentTimeMillis() - lastConnectedTime)) / 1000L);
        PreferenceHelper.putLong("SESSION_TIME_REMAIN", remainTime);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotificationManager.cancel(1023);
        warningEnabled = true;
    }

    @Override
    public boolean x() {
        return true;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public boolean isAllowedExternalApp(String packageName) throws RemoteException {
        return super.isAllowedExternalApp(packageName);
    }

    /**
     * Reverses storeServerData: it decodes the outer Base64, decrypts with the hash-prefixed key
     * and then with the native key. If either layer fails, its result stays null, and the chain
     * ends in a null profile.
     */
    @Override
    public VpnProfile getProfile() {
        VpnProfile vpnProfile = null;
        try {
            String decodedServerData = new String(Base64.decode(encryptedServerData, Base64.DEFAULT));
            String unPackServerData = null;
            byte[] iv;
            SecretKeySpec skeySpec;
            String result = null;
            MacosUtils macosUtils = new MacosUtils();
            String key2 = X509Utils.hashText("madewithlove").concat(macosUtils.server());

            try {
                iv = "encryptionIntVec".getBytes("UTF-8");

                // This must match storeServerData's second-layer key exactly, or the padding check
                // fails.
                skeySpec = new SecretKeySpec(Arrays.copyOf((key2.length() < 16 ? key2 + "encryptionIntVec".concat("encryptionIntVec") : key2).getBytes("UTF-8"), 16), "AES");
                IvParameterSpec ivSpec = new IvParameterSpec(iv);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);

                byte[] original = cipher.doFinal(Base64.decode(decodedServerData, Base64.DEFAULT));

                result = new String(original);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String key = macosUtils.server();

            try {
                iv = "encryptionIntVec".getBytes("UTF-8");

                // Same derivation as the first layer in storeServerData.
                skeySpec = new SecretKeySpec(Arrays.copyOf((key.length() < 16 ? key + "encryptionIntVec".concat("encryptionIntVec") : key).getBytes("UTF-8"), 16), "AES");
                IvParameterSpec ivSpec = new IvParameterSpec(iv);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);

                byte[] original = cipher.doFinal(Base64.decode(result, Base64.DEFAULT));
                unPackServerData = new String(original);
            } catch (Exception e) {
                e.printStackTrace();
            }

            vpnProfile = buildVpnProfile(this, new Gson().fromJson(unPackServerData, ServerModel.class));
        } catch (Exception e) {
            DebugLogger.logException(e);
            e.toString();
        }
        if (vpnProfile != null) {
            vpnProfile.H = "1";
        }
        return vpnProfile;
    }
}
