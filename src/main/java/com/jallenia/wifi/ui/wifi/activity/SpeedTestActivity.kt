/*
 * Runs a timed network test screen: a ping for average latency, then an Aria download and an Aria
 * upload, keeping the peak speed each running callback reports. startTestSpeed resets the results
 * and posts the stages to a main-looper Handler at 3, 9 and 15 seconds. Each stage stops the
 * previous transfer and shows its recorded peak. The idle flag sets the button label and what a
 * tap does. onDestroy cancels pending stages, kills the ping and unregisters from Aria.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.arialyy.annotations.Download
import com.arialyy.annotations.Upload
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.arialyy.aria.core.task.UploadTask
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.base.base.BaseActivity
import com.jallenia.wifi.R
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivitySpeedTestBinding
import unnamed.WifiViewModel
import unnamed.ClickExtensions
import unnamed.LogUtils
import unnamed.TransferTestHelper
import unnamed.WifiCapabilityParser

/**
 * 网速测试
 */
class SpeedTestActivity :BaseActivity<WifiViewModel, ActivitySpeedTestBinding>() {
    /**
     * All staged steps go through this one handler so onDestroy can cancel them together with
     * removeCallbacksAndMessages(null).
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Kept as a field so startDownloadTest and onDestroy can kill a ping that is still running.
     */
    private var pingProcess: java.lang.Process? = null
    private var maxDownloadSpeed = 0L//正在下载的最大值
    private var maxUploadSpeed = 0L//正在上传的最大值

    /**
     * True while a test is running, when the button reads "停止测速" and a tap closes the screen;
     * finishUploadTest sets it false.
     */
    private var idle = true
    private var downloadSpeedText = ""
    private var uploadSpeedText = ""

    /**
     * Returns "" when no line contains "avg" or ping fails. For "rtt min/avg/max/mdev =
     * 12.3/15.6/20.1/3.2 ms" the first "/" at or after index 20 is at 27, and the text up to the
     * next "." is "15", so it returns "15ms".
     */
    private suspend fun getNetworkDelay(): String? {
        var avg = ""
        var reader: BufferedReader? = null
        runCatching {
            withContext(Dispatchers.IO) {
                pingProcess = Runtime.getRuntime().exec("/system/bin/ping -c 3 " + TransferTestHelper.serverHost("www.baidu.com"))
                reader = BufferedReader(InputStreamReader(pingProcess?.getInputStream()))
                var output: String? = null
                // Assigns each line to output and stops at end of stream.
                while (reader!!.readLine().also {
                        output = it
                    } != null) {
                    val line = output ?: continue
                    if (line.contains("avg")) {
                        val temp =
                            line.indexOf("/", 20)//从第20个字符开始查找 / 字符
                        avg =
                            line.substring(temp + 1, line.indexOf(".", temp)) + "ms" //在两个字符之间截取平均时间
                    }
                }
            }
        }.onSuccess {
            runCatching { reader?.close() }
            pingProcess?.destroy()
        }.onFailure {
            LogUtils.e(it.toString())
            runCatching { reader?.close() }
            pingProcess?.destroy()
        }
        return avg
    }

    @Download.onTaskRunning
    fun updateDownloadSpeed(downloadTask: DownloadTask) {
        // Only a strictly higher speed replaces the peak, so if every report is 0 the text stays
        // empty and the stage shows "不给力".
        if (maxDownloadSpeed < downloadTask.speed) {
            maxDownloadSpeed = downloadTask.speed
            downloadSpeedText = downloadTask.convertSpeed
        }
        // Long integer division scales speed against 30 MB/s before toFloat. For 3 MB/s (3145728
        // B/s), 314572800 / 1024 = 307200, then / 31457280 = 9, so the dial gets 9.0, not 9.77.
        val speedPercent = (downloadTask.speed.times(100) / 1024 / (1024 * 30)).toFloat()
        mDataBinding.speedoMeterV.setPercent(speedPercent)
    }

    @Upload.onTaskRunning
    fun updateUploadSpeed(uploadTask: UploadTask) {
        if (maxUploadSpeed < uploadTask.speed) {
            maxUploadSpeed = uploadTask.speed
            uploadSpeedText = uploadTask.convertSpeed
        }
        // Same 30 MB/s scale as the download dial.
        val speedPercent = (uploadTask.speed.times(100) / 1024 / (1024 * 30)).toFloat()
        mDataBinding.speedoMeterV.setPercent(speedPercent)
    }

    /**
     * Clears the peaks and labels so a rerun does not show the previous run's results.
     */
    private fun startTestSpeed() {
        maxDownloadSpeed = 0
        maxUploadSpeed = 0
        downloadSpeedText = ""
        uploadSpeedText = ""
        mDataBinding.networkPingTv.text = "--"
        mDataBinding.downloadSpeedTv.text = "--/s"
        mDataBinding.uploadSpeedTv.text = "--/s"
        mDataBinding.testStatusTv.text = "正在检测网络延时"
        // The latency label updates whenever ping returns, independent of the handler timeline.
        launch {
            mDataBinding.networkPingTv.text=getNetworkDelay()
        }

        handler.postDelayed({
            startDownloadTest()
        }, 3000)
        handler.postDelayed({
            startUploadTest()
        }, 9000)
        handler.postDelayed({
            finishUploadTest()
        }, 15000)
    }

    private fun startDownloadTest() {
        // Kills a ping still running at the 3 second mark so it does not overlap the download.
        pingProcess?.destroy()
        mDataBinding.testStatusTv.text = "正在检测下载速度"
        TransferTestHelper.startDownload(
            this,
            "https://resource.speedtest-host.example/download_test",
            "download_test"
        )
    }

    private fun startUploadTest() {
        // Stopping the download ends its running callbacks, so the peak is final before it is
        // shown.
        Aria.download(this).stopAllTask()
        if (downloadSpeedText.isEmpty()) {
            mDataBinding.downloadSpeedTv.text = "不给力"
        } else {
            mDataBinding.downloadSpeedTv.text = downloadSpeedText
        }
        mDataBinding.testStatusTv.text = "正在检测上传速度"
        mDataBinding.speedoMeterV.setPercent(0f)//速度表刻盘归零
        val url: String = "https://wifi-api-cdn.speedtest-host.example/" + "/messages/upload"
        //设置上传任务
        TransferTestHelper.startUpload(this, url, "download_test")
    }

    private fun finishUploadTest() {
        Aria.upload(this).removeAllTask(true)
        if (uploadSpeedText.isEmpty()) {
            mDataBinding.uploadSpeedTv.text = "不给力"
        } else {
            mDataBinding.uploadSpeedTv.text = uploadSpeedText
        }

        mDataBinding.testStatusTv.text = "检测完成"
        mDataBinding.speedoMeterV.setPercent(0f)//速度表刻盘归零
        // Marks the run finished so the button offers a new test.
        idle = false
        updateTestButton()
    }

    private fun updateTestButton() {
        if (idle) {
            mDataBinding.tvTest.text = "停止测速"
        } else {
            mDataBinding.tvTest.text = "开始测速"
        }
    }

    /**
     * Registering lets the annotated running callbacks receive task updates. Leftover tasks are
     * cleared so they do not feed the peaks.
     */
    override fun initAria() {
        Aria.download(this).register()
        Aria.upload(this).register()
        Aria.download(this).removeAllTask(true)
        Aria.upload(this).removeAllTask(true)
    }

    override fun initListener() {
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(R.id.title_bar)
            .init()
        val backIv = findViewById<ImageView>(R.id.back_iv)
        val tvTitle = findViewById<TextView>(R.id.titleTv)
        tvTitle.text = WifiCapabilityParser.getWifiName()

        updateTestButton()
        // While a test runs, a tap closes the screen. Otherwise it starts a new run.
        ClickExtensions.setClickListener(mDataBinding.tvTest, ClickExtensions.DEFAULT_INTERVAL) {
            if (idle) {
                finish()
            } else {
                idle = true
                updateTestButton()
                startTestSpeed()
            }
        }
        backIv.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Pending stages are removed first so none of them runs against the torn-down screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        pingProcess?.destroy()
        Aria.download(this).removeAllTask(true)
        Aria.upload(this).removeAllTask(true)
        Aria.download(this).unRegister()
        Aria.upload(this).unRegister()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_speed_test
    }

    /**
     * The first test starts here, together with the banner.
     */
    override fun initAd() {
        val bannerView = mDataBinding.adView
        showBannerAd(bannerView)
        startTestSpeed()
    }

    companion object

}
