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

    /**
     * Views arrive in the same order as the fields. etContent and etPhone are both EditText, so
     * swapping them would still compile but would bind the wrong views.
     */
    public InputFormBinding(Object obj, View view, int i, EditText editText, EditText editText2, View view2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.etContent = editText;
        this.etPhone = editText2;
        this.titleBar = view2;
        this.tvCount = textView;
        this.tvSubmit = textView2;
    }
}
