/*
 * Turns incoming Firebase Cloud Messaging data messages into local notifications and saves
 * refreshed device tokens. `onMessageReceived` sets up the preference store and a
 * `NotificationHelper` on demand, reads text fields from the data map and branches on `type`
 * against `PushType` values. Each handled branch builds the Intent that runs when the notification
 * is tapped, or shows nothing. Every exception in handling is caught, so a malformed message
 * yields no notification rather than a crash. `onNewToken` stores the token in preferences.
 */
package vpn247.software.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import helper.NotificationHelper;
import helper.PreferenceHelper;

import vpn247.com.free.R;
import vpn247.software.activity.startup.FirstActivity;
import vpn247.software.model.PushType;

public class MessagingService extends FirebaseMessagingService {


    /**
     * Created on the first message and reused for later messages handled by this service instance.
     */
    public NotificationHelper notificationHelper;


    @Override
    public void onMessageReceived(RemoteMessage message) {

        try {

            // The static preference store is initialized only while it is still null, so later
            // messages in the same process reuse it.
            if (PreferenceHelper.sharedPreferences == null){
                PreferenceHelper.init(MessagingService.this);
            }

            if (notificationHelper == null){
                notificationHelper = new NotificationHelper(this);
            }

            // A missing title falls back to the app name and a missing `messenger` value to a
            // generic string. Image, type, package, link and version stay null when absent.
            String title = message.getData().get("title");
            if (title == null)
                title = getResources().getString(R.string.app_name);

            String msg = message.getData().get("messenger");
            if (msg == null)
                msg = getString(R.string.you_have_new_msg);

            String image = message.getData().get("image");
            String type = message.getData().get("type");
            String packageName = message.getData().get("package");
            String link = message.getData().get("link");
            String version_code = message.getData().get("version");

            Intent mainIntent =new Intent(this, FirstActivity.class);
            Intent intent = null;

            // A message with no `type` produces no notification.
            if (type == null)
                return;

            //open in market
            if (type.equalsIgnoreCase(PushType.INSTALL_APP.getValues() + "")) {
                boolean appInstalled = false;
                try {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
                    // `resolveActivity` returns null when no app handles `market:` links. Throwing
                    // here sends that case and a real `ActivityNotFoundException` alike to the
                    // https Play Store address.
                    if (intent.resolveActivity(getPackageManager()) == null) throw new ActivityNotFoundException();
                } catch (ActivityNotFoundException e) {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                }

                PackageManager pm = getPackageManager();
                try {
                    // `getPackageInfo` throws `NameNotFoundException` when the package isn't
                    // installed, so the install prompt appears only for apps not already on the
                    // device.
                    pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                    appInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    appInstalled = false;
                }

                if (!appInstalled)
                    notificationHelper.showNotification(title, msg,"",  intent, image);
                return;
            }

            //open app
            if (type.equalsIgnoreCase(PushType.OPEN_APP.getValues() + "")) {
                notificationHelper.showNotification(title, msg,"",  mainIntent, image);
                return;
            }

            //Open web
            if (type.equalsIgnoreCase(PushType.OPEN_WEB.getValues() + "")) {
                // An open-web message without a link shows nothing.
                if (link != null) {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                    notificationHelper.showNotification(title, msg,"",  intent, image);
                }
                return;
            }

            //Update
            if (type.equalsIgnoreCase(PushType.UPDATE.getValues() + "")) {
                try {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
                    if (intent.resolveActivity(getPackageManager()) == null) throw new ActivityNotFoundException();
                } catch (ActivityNotFoundException e) {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                }
                try {
                    // A null or non-numeric version throws into the empty catch, so no
                    // notification is shown. Only a version above 41, for example 42, triggers
                    // one.
                    int versionCode = Integer.parseInt(version_code);
                    // 41 is the version code of this build
                    if (versionCode > 41) {
                        notificationHelper.showNotification(title, msg, "",intent, image);
                    }
                } catch (Exception e1) {

                }
                return;
            }
            //New post
            if (type.equalsIgnoreCase(PushType.NEW_POST.getValues() + "")) {

            }

            //New Comment
            if (type.equalsIgnoreCase(PushType.NEW_COMMENT.getValues() + "")) {

            }
        } catch (Exception e) {
            e.toString();
        }


    }

    @Override
    public void onNewToken(String token) {
        // Keeps the newest registration token under `PREF_DEVICE_TOKEN`, replacing any earlier
        // one.
        PreferenceHelper.putString("PREF_DEVICE_TOKEN", token);
    }

}
