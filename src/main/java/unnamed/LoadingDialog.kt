/*
 * Keeps at most one loading dialog in a shared field. show dismisses any current dialog before
 * building an uncancellable CommonDialog with a padded text message, and dismiss clears the field.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.widget.TextView

/** One loading dialog at a time, with a message. */
object LoadingDialog {
    private var dialog: Dialog? = null

    @JvmOverloads
    fun show(activity: Activity, msg: String = "加载中") {
        dismiss()
        // A finishing activity gets no new dialog, and the old dialog has already been dismissed
        // by then.
        if (activity.isFinishing) return
        dialog = CommonDialog(activity).apply {
            setContentView(TextView(activity).apply {
                text = msg
                setPadding(48, 48, 48, 48)
            })
            setCancelable(false)
            show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
