/*
 * Keeps a confirm button's enabled state in step with whether the watched field holds any text;
 * only the after-change hook acts.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/** Enables the password dialog's confirm button only while a password is typed. */
public final class PasswordInputWatcher implements TextWatcher {
    private final TextView tvConfirm;

    public PasswordInputWatcher(TextView tvConfirm) {
        this.tvConfirm = tvConfirm;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any character, spaces included, enables the button; deleting back to empty disables it
        // again.
        tvConfirm.setEnabled(s.length() > 0);
    }
}
