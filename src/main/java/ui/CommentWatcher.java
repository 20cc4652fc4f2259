/*
 * A TextWatcher on the feedback comment field that removes the empty-comment error, which the send
 * button sets, as soon as the field holds any text.
 */
package ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Clears the comment field's error once text is typed.
 */
public class CommentWatcher implements TextWatcher {
    public EditText edtComment;

    public CommentWatcher(TicketHelper ticketHelper, EditText edtComment, Button btnCancel, Context context) {
        this.edtComment = edtComment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Deleting back to empty does not bring the error back; it is set again only on the next
        // send attempt.
        if (s.length() > 0) {
            edtComment.setError(null);
        }
    }
}
