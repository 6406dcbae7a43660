package unnamed

/** The server's ad switch: advertising 1 turns ads on. */
object AdStore {
    fun setAdvertising(advertising: Int) = KeyValueStore.put("advertising", advertising)

    fun isEnabled(): Boolean = KeyValueStore.getInt("advertising", 0) == 1
}
