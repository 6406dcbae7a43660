/*
 * Runs on the Timer's thread once per tick. It takes one from the shared counter, then posts the
 * label update or the final click to the UI thread. It cancels the timer after the tick that
 * reaches zero.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Ref;

/** The connected dialog's countdown: the confirm button counts down, then confirms by itself. */
public final class WifiPasswordCountdownTask extends TimerTask {
    private final Activity activity;
    /**
     * A shared holder, so the count carries over between runs and the creator can set its start.
     */
    private final Ref.IntRef secondsLeft;
    private final TextView tvConfirm;
    private final Timer timer;

    public WifiPasswordCountdownTask(Activity activity, Ref.IntRef secondsLeft, TextView tvConfirm, Timer timer) {
        this.activity = activity;
        this.secondsLeft = secondsLeft;
        this.tvConfirm = tvConfirm;
        this.timer = timer;
    }

    @Override
    public void run() {
        // Reads before decrementing. Starting at 3, the ticks show 3s, 2s and 1s, and the fourth
        // tick clicks confirm.
        int left = secondsLeft.element--;
        activity.runOnUiThread(() -> {
            if (left > 0) tvConfirm.setText("确定(" + left + "s)");
            else tvConfirm.performClick();
        });
        // Cancelling inside run lets this run finish but schedules no more, so the confirm click
        // happens once.
        if (left <= 0) timer.cancel();
    }
}
