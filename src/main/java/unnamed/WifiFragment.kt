package unnamed

import androidx.fragment.app.Fragment
import com.jallenia.base.data.model.WifiObj
import com.jallenia.wifi.R

/** The WiFi tab. */
class WifiFragment : Fragment(R.layout.fragment_wifi) {
    private var wifiObj: WifiObj? = null

    /** A network handed over from a scanned WiFi QR code. */
    fun setWifiObj(wifiObj: WifiObj) {
        this.wifiObj = wifiObj
    }

    companion object {
        fun newInstance() = WifiFragment()
    }
}
