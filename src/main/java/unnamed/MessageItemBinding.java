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

    /**
     * Views arrive in field order. The three TextViews share a type, so a swapped argument would
     * compile but show text in the wrong view.
     */
    public MessageItemBinding(Object obj, View view, int i, View view2, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.titleBar = view2;
        this.tvDate = textView;
        this.tvMessage = textView2;
        this.tvMessageType = textView3;
    }
}
