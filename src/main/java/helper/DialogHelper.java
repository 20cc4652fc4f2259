/*
 * Builds and at once shows AppCompat alert dialogs for an Activity, returning the shown dialog so
 * callers can dismiss it later. Both methods set title, message and cancelability the same way.
 * They differ only in who reacts to the buttons: a ConfirmCallback gets both buttons, while
 * showActionDialog hands only the positive button to a listener.
 */
package helper;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import vpn247.com.free.R;

public class DialogHelper {

    /**
     * Only the two buttons call these, so closing a cancelable dialog with back or an outside
     * touch calls neither.
     */
    public interface ConfirmCallback {
        void onPositive();

        void onNegative();
    }

    /**
     * OK calls onPositive, Cancel calls onNegative.
     */
    public static AlertDialog showConfirmDialog(Activity activity, String title, String message, boolean cancelable,
                                                final ConfirmCallback callback) {
        // show() both creates and displays the dialog, so this must run on the main thread with a
        // live activity.
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onPositive();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onNegative();
                    }
                })
                .show();
    }

    /**
     * The action button runs the given listener; Cancel only closes the dialog.
     */
    public static AlertDialog showActionDialog(Activity activity, String title, String message, boolean cancelable,
                                               String actionText, DialogInterface.OnClickListener action) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(actionText, action)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
