package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * The views of layout activity_capture that its screen reads, in alphabetical order of their ids.
 */
public abstract class ActivityCaptureBinding extends ViewDataBinding {
    @NonNull
    public final TextView helpButton;
    @NonNull
    public final QRCodeView qrCodeView;

    protected ActivityCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView helpButton, QRCodeView qrCodeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpButton = helpButton;
        this.qrCodeView = qrCodeView;
    }
}
