/*
 * Wraps the app's network API and the local WifiRepository for Wi‑Fi and reward-point screens.
 * Each public method hands a block to the inherited launch, and the next lambda receives that
 * block's value. Most blocks go through execute and get back a Result. Point info and shared Wi‑Fi
 * lists flow into two LiveData fields. Reward claims go back through caller callbacks and also
 * copy money and point into the shared UserInfoManager.userInfo.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.bean.PointInfoBean
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.ReceiveIncreaseGoldData
import com.jallenia.base.data.bean.SharedWifiBean
import com.jallenia.base.data.model.WifiEntity
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

class WifiViewModel : BaseViewModel<UiState<*>>() {

    /**
     * Filled only by fetchPointInfo on a successful, non-null response, and unset until then.
     */
    private val pointInfo =  MutableLiveData<PointInfoBean>()
    /**
     * Written only by fetchNearbySharedWifi. Its error branch sets an empty list, so observers
     * still get a value when the request fails.
     */
    private val nearbySharedWifi =  MutableLiveData<List<SharedWifiBean>>()

    /**
     * Returns the mutable holder itself, so every caller that observes or writes to it shares the
     * same instance.
     */
    fun getPointInfo(): MutableLiveData<PointInfoBean> {
        return pointInfo
    }

    fun getNearbySharedWifi(): MutableLiveData<List<SharedWifiBean>> {
        return nearbySharedWifi
    }

    fun requestDoublePoint(doublePointSecret: String, onSuccess: (ReceiveGoldData)-> Unit) {
        launch(
            {
                val map = HashMap<String, String>()
                map["doublePointSecret"] = doublePointSecret
                execute {
                    getApi().receiveDoublePoint(map)
                }
            },
            {
                // Failures and null data are ignored: the callback is not run and the stored user
                // info stays as it was.
                if (it is Result.Success && it.data != null) {
                    onSuccess.invoke(it.data)
                    // 更新 UserInfoManager 中的用户信息
                    val gold = it.data
                    // This runs after onSuccess, so during the callback the data still has its
                    // original accountType.
                    gold.accountType = 1
                    UserInfoManager.userInfo.money = gold.money
                    UserInfoManager.userInfo.point = gold.point
                }
            }
        )
    }

    fun fetchNearbySharedWifi(lng: Double, lat: Double) {
        launch({
            execute {
                val map = HashMap<String, String>()
                // Coordinates are sent as decimal strings under "lon" and "lat", for example 113.5
                // becomes "113.5".
                map["lon"] = lng.toString()
                map["lat"] = lat.toString()
                getApi().getNearbySharedWifi(map)
            }
        },{
            // A success with null data is still posted here, while fetchPointInfo checks for null
            // first.
            if (it is Result.Success) {
                getNearbySharedWifi().value = it.data
            }
        },{
            //请求错误，给一个空的数据
            getNearbySharedWifi().value = arrayListOf()
        })
    }

    fun fetchPointInfo() {
        launch({
            execute {
                val map = HashMap<String, String>()
                // Sends an empty parameter map, so the request carries no extra fields.
                getApi().pointInfo(map)
            }
        },{
            if (it is Result.Success && it.data != null) {
                // The point info is stored in UserInfoManager before it is posted to the pointInfo
                // observers.
                UserInfoManager.savePointInfo(it.data)
                getPointInfo().value = it.data
            }
        })
    }

    fun requestWifiPassword(macAddress: String, onSuccess: (List<WifiEntity>)-> Unit) {
        launch(
            {
                // Not wrapped in execute, so the repository's list goes straight to onSuccess with
                // no success or null check.
                WifiRepository.getWifiPassword(macAddress)
            },
            {
                onSuccess.invoke(it)
            }
        )
    }

    fun receiveConnectWifiPoint(macAddress: String, onSuccess: (ReceiveGoldData)-> Unit) {
        launch(
            {
                execute {
                    val map = HashMap<String, String>()
                    map["wifiMac"] = macAddress
                    getApi().receiveConnectWifiPoint(map)
                }
            },
            {
                if (it is Result.Success && it.data != null) {
                    onSuccess.invoke(it.data)
                    // 更新 UserInfoManager 中的用户信息
                    val gold = it.data
                    // Only money and point are copied into the shared user info; accountType is
                    // left unchanged, unlike in requestDoublePoint.
                    UserInfoManager.userInfo.money = gold.money
                    UserInfoManager.userInfo.point = gold.point
                }
            }
        )
    }

    fun receiveIncreaseGoldPoint(pointNum: String, onSuccess: (ReceiveIncreaseGoldData)-> Unit) {
        launch(
            {
                execute {
                    val map = HashMap<String, String>()
                    map["point"] = pointNum
                    getApi().receiveIncreaseGoldPoint(map)
                }
            },
            {
                if (it is Result.Success && it.data != null) {
                    onSuccess.invoke(it.data)
                    // 更新 UserInfoManager 中的用户信息
                    val gold = it.data.receiveGoldData
                    UserInfoManager.userInfo.money = gold.money
                    UserInfoManager.userInfo.point = gold.point
                }
            }
        )
    }

    fun receiveRandomGoldPoint(pointNum: String, onSuccess: (ReceiveGoldData)-> Unit) {
        launch(
            {
                execute {
                    val map = HashMap<String, String>()
                    map["point"] = pointNum
                    getApi().receiveRandomGoldPoint(map)
                }
            },
            {
                if (it is Result.Success && it.data != null) {
                    onSuccess.invoke(it.data)
                    UserInfoManager.userInfo.money = it.data.money
                    UserInfoManager.userInfo.point = it.data.point
                }
            }
        )
    }

    fun saveWifiPassword(macAddress: String, name: String, password: String) {
        launch({
            // The entry is stored only through WifiRepository; nothing goes to the server and no
            // completion is reported.
            val wifiEntity = WifiEntity(macAddress, name, password)
            WifiRepository.saveWifi(wifiEntity)
        })
    }

    /**
     * The server response is not observed, so callers get no signal of success or failure.
     */
    fun shareWifi(macAddress: String, name: String, password: String, lng: Double, lat: Double) {
        launch({
            execute {
                val map = HashMap<String, String>()
                map["wifiMac"] = macAddress
                map["wifiName"] = name
                map["password"] = password
                map["lon"] = lng.toString()
                map["lat"] = lat.toString()
                getApi().shareWifi(map)
            }
        })
    }
}
