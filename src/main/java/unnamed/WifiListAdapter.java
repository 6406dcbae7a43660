package unnamed;

import android.annotation.SuppressLint;
import android.net.wifi.WifiManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallenia.base.data.model.WifiObj;
import com.jallenia.wifi.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WifiListAdapter extends BaseQuickAdapter<WifiObj, BaseViewHolder> {
    public WifiListAdapter(List<WifiObj> list) {
        super(R.layout.item_wifi_list, list);

        Intrinsics.checkNotNullParameter(list, "data");
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void convert(BaseViewHolder baseViewHolder, WifiObj wifiManager) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(wifiManager, "item");


        ImageView ivIcon = (ImageView) baseViewHolder.getView(R.id.ivIcon);
        ImageView ivLock = (ImageView) baseViewHolder.getView(R.id.ivLock);
        TextView tvStatus = (TextView) baseViewHolder.getView(R.id.tvStatus);
        TextView tvDanwei = (TextView) baseViewHolder.getView(R.id.tvDanwei);
        baseViewHolder.setText(R.id.tvName, wifiManager.getName());

        // Label priority is open, then shared, then saved; otherwise the label is hidden. So a row
        // shows at most one label, and an open network is never labelled as shared.
        WifiCapabilityParser.WifiSecurityType wifiSecurityType = WifiCapabilityParser.Companion.parseSecurityType(wifiManager.getCapabilities());
        // The lock shows as selected for every network that needs a password.
        ivLock.setSelected(wifiSecurityType != WifiCapabilityParser.WifiSecurityType.NO_PASSWORD);
        if (wifiSecurityType == WifiCapabilityParser.WifiSecurityType.NO_PASSWORD) {
            ViewToggler.INSTANCE.show(tvStatus);
            tvStatus.setText("开放WiFi");
        } else if (wifiManager.isSharedWifi()) {
            ViewToggler.INSTANCE.show(tvStatus);
            tvStatus.setText("共享WiFi");
        } else if (wifiManager.isConnected()) {
            ViewToggler.INSTANCE.show(tvStatus);
            tvStatus.setText("已保存密码");
        } else {
            ViewToggler.INSTANCE.hide(tvStatus);
        }

        // Signal strength is bucketed into 4 levels, so the image level always falls between 0 and
        // 3.
        ivIcon.setImageLevel(WifiManager.calculateSignalLevel(wifiManager.getLevel(), 4));


    }

}
