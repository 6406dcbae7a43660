/*
 * A TimerTask that counts down the barrier reward dialog. Each run takes one second from the
 * shared counter and posts the change to the UI thread. While seconds remain, the close icon stays
 * hidden and the button shows the seconds. At 0, the close icon shows, the next view is enabled
 * and the timer is cancelled.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Ref;

/**
 * The barrier reward dialog's countdown: the next button shows the seconds left and is enabled,
 * and the close icon shown, only when they reach 0.
 */
public final class BarrierCountdownTask extends TimerTask {
    private final Activity activity;
    /**
     * The counter is shared with the code that schedules this task, so each run sees the count the
     * previous run left.
     */
    private final Ref.IntRef secondsLeft;
    private final TextView tvGetGold;
    private final View clNext;
    private final ImageView ivClose;
    private final Timer timer;

    public BarrierCountdownTask(Activity activity, Ref.IntRef secondsLeft, TextView tvGetGold, View clNext, ImageView ivClose, Timer timer) {
        this.activity = activity;
        this.secondsLeft = secondsLeft;
        this.tvGetGold = tvGetGold;
        this.clNext = clNext;
        this.ivClose = ivClose;
        this.timer = timer;
    }

    @Override
    public void run() {
        // The post-decrement gives left the value before decrementing. From 3, the runs show 3s,
        // 2s and 1s, then reach left 0.
        int left = secondsLeft.element--;
        activity.runOnUiThread(() -> {
            if (left > 0) {
                ivClose.setVisibility(View.INVISIBLE);
                tvGetGold.setText(left + "s");
            } else {
                ivClose.setVisibility(View.VISIBLE);
                clNext.setEnabled(true);
                tvGetGold.setText("继续领取");
            }
        });
        // The cancel happens on the timer thread after the UI change is posted, and the posted
        // change still runs.
        if (left <= 0) timer.cancel();
    }
}
