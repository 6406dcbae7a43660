/*
 * Builds and shows a download popup for an ad slot. It wraps the unique key, the position id and,
 * when present, the advert and log payloads of a FoxResponseBean.DataBean into a
 * FoxBaseNewDownloadBean. That bean goes to a FoxBaseDownloadDialog, which XPopup configures and
 * displays. The isEmpty helper just forwards to TextUtils.
 */
package com.bravavik.android.view.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.bravavik.android.base.data.FoxBaseNewDownloadBean;
import com.bravavik.android.base.util.ClickUtils;
import com.bravavik.android.base.util.FoxBaseDownloadDialog;
import com.bravavik.android.base.util.crash.CrashReporter;
import com.bravavik.android.base.util.xpopup.XPopup;
import com.bravavik.android.base.util.xpopup.core.BasePopupView;
import com.bravavik.android.view.bean.FoxResponseBean;

public class DownloadDialogHelper {

    private static final String TAG = "a";



    /**
     * Does nothing when the activity is null or finishing, or when ClickUtils.isFastClick reports
     * a repeated tap; any exception from building or showing the popup is reported through
     * CrashReporter instead of reaching the caller.
     */
    public static void showDownloadDialog(Activity context, String uniqueKey, int downloadStyle,String positionId, FoxResponseBean.DataBean dataBean) {
        try {
            if (context != null && !context.isFinishing()) {
                if (!ClickUtils.isFastClick()){
                    if(dataBean!=null) {
                        // The third constructor argument is always an empty string here; the two
                        // payloads come from dataBean.
                        FoxBaseNewDownloadBean downloadBean = new FoxBaseNewDownloadBean(uniqueKey, positionId, "", dataBean.getAdvertSdkRsp(),dataBean.getSdkDsmLogRsp());
                        BasePopupView popupView = new FoxBaseDownloadDialog(context,uniqueKey, downloadStyle,downloadBean);
                        // The popup is not dismissed by touches outside it, draws no shadow
                        // background or status bar, and keeps the navigation bar; applyTo returns
                        // the configured view that is shown below only if isShow reports false.
                        BasePopupView popupViews = new XPopup.Builder(context).setDismissOnTouchOutside(Boolean.FALSE)
                                .setHasShadowBg(Boolean.FALSE).setHasStatusBar(Boolean.FALSE).setFullScreen(false).setHasNavigationBar(Boolean.TRUE)
                                .applyTo(popupView);
                        if (popupView.isShow() == false) {
                            popupViews.show();
                        }
                    }else{
                        // With no dataBean the dialog still opens, but both payload fields are
                        // passed as null.
                        FoxBaseNewDownloadBean downloadBean = new FoxBaseNewDownloadBean(uniqueKey, positionId, "", null,null);
                        BasePopupView popupView = new FoxBaseDownloadDialog(context,uniqueKey, downloadStyle,downloadBean);
                        BasePopupView popupViews = new XPopup.Builder(context).setDismissOnTouchOutside(Boolean.FALSE)
                                .setHasShadowBg(Boolean.FALSE).setHasStatusBar(Boolean.FALSE).setFullScreen(false).setHasNavigationBar(Boolean.TRUE)
                                .applyTo(popupView);
                        if (popupView.isShow() == false) {
                            popupViews.show();
                        }
                    }

                }
            }
        }catch (Exception e){
            CrashReporter.reportError(e);
            e.printStackTrace();
        }

    }

    public static boolean isEmpty(String string) {
        return TextUtils.isEmpty(string);
    }

}
