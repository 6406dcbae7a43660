package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of layout activity_qrcode_result that its screen reads, in alphabetical order of their ids.
 */
public abstract class ActivityQrcodeResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;

    protected ActivityQrcodeResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }
}
