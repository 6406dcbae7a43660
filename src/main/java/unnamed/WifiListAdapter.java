/*
 * Adapter that fills each item_wifi_list row from a WifiObj: it sets the name, marks the lock icon
 * for secured networks, shows one status label or hides it, and sets the signal icon's level.
 */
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
    public void convert(BaseViewHolder holder, WifiObj item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");


        ImageView ivIcon = holder.getView(R.id.ivIcon);
        ImageView ivLock = holder.getView(R.id.ivLock);
        TextView tvStatus = holder.getView(R.id.tvStatus);
        TextView tvDanwei = holder.getView(R.id.tvDanwei);
        holder.setText(R.id.tvName, item.getName());

        // Security comes from the capabilities string; only NO_PASSWORD counts as open.
        WifiCapabilityParser.WifiSecurityType wifiSecurityType = WifiCapabilityParser.Companion.parseSecurityType(item.getCapabilities());
        ivLock.setSelected(wifiSecurityType != WifiCapabilityParser.WifiSecurityType.NO_PASSWORD);
        // Checks run in order and the first match wins, so an open network that is also shared or
        // connected shows the open label.
        if (wifiSecurityType == WifiCapabilityParser.WifiSecurityType.NO_PASSWORD) {
            ViewToggler.INSTANCE.show(tvStatus);
            tvStatus.setText("开放WiFi");
        } else if (item.isSharedWifi()) {
            ViewToggler.INSTANCE.show(tvStatus);
            tvStatus.setText("共享WiFi");
        } else if (item.isConnected()) {
            ViewToggler.INSTANCE.show(tvStatus);
            tvStatus.setText("已保存密码");
        } else {
            // Hidden rather than left alone, since recycled rows may still show a label from an
            // earlier item.
            ViewToggler.INSTANCE.hide(tvStatus);
        }

        // calculateSignalLevel with 4 levels maps the value, treated as an RSSI, to 0 through 3,
        // weakest to strongest, and the drawable's level picks the icon.
        ivIcon.setImageLevel(WifiManager.calculateSignalLevel(item.getLevel(), 4));


    }

}
