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

import com.bravavik.android.base.config.FoxBaseUrl;
import com.bravavik.android.base.data.FoxBaseNewDownloadBean;
import com.bravavik.android.base.http.HttpClient;
import com.bravavik.android.base.http.callback.StringCallback;
import com.bravavik.android.base.http.model.Response;
import com.bravavik.android.base.util.FoxBaseSPUtils;
import com.bravavik.android.base.util.crash.CrashReporter;
import com.bravavik.android.nativead.helper.DeviceUtil;
import com.bravavik.android.view.bean.FoxResponseBean;
import com.bravavik.android.view.download.DownloadDialog;
import com.bravavik.android.view.download.DownloadManager;
import com.bravavik.android.view.helper.DownloadDialogHelper;
import com.bravavik.android.view.helper.PreloadUtils;
import com.bravavik.android.view.helper.ReportUtils;
import com.bravavik.android.view.helper.ValueNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import stubserver.StubServer;

/**
 * The README's example of the embedded ad SDK (com.bravavik.android): it drives the SDK's public
 * calls against the stub server and prints what happens. No assertions.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSdkExample {
    private StubServer server;

    private void show(String path) {
        for (StubServer.Request r : received(server, path)) {
            String params = String.valueOf(r.params);
            System.out.println("  server got " + r.method + " /" + r.path + " " + (params.length() > 300 ? params.substring(0, 300) + "..." : params));
        }
    }

    private Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void run() throws Exception {
        server = AdSdkSupport.start(); // the start: FoxBaseUtils.init(app) as AppInitializer.initAdSdks does
        Application app = RuntimeEnvironment.getApplication();
        try {
            System.out.println("== Crash reporter: init sends the start report");
            CrashReporter.init(app, "wifi", 1, "example");
            waitFor("start report", () -> !received(server, "sdk/report/crash").isEmpty());
            show("sdk/report/crash");

            System.out.println("== App info lookup");
            String[] info = new String[1];
            HttpClient.request(FoxBaseUrl.BASE_SDK_URL_GG_INFO + "1001").execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    info[0] = response.body();
                }
            });
            waitFor("app info", () -> info[0] != null);
            System.out.println("  " + info[0]);

            FoxResponseBean.DataBean ad = AdSdkSupport.demoAd(server, "sdk/app/download?id=1001");
            System.out.println("== Exposure and click reports, a DSM log, the preload request");
            ReportUtils.doReport(0, 0, ad, Collections.singletonMap("ts", "1"));
            ReportUtils.doReportByType(1, ad, null);
            ReportUtils.sendDsmLog(3, Collections.singletonMap("dsm", "example"), ad.getSdkDsmLogRsp());
            PreloadUtils.preloadIfNeeded("slot-7", server.url() + "sdk/activity/index?actId=42&preloading=1", 1);
            waitFor("reports", () -> received(server, "sdk/activity/index").size() == 1 && received(server, "sdk/log/dsm").size() == 1
                    && received(server, "sdk/report/click").size() == 1);
            show("sdk/report/exposure");
            show("sdk/report/click");
            show("sdk/log/dsm");
            show("sdk/activity/index");

            System.out.println("== ValueNotifier: listeners whose key is in the URL");
            ValueNotifier.getInstance().register("activity/index", (key, value) -> System.out.println("  activity listener: " + key + "=" + value));
            ValueNotifier.getInstance().register("other/page", (key, value) -> System.out.println("  other listener: " + key + "=" + value));
            ValueNotifier.getInstance().setValue("coins", 5, server.url() + "sdk/activity/index?actId=42");

            System.out.println("== Device JSON, gzipped and encoded");
            System.out.println("  " + DeviceUtil.buildDeviceInfo(app));

            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            System.out.println("== DownloadDialog: shows the app, downloads the APK, opens the installer");
            Bundle args = new Bundle();
            args.putSerializable("data", new FoxBaseNewDownloadBean(null, "slot-7", "tm-1", ad.getAdvertSdkRsp(), ad.getSdkDsmLogRsp()));
            DownloadDialog dialog = DownloadDialog.newInstance(args);
            dialog.showAllowingStateLoss(activity.getSupportFragmentManager(), "download");
            Intent[] installer = new Intent[1];
            waitFor("installer", () -> (installer[0] = nextStarted()) != null);
            View view = dialog.getView();
            for (int id : new int[]{R.id.tvAppTitle, R.id.tvAppName, R.id.tvAppDesc, R.id.tvAppDownloadBar}) {
                System.out.println("  text: " + ((TextView) view.findViewById(id)).getText());
            }
            System.out.println("  installer: " + installer[0].getAction() + " " + installer[0].getData() + " " + installer[0].getType());
            view.findViewById(R.id.reDownloadClose).performClick();
            waitFor("dialog closed", () -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
            System.out.println("  closed by its close button");

            System.out.println("== DownloadDialogHelper: the popup download dialog");
            FoxResponseBean.DataBean other = AdSdkSupport.demoAd(server, "sdk/app/download?id=1001&copy=2");
            DownloadDialogHelper.showDownloadDialog(activity, "slot-7", 4, "slot-7", other);
            View popup = activity.getWindow().getDecorView().findViewById(R.id.tvAppDownloadBar);
            System.out.println("  popup shows: " + ((TextView) activity.getWindow().getDecorView().findViewById(R.id.tvAppName)).getText());
            popup.performClick();
            waitFor("installer", () -> (installer[0] = nextStarted()) != null);
            System.out.println("  installer: " + installer[0].getData());

            System.out.println("== Web page download manager: progress to the page's JS, then install");
            WebView webView = new WebView(activity);
            DownloadManager manager = DownloadManager.getInstance(activity, webView, server.url() + "page");
            manager.fetchPackageInfo("1001");
            waitFor("package info", () -> received(server, "sdk/gg/info").size() == 2);
            manager.startDownload(server.url() + "sdk/app/download?id=1001&copy=3");
            String[] js = {""};
            waitFor("install result", () -> {
                String last = shadowOf(webView).getLastLoadedUrl();
                if (last != null && !last.equals(js[0])) {
                    System.out.println("  page JS: " + (js[0] = last));
                }
                return last != null && last.contains("downloadCompleted('4')");
            });

            System.out.println("== reportError: stored, repeats sent when the switch allows");
            FoxBaseSPUtils.getInstance().setInt("tuia_sdk_error_report_switch", 1);
            for (int i = 0; i < 2; i++) {
                try {
                    Integer.parseInt("not a number");
                } catch (NumberFormatException e) {
                    CrashReporter.reportError(e);
                }
            }
            waitFor("repeat", () -> received(server, "sdk/report/crash").size() == 2);
            show("sdk/report/crash");

            System.out.println("== A crash saved by the handler is sent at the next init");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("example crash"));
            CrashReporter.init(app, "wifi", 1, "example");
            waitFor("crash sent", () -> received(server, "sdk/report/crash").size() == 4);
            show("sdk/report/crash");
        } finally {
            server.stop();
        }
    }
}
