/*
 * Answers the page's "getActInfo" request with URLs taken from the current ad. It copies up to
 * four URLs into a new DataBean, passing each through UrlUtils.ensureHttp, and replies with it as
 * JSON; with no ad data it replies with an empty string.
 */
package com.bravavik.android.nativead.jsbridgeimpl.handlers;

import com.bravavik.android.base.util.DownloadUtils;
import com.bravavik.android.nativead.Ad;
import com.bravavik.android.nativead.bean.AdResponseBean;
import com.bravavik.android.nativead.jsbridge.CallBackFunction;
import com.bravavik.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.bravavik.android.nativead.jsbridgeimpl.interfaces.H5CallBack;
import com.bravavik.android.view.helper.GsonUtils;
import com.bravavik.android.view.helper.UrlUtils;

import org.json.JSONObject;

public class GetActInfoHandler extends JsBridgeHandler {

    /**
     * The ad whose data is served; HandlerFactory passes it in and it can be null.
     */
    private Ad ad;

    public GetActInfoHandler(Ad ad, BaseJsBridgeWebView webView, H5CallBack callBack) {
        super(webView, callBack);
        this.ad = ad;
    }

    @Override
    public void handle(JSONObject data, CallBackFunction callBackFunction) {
        // Without a bridge callback there is no reply.
        if (callBackFunction != null) {
            if (ad != null && ad.getData() != null) {
                // A new bean holds only the activity, click-report, exposure-report and image
                // URLs, so other ad fields are not sent to the page.
                AdResponseBean.DataBean result = new AdResponseBean.DataBean();
                // Empty URLs are skipped and left unset in the reply.
                if (!DownloadUtils.isEmpty(ad.getData().getActivityUrl())) {
                    result.setActivityUrl(UrlUtils.ensureHttp(ad.getData().getActivityUrl()));
                }
                if (!DownloadUtils.isEmpty(ad.getData().getReportClickUrl())) {
                    result.setReportClickUrl(UrlUtils.ensureHttp(ad.getData().getReportClickUrl()));
                }
                if (!DownloadUtils.isEmpty(ad.getData().getReportExposureUrl())) {
                    result.setReportExposureUrl(UrlUtils.ensureHttp(ad.getData().getReportExposureUrl()));
                }
                if (!DownloadUtils.isEmpty(ad.getData().getImageUrl())) {
                    result.setImageUrl(UrlUtils.ensureHttp(ad.getData().getImageUrl()));
                }
                callBackFunction.onCallBack(GsonUtils.toJson(result));
            } else {
                // An empty string, not JSON, marks a missing ad or ad data.
                callBackFunction.onCallBack("");
            }

        }
    }

    @Override
    public String getName() {
        return "getActInfo";
    }

}
