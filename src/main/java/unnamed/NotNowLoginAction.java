package unnamed;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The login guide's "not now" text: closes the guide without logging in. */
public final class NotNowLoginAction implements View.OnClickListener {
    private final Function0<Unit> onLogin;
    private final Dialog dialog;

    public NotNowLoginAction(Function0<Unit> onLogin, Dialog dialog) {
        this.onLogin = onLogin;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
