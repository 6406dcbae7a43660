/*
 * A static screen: its only behaviour is the back button, which finishes the activity, and it
 * makes no view model calls and loads no data.
 */
package com.jallenia.wifi.ui.other.activity

import android.view.View
import com.jallenia.base.base.BaseActivity
import com.jallenia.wifi.R
import unnamed.ActivityHelpBinding
import unnamed.BaseViewModel

/** Help: the help page, its text in the layout. */
class HelpActivity : BaseActivity<BaseViewModel<*>, ActivityHelpBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_help

    override fun initView() {
        findViewById<View>(R.id.back_button).setOnClickListener { finish() }
    }
}
