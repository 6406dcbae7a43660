package unnamed

import android.widget.Toast

/** Short toasts on the application context. */
object ToastUtils {
    @JvmStatic
    fun show(msg: String) = Toast.makeText(BaseInitializer.context, msg, Toast.LENGTH_SHORT).show()

    @JvmStatic
    fun showToast(msg: String) = show(msg)
}
