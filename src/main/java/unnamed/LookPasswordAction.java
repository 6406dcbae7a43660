/*
 * Click handler holding a context, a network and the sheet it belongs to. On click it closes the
 * sheet and starts LookPasswordActivity with the network under the extra key
 * business_data_wifi_obj.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jallenia.base.data.model.WifiObj;
import com.jallenia.wifi.ui.wifi.activity.LookPasswordActivity;

/** The connect sheet's "look password" row: closes the sheet and opens LookPasswordActivity. */
public final class LookPasswordAction implements View.OnClickListener {
    private final Context context;
    private final WifiObj wifiObj;
    private final Dialog dialog;

    public LookPasswordAction(Context context, WifiObj wifiObj, Dialog dialog) {
        this.context = context;
        this.wifiObj = wifiObj;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The receiving activity must read the network back under this same key.
        context.startActivity(new Intent(context, LookPasswordActivity.class).putExtra("business_data_wifi_obj", wifiObj));
    }
}
