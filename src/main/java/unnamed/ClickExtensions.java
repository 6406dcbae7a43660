package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Click listeners that ignore a second tap within the interval. */
public final class ClickExtensions {
    public static final long DEFAULT_INTERVAL = 500L;

    private ClickExtensions() {
    }

    public static void setClickListener(View view, long interval, View.OnClickListener action) {
        long[] last = {0L};
        view.setOnClickListener(v -> {
            long now = System.currentTimeMillis();
            if (now - last[0] < interval) return;
            last[0] = now;
            action.onClick(v);
        });
    }

    /** As setClickListener, running a Kotlin action; bit 1 of mask set means the interval is the default. */
    public static void setSafeClickDefaults(View view, long interval, Function0<Unit> action, int mask, Object marker) {
        setClickListener(view, (mask & 1) != 0 ? DEFAULT_INTERVAL : interval, v -> action.invoke());
    }
}
