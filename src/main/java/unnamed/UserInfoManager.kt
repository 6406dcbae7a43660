package unnamed

import com.jallenia.base.data.bean.PointInfoBean

/** The signed-in user's balance as the server last reported it (userInfo and pointInfo are one). */
object UserInfoManager {
    var userInfo: PointInfoBean = PointInfoBean()

    val pointInfo: PointInfoBean
        get() = userInfo

    fun savePointInfo(info: PointInfoBean) {
        userInfo = info
    }
}
