package unnamed

/** The app's install facts: its channel and whether this is its first launch. */
object AppInfo {
    val channel: String
        get() = AppChannel.getChannel()

    fun isFirstLaunch(): Boolean = StatsReporter.isFirstLaunch()

    /** The value sent with analytics events: the channel. */
    fun getEventValue(): String = channel
}
