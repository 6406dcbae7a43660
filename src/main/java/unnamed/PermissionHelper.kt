package unnamed

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

/** Runtime permission requests, on PermissionX. */
object PermissionHelper {
    fun with(activity: FragmentActivity) = Request(activity)

    class Request(private val activity: FragmentActivity) {
        private var permissions: List<String> = emptyList()

        fun request(vararg permissions: String): Request {
            this.permissions = permissions.toList()
            return this
        }

        /** Asks for the permissions and tells the callback (all granted, granted, denied). */
        fun callback(callback: (Boolean, List<String>, List<String>) -> Unit) {
            PermissionX.init(activity).permissions(permissions)
                .request { allGranted, grantedList, deniedList -> callback(allGranted, grantedList, deniedList) }
        }
    }
}
