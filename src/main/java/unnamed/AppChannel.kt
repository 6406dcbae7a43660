package unnamed

/** The channel the app was published through. */
object AppChannel {
    const val DEFAULT = "official"

    fun getChannel(): String = DEFAULT
}
