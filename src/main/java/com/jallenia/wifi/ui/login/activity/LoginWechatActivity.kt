/*
 * Sign-in runs in two steps: the WeChat button starts authorization with bindWechat as its
 * callback, and bindWechat then sends the code to the server and acts on the answer. The back
 * button closes the screen without signing in.
 */
package com.jallenia.wifi.ui.login.activity

import android.view.View
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.wifi.R
import kotlinx.coroutines.launch
import signin.WechatSignIn
import unnamed.ActivityLoginWechatBinding
import unnamed.BaseViewModel
import unnamed.LoginState
import unnamed.ToastUtils

/**
 * WeChat login: the sign-in hands back a code, login/doBindWechat turns it into the account's
 * login, which is stored; the screen then closes.
 */
class LoginWechatActivity : BaseActivity<BaseViewModel<*>, ActivityLoginWechatBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_login_wechat

    override fun initView() {
        findViewById<View>(R.id.back_button).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_wechat_login).setOnClickListener { WechatSignIn.authorize(::bindWechat) }
    }

    private fun bindWechat(code: String) {
        // The request runs in the screen's main-thread scope, which BaseActivity cancels in
        // onDestroy.
        launch {
            // execute yields one of three results: Success carries the login, Failure the server's
            // message, and Error a failed request, which is shown as a network problem.
            when (val result = execute { getApi().doBindWechat(hashMapOf("code" to code)) }) {
                is Result.Success -> {
                    LoginState.saveLoginInfo(result.data)
                    ToastUtils.show("登录成功")
                    finish()
                }
                is Result.Failure -> ToastUtils.show(result.errorMsg)
                is Result.Error -> ToastUtils.show("登录失败，请检查网络")
            }
        }
    }
}
