/*
 * Shows a saved Wi-Fi network's name together with a QR code that shares the network. initParam
 * reads the WifiObj from an Intent extra. initData asks the view model for a stored password by
 * the network's MAC address. It then builds a standard Wi-Fi QR payload and encodes it to a bitmap
 * on the IO dispatcher. The scan button opens CaptureActivity.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.bytedance.sdk.openadsdk.adhost.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.model.WifiObj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import razerdp.widget.QuickPopup
import unnamed.ActivityLookPasswordBinding
import unnamed.WifiCapabilityParser
import unnamed.WifiViewModel
import com.gyf.immersionbar.ImmersionBar

/**
 * 查看密码页面
 */
class LookPasswordActivity : BaseActivity<WifiViewModel, ActivityLookPasswordBinding>() {

    /**
     * Required extra: the !! in initParam throws if the launching Intent lacks it.
     */
    private lateinit var wifiObj: WifiObj
    /**
     * Assigned only inside the password callback, so reading it before that callback runs throws.
     */
    private lateinit var qrcodeContent: String

    private var popupWindow: QuickPopup? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_look_password
    }

    override fun initParam() {
        wifiObj = intent.getParcelableExtra<WifiObj>("business_data_wifi_obj")!!
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.title_bar).statusBarDarkFont(true).init()
        val titleText = findViewById<TextView>(R.id.title_text)
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        titleText.text = "密码查看器"
        binding.tvWifiName.text = wifiObj.name

        binding.scanButton.setOnClickListener { onScanClick(it) }
        ivBack.setOnClickListener { onBackClick(it) }
    }

    override fun initData() {
        // The security type is computed once from the capabilities string, before the asynchronous
        // password lookup.
        val wifiQrcodeType = WifiCapabilityParser.parseSecurityType(wifiObj.capabilities)
        viewModel.requestWifiPassword(wifiObj.macAddress){
            // An empty lookup keeps whatever password the WifiObj already had; otherwise the first
            // entry's password is used.
            if(it.isNotEmpty()){
                wifiObj.password = it[0].password
            }
            // Wi-Fi QR payload format. Example: type WPA, password 12345678 and name Home give
            // "WIFI:T:WPA;P:12345678;S:Home;". A backslash escapes \ ; , : and " in the fields.
            val escape = { field: String? -> field.orEmpty().replace(Regex("([\\\\;,:\"])"), "\\\\$1") }
            qrcodeContent = "WIFI:T:${wifiQrcodeType.name};P:${escape(wifiObj.password)};S:${escape(wifiObj.name)};"
            //生成Wifi二维码
            binding.ivQrcode.post {
                launch {
                    // Encoding runs on the IO dispatcher; setImageBitmap then runs back in the
                    // launching coroutine's context.
                    val bitmap: Bitmap = withContext(Dispatchers.IO) {
                        QRCodeEncoder.syncEncodeQRCode(qrcodeContent, binding.ivQrcode.width)
                    }
                    binding.ivQrcode.setImageBitmap(bitmap)
                }
            }
        }
    }

    override fun initListener() {
    }

    override fun onDestroy() {
        super.onDestroy()
        popupWindow?.dismiss()
    }

    private fun onScanClick(view: View) {
        startActivity(Intent(this, CaptureActivity::class.java))
    }

    private fun onBackClick(it: View?) {
        finish()
    }

}
