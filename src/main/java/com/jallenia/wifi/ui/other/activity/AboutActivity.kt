/*
 * Fills its two text views in initView: the name from the app's string resource and the version
 * from the installed package's info. The back button closes the screen.
 */
package com.jallenia.wifi.ui.other.activity

import android.view.View
import android.widget.TextView
import com.jallenia.base.base.BaseActivity
import com.jallenia.wifi.R
import unnamed.ActivityAboutBinding
import unnamed.BaseViewModel

/** About: the app's name and version. */
class AboutActivity : BaseActivity<BaseViewModel<*>, ActivityAboutBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_about

    override fun initView() {
        findViewById<View>(R.id.back_button).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_app_name).text = getString(R.string.app_name)
        // The version name gets the label in front, so a versionName X shows as "版本 X".
        findViewById<TextView>(R.id.tv_version).text =
            "版本 " + packageManager.getPackageInfo(packageName, 0).versionName
    }
}
