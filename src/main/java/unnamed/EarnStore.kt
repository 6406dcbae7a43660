package unnamed

/** The earn page's customer-service delay, in seconds. */
object EarnStore {
    fun set(seconds: Int) = KeyValueStore.put("earn_customer_seconds", seconds)
}
