package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A row of the connect sheet: runs its callback. */
public final class WifiInfoAction implements View.OnClickListener {
    private final Function0<Unit> action;

    public WifiInfoAction(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        action.invoke();
    }
}
