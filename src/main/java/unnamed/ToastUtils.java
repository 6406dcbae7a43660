package unnamed;

import android.widget.Toast;

/**
 * Shows short toasts on the application context.
 */
public final class ToastUtils {
    public static void show(CharSequence text) {
        Toast.makeText(BaseInitializer.INSTANCE.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
