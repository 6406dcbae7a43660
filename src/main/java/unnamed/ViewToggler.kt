package unnamed

import android.view.View
import android.widget.ImageView
import com.jallenia.wifi.R

/** Shows and hides views. */
object ViewToggler {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }

    fun setVisible(view: View, visible: Boolean) = if (visible) show(view) else hide(view)

    /** A finished step: its spinner turns into the done icon. */
    fun showCheckIcon(view: ImageView) = view.setImageResource(R.drawable.icon_wifi_item_loaded_white)

    /** A finished step's row text becomes active (enabled). */
    fun setActive(view: View) {
        view.isEnabled = true
    }
}
