/*
 * Stand-in for WeChat sign-in (the WeChat app and its OAuth service, which can't be had here).
 * Like the real flow, the user's consent comes back later on the main thread as a one-time
 * authorization code; the app sends that code to its own server (login/doBindWechat), which keeps
 * the login. Each code names a fresh WeChat account.
 */
package signin;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class WechatSignIn {
    public interface Callback {
        void onCode(String code);
    }

    private WechatSignIn() {
    }

    public static void authorize(Callback callback) {
        String code = "wx-" + UUID.randomUUID();
        new Handler(Looper.getMainLooper()).post(() -> callback.onCode(code));
    }
}
