/*
 * Lists the networks from the last WiFi scan, strongest first, and marks each one whose BSSID
 * matches a network shared on the server. Joining builds a WifiConfiguration and asks the system
 * to enable it, then records the attempt in joining. A broadcast receiver settles that attempt. A
 * connection to the same SSID saves the password, shares it if asked and claims points. An
 * authentication error removes the added configuration. A network handed over from a QR code waits
 * in wifiObj until a view exists and is then joined once.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.NetworkInfo
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.data.bean.SharedWifiBean
import com.jallenia.base.data.model.WifiObj
import com.jallenia.wifi.R
import com.jallenia.wifi.ui.wifi.activity.CaptureActivity
import com.jallenia.wifi.ui.wifi.activity.CheckSecurityActivity
import com.jallenia.wifi.ui.wifi.activity.HardwareOptimazationActivity
import com.jallenia.wifi.ui.wifi.activity.SignalEnhanceActivity
import com.jallenia.wifi.ui.wifi.activity.SpeedTestActivity
import com.jallenia.wifi.ui.wifi.activity.WifiClientActivity
import com.jallenia.wifi.ui.wifi.activity.WifiGuardActivity
import com.jallenia.wifi.ui.wifi.activity.HotspotActivity

/**
 * The WiFi tab: the networks the device sees (networks shared on the server show as shared), the
 * connect sheet for each, the scanner and the entries to the WiFi tools.
 */
class WifiFragment : Fragment() {
    /** A network being joined: what it was joined with and its configuration's id. */
    private class Joining(val wifi: WifiObj, val password: String, val share: Boolean, val networkId: Int)

    private lateinit var binding: FragmentWifiBinding
    private lateinit var viewModel: WifiViewModel
    /**
     * The adapter is created with the fragment, not the view. Each refreshList replaces its whole
     * list.
     */
    private val adapter = WifiListAdapter(ArrayList())
    /**
     * Stays empty until the view model delivers the shared list, so no network is marked shared
     * before then.
     */
    private var sharedWifi: List<SharedWifiBean> = emptyList()
    private var wifiObj: WifiObj? = null
    /**
     * Holds at most one pending join; a newer join replaces it. It is cleared only by a matching
     * connection or by an authentication error.
     */
    private var joining: Joining? = null

    /**
     * Looked up on every access. It needs the fragment to be attached, since requireContext throws
     * otherwise.
     */
    private val wifiManager: WifiManager
        get() = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** The device tells scan results, the connection and a refused password. */
    private val wifiReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // The error extra defaults to 0, so supplicant state changes without an
                // authentication error are ignored.
                WifiManager.SUPPLICANT_STATE_CHANGED_ACTION ->
                    if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) onWrongPassword()
                WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                    // The list is refreshed on every network state change, connected or not, so
                    // the isConnected mark follows the current BSSID.
                    if (intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)?.isConnected == true) onConnected()
                    refreshList()
                }
                else -> refreshList()
            }
        }
    }

    /** A network handed over from a scanned WiFi QR code: it is joined once the tab is shown. */
    fun setWifiObj(wifiObj: WifiObj) {
        this.wifiObj = wifiObj
        // Without a view the receiver is not yet registered. onViewCreated then joins the pending
        // network instead.
        if (view != null) joinScanned()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wifi, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(WifiViewModel::class.java)
        binding.rvWifi.layoutManager = LinearLayoutManager(requireContext())
        binding.rvWifi.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> showConnectSheet(adapter.getItem(position)) }
        binding.tvScan.setOnClickListener { startActivity(Intent(requireContext(), CaptureActivity::class.java)) }
        // The WiFi tools: each entry opens its screen.
        mapOf(
            binding.tvCheckSecurity to CheckSecurityActivity::class.java,
            binding.tvSignalEnhance to SignalEnhanceActivity::class.java,
            binding.tvSpeedTest to SpeedTestActivity::class.java,
            binding.tvWifiGuard to WifiGuardActivity::class.java,
            binding.tvWifiClient to WifiClientActivity::class.java,
            binding.tvHardwareOptimazation to HardwareOptimazationActivity::class.java
        ).forEach { (entry, screen) -> entry.setOnClickListener { startActivity(Intent(requireContext(), screen)) } }
        // Observing with the view's lifecycle stops updates once the view is gone. Each new shared
        // list re-merges the scan results.
        viewModel.getNearbySharedWifi().observe(viewLifecycleOwner) {
            sharedWifi = it
            refreshList()
        }
        // These three actions match the receiver's branches. The registration lasts from here to
        // onDestroyView.
        val filter = IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
        requireContext().registerReceiver(wifiReceiver, filter)
        // Without a known location the server is asked with 0, 0.
        val (lng, lat) = location()
        viewModel.fetchNearbySharedWifi(lng, lat)
        // The pending network is joined only after the receiver is registered, so the broadcasts
        // about this join are heard.
        if (wifiObj != null) joinScanned()
    }

    override fun onResume() {
        super.onResume()
        // startScan only requests a scan; its results arrive through
        // SCAN_RESULTS_AVAILABLE_ACTION. refreshList shows the cached results meanwhile.
        wifiManager.startScan()
        refreshList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireContext().unregisterReceiver(wifiReceiver)
    }

    private fun refreshList() {
        // Hidden networks with an empty SSID are dropped. Sorting by level puts -40 dBm before -70
        // dBm. A network counts as shared, and takes its password, from the first shared entry
        // with the same BSSID; otherwise its password is empty.
        val connectedMac = wifiManager.connectionInfo?.bssid
        adapter.setList(wifiManager.scanResults.orEmpty().filter { it.SSID.isNotEmpty() }.sortedByDescending { it.level }.map { result ->
            val shared = sharedWifi.firstOrNull { it.wifiMac == result.BSSID }
            WifiObj(result.SSID, result.BSSID, result.capabilities, result.level, isConnected = result.BSSID == connectedMac,
                password = shared?.password ?: "", isSharedWifi = shared != null)
        })
        // An empty SSID, whether there is no connection or the name is unknown, shows the
        // not-connected text instead.
        binding.tvWifiName.text = WifiCapabilityParser.getCurrentSsid().ifEmpty { "未连接WiFi" }
    }

    private fun showConnectSheet(wifi: WifiObj) {
        // The first callback joins with the network's known password, which is the shared one or
        // empty. The second asks for a password and whether to share it. The third opens
        // HotspotActivity with the network under business_data_wifi_obj.
        val activity = requireActivity()
        AppDialogs.showWifiConnectDialog(activity, wifi,
            { join(wifi, wifi.password, false) },
            { AppDialogs.showWifiPasswordDialog(activity, wifi) { password, share -> join(wifi, password, share) } },
            { startActivity(Intent(activity, HotspotActivity::class.java).putExtra("business_data_wifi_obj", wifi)) })
    }

    /** Joins the scanned network, taking its address and signal from the scan when it is in sight. */
    private fun joinScanned() {
        val scanned = wifiObj ?: return
        // Clearing the pending network first means it is joined once, even if setWifiObj and
        // onViewCreated both reach here.
        wifiObj = null
        // The match is by name only. A network in the list keeps its BSSID, capabilities and
        // connected mark but takes the scanned password. A network not in sight is joined as
        // scanned, and its own capabilities choose the security type.
        val seen = adapter.data.firstOrNull { it.name == scanned.name }
        join(seen?.copy(password = scanned.password) ?: scanned, scanned.password, false)
    }

    /** Asks the device to join wifi with password; the device's broadcasts tell how it went. */
    private fun join(wifi: WifiObj, password: String, share: Boolean) {
        // An already connected network only shows the connected dialog; no configuration is added.
        if (wifi.isConnected) {
            AppDialogs.showWifiConnectedDialog(requireActivity(), wifi.name) {}
            return
        }
        val security = WifiCapabilityParser.parseSecurityType(wifi.capabilities)
        // A secured network needs a password. With an empty one the user gets a toast and nothing
        // is added.
        if (security != WifiCapabilityParser.WifiSecurityType.NO_PASSWORD && password.isEmpty()) {
            ToastUtils.showToast("请输入WiFi密码")
            return
        }
        val config = WifiConfiguration()
        // WifiConfiguration expects quoted strings, so Home becomes "Home" with the quotes
        // included. The PSK and WEP key are quoted the same way, as ASCII text.
        config.SSID = "\"${wifi.name}\""
        when (security) {
            WifiCapabilityParser.WifiSecurityType.WPA -> config.preSharedKey = "\"$password\""
            // WEP puts the key in slot 0, sends with that slot and uses no WPA key management.
            WifiCapabilityParser.WifiSecurityType.WEP -> {
                config.wepKeys[0] = "\"$password\""
                config.wepTxKeyIndex = 0
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            }
            else -> config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        }
        // addNetwork returns -1 on failure. enableNetwork with true disables the other configured
        // networks. On failure only a toast is shown, and any earlier joining stays as it was.
        val networkId = wifiManager.addNetwork(config)
        if (networkId == -1 || !wifiManager.enableNetwork(networkId, true)) {
            ToastUtils.showToast("连接失败，请重试")
            return
        }
        // The attempt is recorded only after the system accepted it. The receiver then decides how
        // it ends.
        joining = Joining(wifi, password, share, networkId)
        ToastUtils.showToast("正在连接 ${wifi.name}")
    }

    private fun onConnected() {
        val done = joining ?: return
        // Connections to any other network, for example one the device rejoins by itself, leave
        // the pending join in place.
        if (WifiCapabilityParser.getCurrentSsid() != done.wifi.name) return
        joining = null
        // The connection's BSSID is preferred. The address from the list is the fallback when the
        // connection reports none.
        val mac = wifiManager.connectionInfo?.bssid ?: done.wifi.macAddress
        // Open networks, joined with an empty password, are neither saved nor shared. Points are
        // claimed for every matched connection.
        if (done.password.isNotEmpty()) {
            viewModel.saveWifiPassword(mac, done.wifi.name, done.password)
            if (done.share) {
                val (lng, lat) = location()
                viewModel.shareWifi(mac, done.wifi.name, done.password, lng, lat)
            }
        }
        viewModel.receiveConnectWifiPoint(mac) { ToastUtils.showToast("连接成功，获得${it.receivePoint}金币") }
        AppDialogs.showWifiConnectedDialog(requireActivity(), done.wifi.name) {}
    }

    private fun onWrongPassword() {
        // Only a pending join is undone. Removing its configuration stops the system from retrying
        // the refused password.
        val refused = joining ?: return
        joining = null
        wifiManager.removeNetwork(refused.networkId)
        ToastUtils.showToast("密码错误，请重新输入")
    }

    /** The device's last known longitude and latitude; 0, 0 when it has none. */
    private fun location(): Pair<Double, Double> {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Without location permission getLastKnownLocation throws SecurityException, which is
        // treated like having no fix.
        val location = try {
            locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
        return Pair(location?.longitude ?: 0.0, location?.latitude ?: 0.0)
    }

    companion object {
        fun newInstance() = WifiFragment()
    }
}
