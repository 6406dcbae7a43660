package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds layout activity_login_wechat, whose screen reads none of its views through the binding.
 */
public class ActivityLoginWechatBindingImpl extends ActivityLoginWechatBinding {
    public ActivityLoginWechatBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
