/*
 * Shows a rating dialog holding only a RatingBar. It records that the user has rated once any star
 * is chosen and sends high ratings to the Play Store app, falling back to the store web page when
 * no app handles market links.
 */
package ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import helper.PreferenceHelper;

import vpn247.com.free.R;

public class RateUsHelper {

    /**
     * Asks for a rating. Any rating stops the prompts; 4 stars or more opens the store page.
     */
    public static void show(final Activity activity) {
        final RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        // Whole stars only, so the rating read on press is always one of 0 to 5.
        ratingBar.setStepSize(1f);
        // Wrapped, so that the bar keeps its own width and shows exactly five stars.
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(ratingBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setView(frame)
                .setPositiveButton(R.string.rate_us, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        float rating = ratingBar.getRating();
                        // With no star chosen, the button just closes the dialog and nothing is
                        // saved.
                        if (rating <= 0) {
                            return;
                        }
                        // Saved before the store is opened, so a failure to open it still counts
                        // as rated.
                        PreferenceHelper.putBoolean("PREF_RATEME", true);
                        // Ratings of 4 or 5 open the store; 1 to 3 only set the flag.
                        if (rating >= 4) {
                            try {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=vpn247.com.free")));
                            } catch (ActivityNotFoundException e) {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=vpn247.com.free")));
                            }
                        }
                    }
                })
                .show();
    }
}
