package unnamed

/**
 * Hands the phone-fragment count the wheel got from the server to the store the earn hub shows
 * ("MOBILE_FRAGMENT", out of 100).
 */
object ProgressReporter {
    fun report(progress: Int) = KeyValueStore.put("MOBILE_FRAGMENT", progress)
}
