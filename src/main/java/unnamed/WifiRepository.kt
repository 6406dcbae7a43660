package unnamed

import com.jallenia.base.data.model.WifiEntity
import com.jallenia.wifi.ui.wifi.dao.WifiDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The stored WiFi passwords, read and written off the main thread. */
object WifiRepository {
    private val dao get() = WifiDataBase.Companion().database.dao

    suspend fun getWifiPassword(macAddress: String): List<WifiEntity> =
        withContext(Dispatchers.IO) { dao.getWifiByMac(macAddress) }

    suspend fun saveWifi(wifiEntity: WifiEntity): Unit = withContext(Dispatchers.IO) { dao.insert(wifiEntity) }
}
