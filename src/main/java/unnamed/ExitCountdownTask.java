package unnamed;

import android.app.Activity;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Ref;

/**
 * The exit dialog's countdown: the exit button shows the seconds left and is enabled only when
 * they reach 0, so the ad is shown that long; cancel stays usable throughout.
 */
public final class ExitCountdownTask extends TimerTask {
    private final Activity activity;
    private final Ref.IntRef exitNums;
    private final TextView tvExitApp;
    private final TextView tvCancel;
    private final Timer timer;

    public ExitCountdownTask(Activity activity, Ref.IntRef exitNums, TextView tvExitApp, TextView tvCancel, Timer timer) {
        this.activity = activity;
        this.exitNums = exitNums;
        this.tvExitApp = tvExitApp;
        this.tvCancel = tvCancel;
        this.timer = timer;
    }

    @Override
    public void run() {
        int left = exitNums.element--;
        activity.runOnUiThread(() -> {
            tvCancel.setEnabled(true);
            if (left > 0) {
                tvExitApp.setEnabled(false);
                tvExitApp.setText("退出(" + left + "s)");
            } else {
                tvExitApp.setEnabled(true);
                tvExitApp.setText("退出");
            }
        });
        if (left <= 0) timer.cancel();
    }
}
