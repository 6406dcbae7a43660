/*
 * Stores the login as Gson JSON under one key and parses it again on every read, so each property
 * reflects the latest save or logout.
 */
package unnamed

import com.google.gson.Gson
import com.jallenia.base.data.bean.LoginInfoBean

/** The stored login: the server's user id and token, and the account's kind. */
object LoginState {
    private fun info(): LoginInfoBean? =
        KeyValueStore.getString("login_info").takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, LoginInfoBean::class.java) }

    val userId: String
        get() = info()?.userId ?: ""

    val token: String
        get() = info()?.token ?: ""

    fun saveLoginInfo(info: LoginInfoBean) = KeyValueStore.putString("login_info", Gson().toJson(info))

    fun logout() = KeyValueStore.remove("login_info")

    /**
     * Logged in means a non-empty stored user id; with nothing stored, userId is empty.
     */
    fun isLogin(): Boolean = userId.isNotEmpty()

    /**
     * Counts only when the value is exactly 1; a missing login reads as false.
     */
    fun isMember(): Boolean = info()?.isMember == 1

    fun isVip(): Boolean = info()?.vip == 1
}
