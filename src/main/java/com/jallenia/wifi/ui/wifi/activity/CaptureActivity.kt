/*
 * Runs the camera QR scanner screen and routes each decoded result. Camera permission is requested
 * from initData, and the camera is started when that permission is granted and again on every
 * resume, then stopped in onStop. The album entry needs storage permission before it opens a
 * system image picker. resolveImagePath turns the chosen Uri into a file path, which the same
 * scanner view then decodes. Results from the camera and from the album both end in
 * onScanQRCodeSuccess. It sends Wi-Fi codes to MainActivity as a WifiObj and any other text to
 * QrcodeResultActivity, then closes this screen.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Vibrator
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.bytedance.sdk.openadsdk.adhost.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.model.WifiObj
import com.jallenia.wifi.ui.main.MainActivity
import unnamed.ActivityCaptureBinding
import unnamed.BaseViewModel
import unnamed.LogUtils
import unnamed.ToastUtils
import unnamed.UriPathUtils
import unnamed.ViewToggler
import unnamed.WifiCapabilityParser
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope

/**
 * Registers itself as the scanner view's delegate in initView, so decode results from both the
 * camera and an album image arrive in onScanQRCodeSuccess.
 */
class CaptureActivity : BaseActivity<BaseViewModel<*>, ActivityCaptureBinding>(),
    QRCodeView.Delegate {
    companion object {
        /**
         * Request code that onActivityResult matches to recognise the gallery pick; results with
         * other codes are ignored there.
         */
        const val IMAGE_REQUEST_CODE = 101
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_capture
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.title_bar).statusBarColor(R.color.cl_black_000000).init()

        val titleText = findViewById<TextView>(R.id.title_text)
        val tvRight = findViewById<TextView>(R.id.tv_right)
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        ivBack.setImageResource(R.drawable.base_ic_back_grey)
        titleText.text = "扫一扫"
        tvRight.text = "相册"
        ViewToggler.show(tvRight)
        titleText.setTextColor(ContextCompat.getColor(this, R.color.cl_white_ffffff))
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.cl_white_ffffff))
        binding.qrCodeView.setDelegate(this)

        ivBack.setOnClickListener { onBackClick(it) }
        tvRight.setOnClickListener { onAlbumClick(it) }
        binding.helpButton.setOnClickListener { onHelpClick(it) }
    }

    override fun initData() {
        requestCameraPermission()
    }

    override fun initListener() {

    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 打开相册
     */
    @SuppressLint("InlinedApi")
    private fun onAlbumClick(view: View) {
        // If storage permission is already held, the picker opens at once; otherwise it opens only
        // from onStoragePermissionResult after a grant.
        if (PermissionX.isGranted(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            pickImageFromGallery()
            return
        }
        requestStoragePermission()
    }

    /**
     * 扫码帮助信息
     */
    private fun onHelpClick(view: View) {
        startActivity(Intent(this,CaptureIntroActivity::class.java))
    }


    /*************************************************
     * 动态权限申请
     ************************************************/
    fun pickImageFromGallery() {
        val mIntent = Intent(Intent.ACTION_GET_CONTENT)
        mIntent.type = "image/*"
        startActivityForResult(mIntent, IMAGE_REQUEST_CODE)
    }

    /**
     * 相机权限申请
     */
    fun requestCameraPermission() {
        // On a grant, onCameraPermissionResult starts preview and spotting; a denial only shows a
        // toast. The explain callback passes the denied list to a dialog so the user can be asked
        // again.
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .onExplainRequestReason { scope, deniedList -> showCameraRationale(scope, deniedList) }
            .request { allGranted, grantedList, deniedList ->
                onCameraPermissionResult(allGranted, grantedList, deniedList)
            }
    }

    private fun showCameraRationale(scope: ExplainScope, deniedList: List<String>) {
        scope.showRequestReasonDialog(deniedList, "因未获取相机权限无法使用扫一扫功能，请开启", "设置", "取消")
    }

    private fun onCameraPermissionResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (allGranted) {
            // startCamera opens the preview and startSpotAndShowRect begins decoding with the scan
            // frame shown; onResume repeats the same pair.
            binding.qrCodeView.startCamera()
            binding.qrCodeView.startSpotAndShowRect()
        } else {
            ToastUtils.showToast("未获取相机权限，请重试")
        }
    }

    /**
     * 相册存储权限申请
     */
    fun requestStoragePermission() {
        PermissionX.init(this)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onExplainRequestReason { scope, deniedList -> showStorageRationale(scope, deniedList) }
            .request { allGranted, grantedList, deniedList ->
                onStoragePermissionResult(
                    allGranted,
                    grantedList,
                    deniedList
                )
            }
    }

    private fun showStorageRationale(scope: ExplainScope, deniedList: List<String>) {
        scope.showRequestReasonDialog(deniedList, "因未获取存储权限无法访问相册，请开启", "设置", "取消")
    }

    private fun onStoragePermissionResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (allGranted) {
            pickImageFromGallery()
        } else {
            ToastUtils.showToast("未获取存储权限，请重试")
        }
    }

    /*************************************************
     * 二维码解析回调
     ************************************************/
    override fun onScanQRCodeSuccess(result: String?) {
        // A null result shows a toast and returns before vibrating, so the screen stays open for
        // another scan.
        if (result == null) {
            ToastUtils.showToast("未发现二维码")
            return;
        }

        // 扫描内容可能含有Wifi密码，只记录长度
        LogUtils.d("扫描完成，结果长度：${result.length}")
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // A 100 ms vibration confirms a successful decode.
        vibrator.vibrate(100)

        //判断是否是Wifi相关二维码
        if(WifiCapabilityParser.isWifiQrcode(result)) {
            //获取wifi名称和密码
            val wifiBean = WifiCapabilityParser.parseWifiQrcode(result)
            // Maps the parsed type name to the capabilities string stored in WifiObj: WEP gives
            // "WEP", WPA gives "PSK", and any other type gives an empty string.
            val capabilities = when (wifiBean.type) {
                WifiCapabilityParser.WifiSecurityType.WEP.name -> "WEP"
                WifiCapabilityParser.WifiSecurityType.WPA.name -> "PSK"
                else -> ""
            }
            // Only the SSID, capabilities and password come from the code; the second field is
            // left empty.
            val wifiObj = WifiObj(wifiBean.ssid, "", capabilities, password = wifiBean.password)
            val intent = Intent(this, MainActivity::class.java).apply {
                // LookPasswordActivity reads a WifiObj under the same extra key.
                putExtra("business_data_wifi_obj", wifiObj)
            }
            startActivity(intent)
        } else {
            //展示解析后的二维码内容
            val intent = Intent(this, QrcodeResultActivity::class.java).apply {
                putExtra("qrcode_content", result)
            }
            startActivity(intent)
        }
        // Finishing after either branch takes the scanner off the back stack, so going back from
        // the result screen skips it; onStop and onDestroy then release the camera.
        finish()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {

    }

    override fun onScanQRCodeOpenCameraError() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or an intent with no data is ignored, and camera scanning carries on.
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val pickedImgPath = resolveImagePath(data)
            // The path is null when the Uri is none of the handled kinds; it is passed on to
            // decodeQRCode as is.
            binding.qrCodeView.decodeQRCode(pickedImgPath)
        }
    }

    override fun onDestroy() {
        // Releases the scanner view before the activity's own teardown runs.
        binding.qrCodeView.onDestroy()
        super.onDestroy()
    }

    /**
     * This runs on every resume, paired with stopCamera() in onStop, so the sequence repeats when returning
     * from the picker, help or permission screens.
     */
    override fun onResume() {
        binding.qrCodeView.startCamera()
        binding.qrCodeView.startSpotAndShowRect()
        super.onResume()
    }

    override fun onStop() {
        binding.qrCodeView.stopCamera()
        super.onStop()
    }

    // 将相册返回的Uri解析为图片文件路径
    fun resolveImagePath(data: Intent): String? {
        var picturePath: String? = null
        // A result with no Uri returns null straight away.
        val selectedImage: Uri = data.data ?: return null

        if (DocumentsContract.isDocumentUri(this, selectedImage)) {
            val wholeID = DocumentsContract.getDocumentId(selectedImage)
            if ("com.android.providers.media.documents" == selectedImage.authority) {
                // Media document IDs have the form type:id. For example, "image:42" gives the id
                // "42" and the selection "_id=42" on the external images table.
                val id = wholeID.split(":").toTypedArray()[1]

                val sel = MediaStore.Images.Media._ID + "=" + id

                picturePath = UriPathUtils.getDataColumn(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    sel
                )
            }
            else if ("com.android.providers.downloads.documents" == selectedImage.authority) {
                // Download document IDs are read as a number and appended to the public downloads
                // content Uri, whose data column is then queried.
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    java.lang.Long.valueOf(wholeID)
                )
                picturePath = UriPathUtils.getDataColumn(contentUri, null)
            }
        } else if ("content" == selectedImage.scheme) {
            // Content Uris that are not document Uris are queried for their data column directly.
            picturePath = UriPathUtils.getDataColumn(selectedImage, null)
        } else if ("file" == selectedImage.scheme) {
            // File Uris already carry the path.
            picturePath = selectedImage.path
        }

        return picturePath
    }
}
