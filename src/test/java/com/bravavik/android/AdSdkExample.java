/*
 * Starts the stub server, then calls the SDK's entry points in turn: crash reporting, exposure and
 * click reports, the value notifier, device info, the download dialogs and managers, and the web
 * page bridges. After each step it waits for the requests or UI effects it expects, then prints
 * them. The field shown marks how many received requests have already been printed, so each
 * printout covers only the step before it. The server is stopped however the run ends.
 */
package com.bravavik.android;

import static com.bravavik.android.AdSdkSupport.received;
import static com.bravavik.android.AdSdkSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bravavik.android.base.data.FoxBaseNewDownloadBean;
import com.bravavik.android.base.util.FoxBaseSPUtils;
import com.bravavik.android.base.util.crash.CrashReporter;
import com.bravavik.android.nativead.Ad;
import com.bravavik.android.nativead.bean.AdResponseBean;
import com.bravavik.android.nativead.helper.DeviceUtil;
import com.bravavik.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.bravavik.android.nativead.jsbridgeimpl.interfaces.H5CallBack;
import com.bravavik.android.view.bean.FoxResponseBean;
import com.bravavik.android.view.download.DownloadDialog;
import com.bravavik.android.view.download.DownloadManager;
import com.bravavik.android.view.helper.DownloadDialogHelper;
import com.bravavik.android.view.helper.PreloadUtils;
import com.bravavik.android.view.helper.ReportUtils;
import com.bravavik.android.view.helper.ValueNotifier;
import com.bravavik.android.view.video.VideoDialogFragment;
import com.bravavik.android.view.webview.WebViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import stubserver.StubServer;

/**
 * The README's example of the embedded ad SDK (com.bravavik.android): it drives the SDK's public
 * calls against the stub server and prints what happens. No assertions.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSdkExample {
    private StubServer server;
    /**
     * Number of server requests already printed; printReceived advances it to the current total.
     */
    private int shown;

    /** Prints the requests the server got since the last call. */
    private void printReceived() {
        for (StubServer.Request r : server.received.subList(shown, server.received.size())) {
            String params = String.valueOf(r.params);
            // Parameters longer than 200 characters are cut to their first 200 followed by "...".
            System.out.println("  server got " + r.method + " /" + r.path + " " + (params.length() > 200 ? params.substring(0, 200) + "..." : params));
        }
        shown = server.received.size();
    }

    private Intent installer() throws InterruptedException {
        // A lambda can only capture effectively final locals, so the started intent is passed out
        // through a one-slot array. getNextStartedActivity consumes the intent it returns.
        Intent[] started = new Intent[1];
        waitFor("installer", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void run() throws Exception {
        server = AdSdkSupport.start(); // includes FoxBaseUtils.init(app), as AppInitializer.initAdSdks does
        Application app = RuntimeEnvironment.getApplication();
        try {
            System.out.println("== CrashReporter.init: the handler and the start report");
            CrashReporter.init(app, "wifi", 1, "example");
            // The wait ends once exactly one request, the start report, has reached the server.
            waitFor("start report", () -> server.received.size() == 1);
            printReceived();

            FoxResponseBean.DataBean ad = AdSdkSupport.demoAd(server, "sdk/app/download?id=1001");
            System.out.println("== Exposure and click reports, a DSM log, the preload request");
            ReportUtils.doReport(0, 0, ad, Collections.singletonMap("ts", "1"));
            ReportUtils.doReportByType(1, ad, null);
            ReportUtils.sendDsmLog(3, Collections.singletonMap("dsm", "example"), ad.getSdkDsmLogRsp());
            PreloadUtils.preloadIfNeeded("slot-7", server.url() + "sdk/activity/index?actId=42&preloading=1", 1);
            // Waits for the total to reach 5, that is, four requests beyond the start report: one
            // for each of the four calls above.
            waitFor("reports", () -> server.received.size() == 5);
            printReceived();

            System.out.println("== ValueNotifier: only listeners whose key is in the URL hear");
            ValueNotifier.getInstance().register("activity/index", (key, value) -> System.out.println("  activity listener: " + key + "=" + value));
            ValueNotifier.getInstance().register("other/page", (key, value) -> System.out.println("  other listener: " + key + "=" + value));
            // The URL contains activity/index but not other/page, so only the first listener is
            // expected to print.
            ValueNotifier.getInstance().setValue("coins", 5, server.url() + "sdk/activity/index?actId=42");

            System.out.println("== DeviceUtil.buildDeviceInfo: device JSON, gzipped and encoded");
            System.out.println("  " + DeviceUtil.buildDeviceInfo(app));

            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            System.out.println("== DownloadDialog: the app, its APK downloaded, the installer opened");
            Bundle args = new Bundle();
            // The first argument is null, and the slot and template ids match the ones used by the
            // preload and popup steps.
            args.putSerializable("data", new FoxBaseNewDownloadBean(null, "slot-7", "tm-1", ad.getAdvertSdkRsp(), ad.getSdkDsmLogRsp()));
            DownloadDialog dialog = DownloadDialog.newInstance(args);
            dialog.showAllowingStateLoss(activity.getSupportFragmentManager(), "download");
            Intent intent = installer();
            // Prints the title, name, description and download bar text of the dialog's view.
            for (int id : new int[]{R.id.tvAppTitle, R.id.tvAppName, R.id.tvAppDesc, R.id.tvAppDownloadBar}) {
                System.out.println("  shows: " + ((TextView) dialog.getView().findViewById(id)).getText());
            }
            System.out.println("  installer: " + intent.getAction() + " " + intent.getData() + " " + intent.getType());
            dialog.getView().findViewById(R.id.reDownloadClose).performClick();
            // The dialog counts as closed once it is no longer added to the fragment manager.
            waitFor("closed", () -> !dialog.isAdded());
            System.out.println("  closed by its close button");

            System.out.println("== DownloadDialogHelper: the popup download dialog");
            // A second demo ad with a different query string, so its download URL is distinct from
            // the first.
            DownloadDialogHelper.showDownloadDialog(activity, "slot-7", 4, "slot-7", AdSdkSupport.demoAd(server, "sdk/app/download?id=1001&copy=2"));
            View decor = activity.getWindow().getDecorView();
            System.out.println("  popup shows: " + ((TextView) decor.findViewById(R.id.tvAppName)).getText());
            decor.findViewById(R.id.tvAppDownloadBar).performClick();
            System.out.println("  installer: " + installer().getData());

            System.out.println("== The web page's download manager: progress to the page's JS, then the installer");
            WebView webView = new WebView(activity);
            DownloadManager manager = DownloadManager.getInstance(activity, webView, server.url() + "page");
            manager.fetchPackageInfo("1001");
            manager.startDownload(server.url() + "sdk/app/download?id=1001&copy=3");
            // Holds the last printed URL, so each page JS call is printed once while polling.
            // Polling ends when a loaded URL contains downloadCompleted('4').
            String[] js = {""};
            waitFor("install result", () -> {
                String last = shadowOf(webView).getLastLoadedUrl();
                if (last != null && !last.equals(js[0])) {
                    System.out.println("  page JS: " + (js[0] = last));
                }
                return last != null && last.contains("downloadCompleted('4')");
            });

            System.out.println("== VideoDialogFragment: a page of the server full screen, its JS bridge (TAHandler)");
            // Under Robolectric a web view runs no script: the page's calls are made on the objects it would call.
            Bundle page = new Bundle();
            page.putString("BUNDLE_KEY_URL", server.url() + "sdk/activity/index?actId=42");
            VideoDialogFragment video = VideoDialogFragment.newInstance(page);
            video.setListener((key, message) -> System.out.println("  listener: " + key + " = " + message));
            video.showDialog(activity.getSupportFragmentManager(), "video");
            waitFor("page", () -> video.getView() != null);
            WebView pageView = video.getView().findViewById(R.id.webView);
            System.out.println("  loads " + shadowOf(pageView).getLastLoadedUrl());
            // The page never finishes loading here, so the client's onPageFinished is called by
            // hand with the URL it was given.
            shadowOf(pageView).getWebViewClient().onPageFinished(pageView, shadowOf(pageView).getLastLoadedUrl());
            System.out.println("  loaded; background visible: " + (video.getView().findViewById(R.id.iv_background).getVisibility() == View.VISIBLE));
            // The bridge object is fetched under the name TAHandler, and its methods are called
            // directly as the page would call them.
            VideoDialogFragment.JsBridge taHandler = (VideoDialogFragment.JsBridge) shadowOf(pageView).getJavascriptInterface("TAHandler");
            taHandler.postMsgToWebview1("coins=5");
            taHandler.downloadProgress("40"); // as the page's download manager reports to TAHandler
            taHandler.toLandingPage(server.url() + "sdk/activity/index?actId=7");
            System.out.println("  landing page: " + shadowOf(app).getNextStartedActivity());

            System.out.println("== The page's H5 download calls (DownloadBridge, on IntegrateH5DownloadManager)");
            String apkUrl = server.url() + "sdk/app/download?id=1001&copy=4";
            taHandler.defaultDownload("com.example.fox.demogame", "Demo Game", apkUrl, server.url());
            System.out.println("  status " + taHandler.getDownloadStatus("com.example.fox.demogame", "Demo Game", apkUrl) + " (1: downloading)");
            // Polls the status for the same package, name and URL until it reports 2.
            waitFor("h5 download", () -> taHandler.getDownloadStatus("com.example.fox.demogame", "Demo Game", apkUrl) == 2);
            System.out.println("  status 2 (downloaded), progress " + taHandler.getProgress("com.example.fox.demogame", "Demo Game", apkUrl));
            taHandler.installApp("com.example.fox.demogame", "Demo Game", apkUrl, server.url());
            System.out.println("  installer: " + shadowOf(app).getNextStartedActivity().getData());
            taHandler.closeWebView("done");
            waitFor("video closed", () -> !video.isAdded());
            System.out.println("  closed by the page");

            System.out.println("== BaseJsBridgeWebView: the page's calls to the nine handlers");
            AdResponseBean.DataBean adData = new AdResponseBean.DataBean();
            adData.setActivityUrl(server.url().substring("http:".length()) + "sdk/activity/index?actId=42");
            // The proxy prints every H5CallBack call with its arguments and returns null.
            H5CallBack h5 = (H5CallBack) Proxy.newProxyInstance(H5CallBack.class.getClassLoader(), new Class<?>[]{H5CallBack.class},
                    (proxy, method, params) -> { System.out.println("  H5CallBack." + method.getName() + Arrays.toString(params)); return null; });
            BaseJsBridgeWebView adPage = new BaseJsBridgeWebView(activity, 1, new Ad(adData), h5);
            BaseJsBridgeWebView.Bridge jsBridge = (BaseJsBridgeWebView.Bridge) shadowOf(adPage).getJavascriptInterface(BaseJsBridgeWebView.BRIDGE_NAME);
            // Each pair gives the handler name and its JSON argument; the name is also passed as
            // the callback name. A line is printed only when the call made the page load new JS.
            for (String[] call : new String[][]{{"getInfo", ""}, {"getActInfo", ""}, {"modalShow", "{\"id\":1}"}, {"beforeModalShow", "{\"type\":\"landpage\"}"}}) {
                String before = shadowOf(adPage).getLastLoadedUrl();
                jsBridge.callNative(call[0], call[1], call[0]);
                waitFor(call[0], () -> true);
                if (shadowOf(adPage).getLastLoadedUrl() != before) {
                    System.out.println("  " + call[0] + " answered, page JS: " + shadowOf(adPage).getLastLoadedUrl());
                }
            }

            System.out.println("== WebViewUtils.handleAppUrl and the download broadcasts to the page");
            // Prints true when handleAppUrl returns false, that is, when the https link is not
            // taken over.
            System.out.println("  https link left to the web view: " + !WebViewUtils.handleAppUrl("https://example.com/", adPage, true));
            WebViewUtils.handleAppUrl("demogame://open?from=ad", adPage, true);
            System.out.println("  app link opens: " + shadowOf(app).getNextStartedActivity().getData() + "; page JS: " + shadowOf(adPage).getLastLoadedUrl());
            WebViewUtils.registerBroadcast(adPage);
            // The broadcast carries the package name of the demo game that the H5 download step
            // used.
            app.sendBroadcast(new Intent("com.bravavik.limited").putExtra("package_name", "com.example.fox.demogame"));
            waitFor("broadcast", () -> true);
            System.out.println("  limited broadcast -> page JS: " + shadowOf(adPage).getLastLoadedUrl());

            System.out.println("== CrashReporter.reportError: an error stored, its repeat sent (the switch is on)");
            // Skips everything received since the last printout, so the next one lists only the
            // crash requests.
            shown = server.received.size();
            FoxBaseSPUtils.getInstance().setInt("tuia_sdk_error_report_switch", 1);
            // The same NumberFormatException is raised and reported twice; the wait below expects
            // two requests to the crash path.
            for (int i = 0; i < 2; i++) {
                try {
                    Integer.parseInt("not a number");
                } catch (NumberFormatException e) {
                    CrashReporter.reportError(e);
                }
            }
            waitFor("repeat", () -> received(server, "sdk/report/crash").size() == 2);
            printReceived();

            System.out.println("== A crash saved by the handler is sent at the next init");
            // Calls the current default handler directly instead of throwing, so the test thread
            // keeps running. The next init is then expected to send what the handler kept.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("example crash"));
            CrashReporter.init(app, "wifi", 1, "example");
            // Four in total on the crash path: the two from reportError and two more after the new
            // init.
            waitFor("crash sent", () -> received(server, "sdk/report/crash").size() == 4);
            printReceived();
        } finally {
            // Stopped in the finally, so a failed wait or an exception still shuts the server
            // down.
            server.stop();
        }
    }
}
