package unnamed

import android.view.View

/** The red-envelope ladder's steps: the current one pulses, the others stand still. */
object StormAnimator {
    private val highlighted = HashSet<View>()

    fun highlight(view: View) {
        highlighted.add(view)
        ButtonAnimator.startBreathing(view)
    }

    fun dim(view: View) {
        highlighted.remove(view)
        ButtonAnimator.stopBreathing(view)
    }

    fun stopAll() {
        highlighted.toList().forEach { dim(it) }
    }
}
