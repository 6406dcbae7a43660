/*
 * Registers a default-network callback and hands each network-available signal to SplashNotifier
 * on the main thread; isConnected answers from the active network's info.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

/** Watches the connection: tells SplashNotifier when a network becomes available. */
object NetworkInitializer {
    /**
     * Looked up on each access, so BaseInitializer.context has to be set before init or
     * isConnected runs.
     */
    private val connectivity: ConnectivityManager
        get() = BaseInitializer.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun init() {
        connectivity.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // The callback runs off the main thread; the post moves the listeners'
                // onNetworkRetry onto it.
                Handler(Looper.getMainLooper()).post { SplashNotifier.notifyNetworkRetry() }
            }
        })
    }

    fun isConnected(): Boolean = connectivity.activeNetworkInfo?.isConnected == true
}
