package unnamed

/**
 * Withdrawing opens a while after the user first comes to the withdraw screen: the first call
 * for a user starts the wait, later calls tell what is left of it.
 */
object WithDrawCountdown {
    const val WAIT_MILLIS = 30 * 60 * 1000L

    /** Milliseconds until this user may withdraw; 0 once the wait is over. */
    fun getRemainingTime(): Long {
        val key = "withdraw_open_at:${LoginState.userId}"
        var openAt = KeyValueStore.get(key, 0L) as Long
        if (openAt == 0L) {
            openAt = System.currentTimeMillis() + WAIT_MILLIS
            KeyValueStore.put(key, openAt)
        }
        return (openAt - System.currentTimeMillis()).coerceAtLeast(0)
    }
}
