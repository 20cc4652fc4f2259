package helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import logging.DebugLogger;

import vpn247.com.free.R;

/**
 * The VPN state notification (id 2122, channel "Lion VPN State", created by the VPN service) and
 * push-message notifications (own channel, a new id each time).
 */
public class NotificationHelper {

    /**
     * Last push-message id; seeded from the clock so ids differ across runs too.
     */
    public static int lastMessageId = (int) System.currentTimeMillis();

    public Context context;
    public Notification notification;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public Notification buildNotification(String title, String text, Intent intent) {
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        notification = new NotificationCompat.Builder(context, "Lion VPN State")
                .setSmallIcon(R.drawable.ic_notification_statusbar)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setOnlyAlertOnce(true)
                .build();
        return notification;
    }

    public void showNotification(String title, String text, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(2122, buildNotification(title, text, intent));
    }

    /**
     * Push message. An image URL that loads is shown as its picture; it is loaded on the caller's
     * thread, which for a push is not the main one. Without one the message is shown as text.
     */
    public void showNotification(String title, String message, String subText, Intent intent, String image) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("Lion VPN Message", "Lion VPN Message",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = ++lastMessageId;
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Style style = new NotificationCompat.BigTextStyle().bigText(message);
        if (image != null) {
            try (InputStream in = new URL(image).openStream()) {
                Bitmap picture = BitmapFactory.decodeStream(in);
                if (picture != null) {
                    style = new NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(message);
                }
            } catch (IOException e) {
                DebugLogger.logException(e);
            }
        }
        Notification pushNotification = new NotificationCompat.Builder(context, "Lion VPN Message")
                .setSmallIcon(R.drawable.ic_notification_statusbar)
                .setContentTitle(title)
                .setContentText(message)
                .setSubText(subText)
                .setStyle(style)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(id, pushNotification);
    }
}
