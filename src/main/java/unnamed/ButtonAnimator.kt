package unnamed

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

/** A "breathing" pulse (scale 1 to 1.08 and back, repeated) that draws the eye to a button. */
object ButtonAnimator {
    private val pulses = HashMap<View, ObjectAnimator>()

    fun startBreathing(view: View) {
        if (pulses.containsKey(view)) return
        pulses[view] = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.08f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.08f)
        ).apply {
            duration = 600
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    /** Ends the pulse and puts the view back at its size. */
    fun stopBreathing(view: View) {
        pulses.remove(view)?.cancel()
        view.scaleX = 1f
        view.scaleY = 1f
    }
}
