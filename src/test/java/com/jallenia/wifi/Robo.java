package com.jallenia.wifi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What the tests and the launcher do as the device and the user: wait, look, tap, follow intents. */
public final class Robo {
    private Robo() {
    }

    /** Runs the main looper (advancing its clock) until the condition holds; server calls take real time. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The views under root that show exactly this text. */
    public static List<TextView> withText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    private static void collect(View view, String text, List<TextView> into) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) into.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text, into);
        }
    }

    /** Every text shown under root, in order. */
    public static List<String> texts(View root) {
        List<String> into = new ArrayList<>();
        texts(root, into);
        return into;
    }

    private static void texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /** Taps the first view under root showing this text: the tap lands on it or its nearest clickable parent. */
    public static void tap(View root, String text) {
        List<TextView> views = withText(root, text);
        if (views.isEmpty()) throw new AssertionError("no view shows " + text + " in " + texts(root));
        View target = views.get(0);
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the app started last, brought up as the system would; null when none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T followStartedActivity() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) return null;
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Plays the device's web engine, which Robolectric lacks: fetches the page last loaded and hands its title to the page's chrome client. */
    public static void showPage(WebView webView) {
        String url = shadowOf(webView).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(page);
            if (title.find()) shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, title.group(1));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
