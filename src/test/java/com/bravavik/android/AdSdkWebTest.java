/*
 * Robolectric tests cover the SDK's web-facing parts: the video dialog fragment and its TAHandler
 * bridge, DownloadBridge as a page uses it, the FoxJsBridge handler table of BaseJsBridgeWebView,
 * and WebViewUtils' app-link and broadcast handling. Native-to-page calls are observed as the last
 * javascript: URL the shadow WebView loaded. Page-to-native calls are made by fetching the
 * registered JavaScript interface from the shadow and calling its methods directly on the test
 * thread. Each test starts the stub server and the SDK through AdSdkSupport.start and stops the
 * server afterwards.
 */
package com.bravavik.android;

import static com.bravavik.android.AdSdkSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.bravavik.android.base.download.IntegrateH5DownloadManager;
import com.bravavik.android.nativead.Ad;
import com.bravavik.android.nativead.bean.AdResponseBean;
import com.bravavik.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.bravavik.android.nativead.jsbridgeimpl.interfaces.H5CallBack;
import com.bravavik.android.view.video.FoxLandActivity;
import com.bravavik.android.view.video.VideoDialogFragment;
import com.bravavik.android.view.webview.WebViewUtils;
import com.bravavik.android.view.webview.DownloadBridge;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The embedded ad SDK's web pages and JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkWebTest {
    /**
     * The demo ad's package name, which is also used to fake an install and a launcher activity.
     */
    private static final String PKG = "com.example.fox.demogame";
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AdSdkSupport.start();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Runs every task due on the main looper; bridge callbacks posted from the direct calls are
     * delivered only after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when the view has loaded nothing, which the app-link test relies on.
     */
    private static String lastJs(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** The arguments of the page function that the web view's last script called. */
    private static JSONArray pageCall(WebView webView, String function) throws Exception {
        // Wraps the text between the first '(' and the final character in brackets, so
        // javascript:f("c1","x") parses as the array ["c1","x"]. The assertion message is the
        // whole script.
        String js = lastJs(webView);
        assertTrue(js, js.startsWith("javascript:" + function + "("));
        return new JSONArray("[" + js.substring(js.indexOf('(') + 1, js.length() - 1) + "]");
    }

    /**
     * When url is null the key is left out entirely. Each listener message is recorded as
     * "key:message".
     */
    private VideoDialogFragment showVideo(String url, List<String> messages) {
        Bundle args = new Bundle();
        if (url != null) {
            args.putString("BUNDLE_KEY_URL", url);
        }
        VideoDialogFragment dialog = VideoDialogFragment.newInstance(args);
        dialog.setListener((key, message) -> messages.add(key + ":" + message));
        dialog.showDialog(activity.getSupportFragmentManager(), "video");
        idle();
        return dialog;
    }

    @Test
    public void videoDialogShowsPageGoesBackAndAnswersItsBridge() throws Exception {
        String url = server.url() + "sdk/activity/index?actId=42";
        List<String> messages = new ArrayList<>();
        VideoDialogFragment dialog = showVideo(url, messages);
        WebView webView = dialog.getView().findViewById(R.id.webView);
        View background = dialog.getView().findViewById(R.id.iv_background);
        // The first URL loaded into the view is the page itself, not a script.
        assertEquals(url, lastJs(webView));
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.getSettings().getMixedContentMode());
        // -1 is MATCH_PARENT, so the dialog window spans the full width.
        assertEquals(-1, dialog.getDialog().getWindow().getAttributes().width);
        assertEquals(View.VISIBLE, background.getVisibility());
        // Calling onPageFinished by hand stands for the page load ending, which should hide the
        // background view.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.GONE, background.getVisibility());

        shadowOf(webView).setCanGoBack(true);
        // With back history available, the back key should send the web view back one page instead
        // of closing the dialog.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());

        VideoDialogFragment.JsBridge bridge = (VideoDialogFragment.JsBridge) shadowOf(webView).getJavascriptInterface("TAHandler");
        bridge.postMsgToWebview1("coins=5");
        bridge.downloadProgress("40");
        bridge.toLandingPage(server.url() + "sdk/activity/index?actId=7");
        // toLandingPage starts FoxLandActivity, and building that activity from the intent loads
        // the URL into the web view that is its content's first child.
        Intent landing = shadowOf(app).getNextStartedActivity();
        assertEquals(FoxLandActivity.class.getName(), landing.getComponent().getClassName());
        FoxLandActivity land = Robolectric.buildActivity(FoxLandActivity.class, landing).setup().get();
        ViewGroup content = land.findViewById(android.R.id.content);
        assertEquals(server.url() + "sdk/activity/index?actId=7", lastJs((WebView) content.getChildAt(0)));
        // closeWebView forwards its message under the TWO key and dismisses the dialog once the
        // looper idles.
        bridge.closeWebView("done");
        idle();
        assertEquals(List.of("KEY_VIDEO_DIALOG_CALLBACK_MESSAGE_ONE:coins=5", "KEY_VIDEO_DIALOG_DOWNLOAD_PROGRESS:40",
                "KEY_VIDEO_DIALOG_CALLBACK_MESSAGE_TWO:done"), messages);
        assertFalse(dialog.isAdded());

        // close() should dismiss the dialog just as closeWebView does.
        VideoDialogFragment second = showVideo(url, messages);
        ((VideoDialogFragment.JsBridge) shadowOf((WebView) second.getView().findViewById(R.id.webView))
                .getJavascriptInterface("TAHandler")).close();
        idle();
        assertFalse(second.isAdded());
        // Without a URL the dialog is no longer added once showVideo has idled.
        assertFalse(showVideo(null, messages).isAdded());
    }

    @Test
    public void bridgeDownloadsReportsCancelsInstallsAndOpensApp() throws Exception {
        WebView webView = new WebView(activity);
        DownloadBridge bridge = new DownloadBridge(activity, webView);
        // The two URLs differ only by &n=2, so the bridge tracks them as separate downloads.
        String url = server.url() + "sdk/app/download?id=1001", other = url + "&n=2";
        // Status 0 means there is no download yet; the test later expects 2 for downloaded and 3
        // for installed.
        assertEquals(0, bridge.getDownloadStatus(PKG, "Demo Game", url));
        bridge.defaultDownload(PKG, "Demo Game", url, server.url());
        bridge.backgroundDownload("com.example.other", "Other", other);
        // Cancelling straight after starting should bring the second download back to status 0
        // without affecting the first.
        bridge.cancel("com.example.other", "Other", other);
        waitFor("downloaded", () -> bridge.getDownloadStatus(PKG, "Demo Game", url) == 2);
        assertEquals(100, bridge.getProgress(PKG, "Demo Game", url));
        // Only one notification is expected, so the cancelled background download leaves none.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        waitFor("cancelled", () -> bridge.getDownloadStatus("com.example.other", "Other", other) == 0);

        bridge.installApp(PKG, "Demo Game", url, server.url());
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        PackageInfo installed = new PackageInfo();
        installed.packageName = PKG;
        shadowOf(app.getPackageManager()).installPackage(installed);
        ComponentName main = new ComponentName(PKG, PKG + ".Main");
        // Adding a launcher activity for the package gives openApp something to resolve. The
        // PACKAGE_ADDED broadcast should make the bridge tell the page with appInstalled and move
        // the status to 3.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PKG)));
        idle();
        assertEquals("javascript:appInstalled(\"" + PKG + "\")", lastJs(webView));
        assertEquals(3, bridge.getDownloadStatus(PKG, "Demo Game", url));
        bridge.openApp(PKG, "Demo Game", url, server.url());
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void jsBridgeRegistersNineHandlersThatAnswerThePage() throws Exception {
        List<String> heard = new ArrayList<>();
        // The dynamic proxy records each H5CallBack call as its method name plus its first
        // argument, and its second argument when there is one.
        H5CallBack callBack = (H5CallBack) Proxy.newProxyInstance(H5CallBack.class.getClassLoader(), new Class<?>[]{H5CallBack.class},
                (proxy, method, args) -> heard.add(method.getName() + " " + args[0] + (args.length > 1 ? " " + args[1] : "")));
        AdResponseBean.DataBean data = new AdResponseBean.DataBean();
        String host = server.url().substring("http:".length());
        data.setActivityUrl(host + "sdk/activity/index?actId=42");
        data.setReportClickUrl(server.url() + "sdk/report/click?slot_id=s");
        data.setImageUrl(server.url().substring("http://".length()) + "sdk/app/icon?id=1001");
        // The 2 passed here comes back as the first argument of each forwarded callback, as in
        // "modalShow 2 …".
        BaseJsBridgeWebView webView = new BaseJsBridgeWebView(activity, 2, new Ad(data), callBack);
        BaseJsBridgeWebView.Bridge bridge = (BaseJsBridgeWebView.Bridge) shadowOf(webView).getJavascriptInterface("FoxJsBridge");

        // The callback id is echoed as the first argument of foxBridgeCallback, and the second
        // argument is a JSON string.
        bridge.callNative("getInfo", "", "c1");
        idle();
        JSONArray answer = pageCall(webView, "foxBridgeCallback");
        assertEquals("c1", answer.getString(0));
        assertEquals(Build.MODEL, new JSONObject(answer.getString(1)).getString("model"));
        bridge.callNative("getActInfo", "{}", "c2");
        idle();
        JSONObject actInfo = new JSONObject(pageCall(webView, "foxBridgeCallback").getString(1));
        assertEquals(server.url() + "sdk/activity/index?actId=42", actInfo.getString("activityUrl"));
        assertEquals(server.url() + "sdk/app/icon?id=1001", actInfo.getString("imageUrl"));
        // The click report URL is set, so it is present in the answer; the exposure URL was never
        // set and is absent.
        assertTrue(actInfo.has("reportClickUrl") && !actInfo.has("reportExposureUrl"));

        // Each of the six names should reach the H5CallBack method of the same name, except
        // jumpToLand, which maps to jump2Land; each gets the raw params string.
        String[] calls = {"modalShow", "modalClose", "jumpToLand", "myPrize", "changeActivity", "initRewardWebView"};
        for (String call : calls) {
            bridge.callNative(call, "{\"from\":\"" + call + "\"}", "c3");
        }
        // A "modal" type is expected to turn the reward view on and the landing page off, and
        // "landpage" does the reverse, in that order.
        bridge.callNative("beforeModalShow", "{\"type\":\"modal\"}", "c4");
        bridge.callNative("beforeModalShow", "{\"type\":\"landpage\"}", "c5");
        idle();
        assertEquals(List.of("modalShow 2 {\"from\":\"modalShow\"}", "modalClose 2 {\"from\":\"modalClose\"}",
                "jump2Land 2 {\"from\":\"jumpToLand\"}", "myPrize 2 {\"from\":\"myPrize\"}",
                "changeActivity 2 {\"from\":\"changeActivity\"}", "initRewardWebView 2 {\"from\":\"initRewardWebView\"}",
                "setRewardShow true", "setLandPageShow false", "setLandPageShow true", "setRewardShow false"), heard);

        List<String> answers = new ArrayList<>();
        // callHandler sends foxBridgeHandle, whose third argument is the callback id. Answering
        // with that id through response delivers "ok" to the Java callback after an idle.
        webView.callHandler("refresh", "{\"coins\":5}", answers::add);
        JSONArray call = pageCall(webView, "foxBridgeHandle");
        assertEquals(5, new JSONObject(call.getString(1)).getInt("coins"));
        bridge.response(call.getString(2), "ok");
        idle();
        assertEquals(List.of("ok"), answers);
    }

    @Test
    public void appLinksOpenAnotherAppAndBroadcastsReachThePage() throws Exception {
        WebView webView = new WebView(activity);
        // An http link is not handled: the method returns false and loads no script.
        assertFalse(WebViewUtils.handleAppUrl(server.url() + "page", webView, true));
        assertNull(lastJs(webView));
        // A custom-scheme link starts an activity with the URL as its data and tells the page it
        // succeeded; the script prefix is "JavaScript:" with a capital J.
        assertTrue(WebViewUtils.handleAppUrl("demogame://open?from=ad", webView, true));
        assertEquals("demogame://open?from=ad", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals("JavaScript:arouseAppSuccess()", lastJs(webView));
        // checkActivities(true) makes unresolvable intents throw, so the next link cannot open and
        // the page receives arouseAppFail.
        shadowOf(app).checkActivities(true);
        WebViewUtils.handleAppUrl("demogame://open", webView, true);
        assertEquals("JavaScript:arouseAppFail()", lastJs(webView));

        // Once registered, a broadcast of the limited-download action carrying package_name should
        // become a downloadLimited call on the page.
        WebViewUtils.registerBroadcast(webView);
        app.sendBroadcast(new Intent("com.bravavik.limited").putExtra("package_name", PKG));
        idle();
        assertEquals("javascript:downloadLimited(\"" + PKG + "\")", lastJs(webView));
    }
}
