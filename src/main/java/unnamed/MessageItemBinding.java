/*
 * Abstract ViewDataBinding base holding a title-bar View and three TextViews. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding and stores each
 * view in a final field.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MessageItemBinding extends ViewDataBinding {
    @NonNull
    public final View titleBar;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvMessageType;

    public MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View titleBar, TextView tvDate, TextView tvMessage, TextView tvMessageType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
        this.tvMessageType = tvMessageType;
    }
}
