/*
 * A view click listener that closes the dialog it was given, for buttons inside custom dialogs.
 */
package ui;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses its dialog when clicked.
 */
public class DialogDismissClickListener implements View.OnClickListener {
    public Dialog dialog;
    public int type;

    public DialogDismissClickListener(Dialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Dismissing also runs the dialog's dismiss listener, if one is set.
        dialog.dismiss();
    }
}
