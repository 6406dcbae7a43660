/*
 * A click listener that dismisses the dialog it was built with, whichever view was tapped.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/** Closes the dialog. */
public final class CancelAction implements View.OnClickListener {
    private final Dialog dialog;

    public CancelAction(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
