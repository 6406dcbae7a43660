package unnamed

/** dp to pixels on the app's display. */
object DensityUtils {
    fun dp2px(dp: Float): Int = (dp * BaseInitializer.context.resources.displayMetrics.density + 0.5f).toInt()
}
