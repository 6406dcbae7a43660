package unnamed

import android.widget.Toast

/** Short toasts on the application context. */
object ToastUtils {
    fun show(msg: String) = Toast.makeText(BaseInitializer.context, msg, Toast.LENGTH_SHORT).show()

    fun showToast(msg: String) = show(msg)
}
