package ui;

import android.content.DialogInterface;

public class DialogListeners {
    /**
     * The feedback dialog leaves nothing to clean up when it is dismissed.
     */
    public static DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
        }
    };
}
