/*
 * Sends ad tracking. The two report methods pick the exposure or click URL from a DataBean by
 * logType and fire a GET with extra params, ignoring the response. The two log methods collect
 * parameters into a DsmLogger for a source type and send them, with or without a log response
 * bean. Failures are reported to CrashReporter rather than thrown.
 */
package com.bravavik.android.view.helper;

import com.bravavik.android.base.http.HttpClient;
import com.bravavik.android.base.http.callback.StringCallback;
import com.bravavik.android.base.http.model.Response;
import com.bravavik.android.base.data.FoxBaseSdkDsmLogRspBean;
import com.bravavik.android.base.util.DownloadUtils;
import com.bravavik.android.base.util.DsmLogger;
import com.bravavik.android.base.util.FoxBaseLogUtils;
import com.bravavik.android.base.util.crash.CrashReporter;
import com.bravavik.android.view.bean.FoxResponseBean;

import java.util.Map;

public class ReportUtils {
    public static void doReport(int type, int logType, FoxResponseBean.DataBean dataBean, Map<String, String> params){
        if(dataBean==null){
            return;
        }
        try {
            String url = "";

            // logType 0 selects the exposure URL and 1 the click URL; any other value leaves url
            // as "" for the isEmpty check below.
            if (logType == 0) {
                url = dataBean.getReportExposureUrl();
            } else if (logType == 1) {
                url = dataBean.getReportClickUrl();
            }
            if(DownloadUtils.isEmpty(url)){
                return;
            }
            FoxBaseLogUtils.d("FoxViewMaidianUtils——>doResponse——>logType:"+logType+"——>url:"+url);
            // The empty callback means a failed report is neither retried nor surfaced here.
            HttpClient.get(url).params(params).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                }
            });
        }catch (Exception e){
            CrashReporter.reportError(e);
            e.printStackTrace();
        }
    }

    /**
     * Same URL choice and request as doReport; the only addition is an onError override that just
     * defers to the base callback.
     */
    public static void doReportByType(int logType, FoxResponseBean.DataBean dataBean, Map<String, String> params){
        if(dataBean==null){
            return;
        }
        try {
            String url = "";

            if (logType == 0) {
                url = dataBean.getReportExposureUrl();
            } else if (logType == 1) {
                url = dataBean.getReportClickUrl();
            }
            if(DownloadUtils.isEmpty(url)){
                return;
            }
            FoxBaseLogUtils.d("FoxViewMaidianUtils——>doResponse——>logType:"+logType+"——>url:"+url);

            HttpClient.get(url).params(params).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        }catch (Exception e){
            CrashReporter.reportError(e);
            e.printStackTrace();
        }
    }

    /**
     * A null logMap skips addParams, and sdkDsmLogRsp is passed straight to send.
     */
    public static void sendDsmLog(int sourceType, Map<String,String> logMap, FoxBaseSdkDsmLogRspBean sdkDsmLogRsp){
        try {
            DsmLogger dsmLogger = DsmLogger.forType(sourceType);
            if(logMap!=null){
                dsmLogger.addParams(logMap);
            }
            dsmLogger.send(sdkDsmLogRsp);
        }catch (Exception e){
            CrashReporter.reportError(e);
            e.printStackTrace();
        }
    }

    /**
     * Works like sendDsmLog but always sends with a null response bean.
     */
    public static void sendLog(int sourceType, Map<String,String> logMap){
        try {
            DsmLogger dsmLogger = DsmLogger.forType(sourceType);
            if(logMap!=null){
                dsmLogger.addParams(logMap);
            }
            dsmLogger.send(null);
        }catch (Exception e){
            CrashReporter.reportError(e);
            e.printStackTrace();
        }
    }
}
