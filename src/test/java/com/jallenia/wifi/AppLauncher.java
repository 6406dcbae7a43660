package com.jallenia.wifi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.jallenia.wifi.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.StubServer;
import unnamed.LoginState;

/**
 * Starts the app as a device would (not a test): the stand-in server, then the launcher activity
 * with the manifest's Application, through its own start-up flow. It plays the user: grants the
 * permissions when asked, accepts the privacy dialog (the first start then only registers and
 * closes the splash) and opens the app a second time. It prints each screen's activity and
 * visible texts and saves a PNG of each under target/screens/.
 * Run: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    private int shots;

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer().start();
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartFlowTest.PERMISSIONS);
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Robo.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
            show(splash, ShadowDialog.getLatestDialog(), "splash-privacy");
            Robo.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
            Robo.waitUntil(splash::isFinishing);
            System.out.println("== first start: splash closed after registering user " + LoginState.INSTANCE.getUserId());

            // The user opens the app again: the splash loads the server's config and opens the main screen.
            show(Robolectric.buildActivity(SplashActivity.class).setup().get(), null, "splash-again");
            Activity[] main = new Activity[1];
            Robo.waitUntil(() -> (main[0] = Robo.followStartedActivity()) != null);
            show(main[0], null, "main-wifi");
            Robo.tap(main[0].getWindow().getDecorView(), "我的");
            show(main[0], null, "main-mine");
        } finally {
            server.stop();
        }
    }

    private void show(Activity activity, Dialog dialog, String name) throws IOException {
        View view = dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + (dialog != null ? " + dialog" : "") + ": " + Robo.texts(view));
        File dir = new File("target/screens");
        dir.mkdirs();
        save(activity.getWindow().getDecorView(), new File(dir, ++shots + "-" + name + ".png"));
        if (dialog != null) save(view, new File(dir, shots + "-" + name + "-dialog.png"));
    }

    private static void save(View view, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
