/*
 * Abstract ViewDataBinding base holding two EditText inputs, two TextViews and a title-bar View.
 * The constructor passes the binding component, root and local field count up to ViewDataBinding
 * and keeps each given view in a final field.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InputFormBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final View titleBar;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvSubmit;

    public InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, EditText etPhone, View titleBar, TextView tvCount, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.etPhone = etPhone;
        this.titleBar = titleBar;
        this.tvCount = tvCount;
        this.tvSubmit = tvSubmit;
    }
}
