/*
 * Handles the feedback dialog's send button. It checks the comment, writes the comment and the
 * email into the ticket session, and sends the ticket through TicketHelper, closing the dialog
 * only when the send succeeds.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import vpn247.com.free.R;

/**
 * Send button of the feedback dialog: the comment goes into reasonDetail, the email into log.
 */
public class SendTicketListener implements View.OnClickListener {
    public TicketHelper ticketHelper;
    public EditText edtEmail;
    public EditText edtComment;
    public AlertDialog dialog;

    public SendTicketListener(TicketHelper ticketHelper, EditText edtEmail, EditText edtComment, AlertDialog dialog) {
        this.ticketHelper = ticketHelper;
        this.edtEmail = edtEmail;
        this.edtComment = edtComment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Taken from the view so that the callback can still show toasts once the network reply
        // arrives.
        final Context context = view.getContext();
        String comment = edtComment.getText().toString().trim();
        // An empty comment is not sent.
        if (comment.isEmpty()) {
            edtComment.setError(context.getString(R.string.home_ticket_comment_empty));
            return;
        }
        // ticketHelper.session must already be set. setLog replaces the session's whole log with
        // the email line.
        ticketHelper.session.setReasonDetail(comment);
        ticketHelper.session.setLog("email: " + edtEmail.getText().toString().trim());
        ticketHelper.send(new TicketHelper.Callback() {
            @Override
            public void onResult(boolean sent) {
                if (sent) {
                    dialog.dismiss();
                    Toast.makeText(context, R.string.home_ticket_sent, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, R.string.home_ticket_not_sent, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
