package unnamed

/** Tells the registered splash screens when the network comes back, so they retry. */
object SplashNotifier {
    private val listeners = LinkedHashSet<SplashAgreementListener>()

    interface SplashAgreementListener {
        fun onAgreementRejected() {}

        fun onReload()

        fun onNetworkRetry()
    }

    fun register(listener: SplashAgreementListener) {
        listeners.add(listener)
    }

    fun unregister(listener: SplashAgreementListener) {
        listeners.remove(listener)
    }

    fun notifyNetworkRetry() = listeners.toList().forEach { it.onNetworkRetry() }
}
