/*
 * Drives a lottery wheel screen with eight prize cells around a centre button, a progress bar for
 * collected shards, a scrolling marquee and an optional ad. initView binds the cells and the click
 * handler, and initData fills the marquee and cells and asks the view model for draw info.
 * observeData routes luckData into updateLuckDisplay and luckResult into onGetLuckResult. A draw
 * disables the button, the result sets currentIndex, and playSpinAnimation moves the highlight
 * from startIndex to that cell before the reward dialog opens. A Timer counts down the wait
 * between draws, and onDestroy cancels the animator, the timer and the ad.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseVmDbFragment
import com.jallenia.base.data.bean.GetLuckBean
import com.jallenia.base.data.bean.LuckBean
import com.jallenia.wifi.R
import java.util.Random
import java.util.Timer
import java.util.TimerTask

/**
 * 抽奖界面fragment
 */
class LuckWheelFragment : BaseVmDbFragment<LuckWheelViewModel, LuckWheelBinding>() {

    /**
     * startIndex is the cell where the last spin stopped and where the next one begins;
     * currentIndex is the lit cell, 0..7.
     */
    private var startIndex: Int = 0
    private var currentIndex: Int = 0
    /**
     * Both are created together in startCountdown and cleared together in stopTimers; both being
     * null is what allows a new countdown.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var animator: ValueAnimator? = null

    private lateinit var luckButton: View
    private lateinit var luckNum: TextView
    private lateinit var iconLeft: ImageView
    /**
     * Key of a stored flag. A tap with no draws left sets it to 1, and a draw or a positive
     * remaining count sets it back to 0. While it is above 0, the display offers one draw.
     */
    private val luckNumKey = "luck_num"

    /**
     * Position i matches prizeValues[i] and the index returned by a draw.
     */
    private var luckViews: ArrayList<View> = arrayListOf<View>()
    /**
     * Even positions are coin amounts and odd positions are shard counts; refreshPrizeViews and
     * buildScrollText both rely on that parity.
     */
    private val prizeValues = arrayOf(
        1000, 1, 2000, 2, 3000, 5, 4000, 10
    )

    /**
     * Full laps of eight cells added to every spin before it lands.
     */
    private val spinRounds = 3
    private var luckText: String = ""
    /**
     * The progress bar is filled from luckData only on the first update; later changes come from
     * draw results.
     */
    private var firstLoad = true


    /**
     * Clears both fields so startCountdown's null check can schedule a fresh countdown.
     */
    private fun stopTimers() {
        timerTask?.cancel()
        timerTask = null
        timer?.cancel()
        timer = null
    }

    private fun initViews() {
        val lottery = mDataBinding.viewLottery
        luckViews.clear()
        luckViews.add(lottery.findViewById(R.id.rl_item0))
        luckViews.add(lottery.findViewById(R.id.rl_item1))
        luckViews.add(lottery.findViewById(R.id.rl_item2))
        luckViews.add(lottery.findViewById(R.id.rl_item3))
        luckViews.add(lottery.findViewById(R.id.rl_item4))
        luckViews.add(lottery.findViewById(R.id.rl_item5))
        luckViews.add(lottery.findViewById(R.id.rl_item6))
        luckViews.add(lottery.findViewById(R.id.rl_item7))
        // The ninth cell is the draw button; it is not in luckViews, so the spin highlight never
        // lands on it.
        luckButton = lottery.findViewById(R.id.rl_item8)
        luckNum = lottery.findViewById(R.id.tv_des_item8)
        iconLeft = lottery.findViewById(R.id.iv_icon_left)
        ButtonAnimator.startBreathing(luckButton)
    }

    private fun buildScrollText(): String {
        // Picks 0..7. An odd index gives the shard text, and an even one gives a coin line, e.g. 4
        // gives 3000.
        val index = Random().nextInt(8)
        return if (index in arrayOf(1, 3, 5, 7)) {
            "恭喜用户${PhoneNumberMasker.maskPhoneNumber()}集齐手机碎片成功兑换华为P40一台"
        } else {
            "恭喜${PhoneNumberMasker.maskPhoneNumber()}获得${prizeValues[index]}金币"
        }
    }

    private fun setupAd() {
        if (AdConfig.isEnabled()) {
            (requireActivity() as BaseActivity<*, *>).loadAd(mDataBinding.llAdContent)
        } else {
            mDataBinding.llAdContent.visibility = View.GONE
        }
    }

    private fun setupClickListeners() {
        // Checks run in order: network, daily limit, waiting slot, then remaining draws. Each
        // failed check shows a toast and returns.
        ClickExtensions.setClickListener(luckButton, ClickExtensions.DEFAULT_INTERVAL) {
            if (!NetworkInitializer.isConnected()) {
                ToastUtils.show("当前网络不佳~")
                return@setClickListener
            }
            val data = mViewModel.luckData.value
            if ((data?.todayLeftNumber ?: 0) <= 0) {
                ToastUtils.show("今日次数用完")
                return@setClickListener
            } else if ((data?.timeSlot ?: 0) > 0) {
                ToastUtils.show("稍后再来吧~")
                return@setClickListener
            }
            val num = KeyValueStore.getInt(luckNumKey, 0)
            // With no draws left and the flag at 0, the tap stores 1 and reloads instead of
            // drawing. The display then shows one draw once the wait is over, so the next tap
            // draws.
            if ((data?.remainNumber ?: 0) <= 0 && num <= 0) {
                KeyValueStore.putInt(luckNumKey, 1)
                mViewModel.loadLuckInfo()
            } else {
                // 先设置按钮不可点击，以防用户二次点击，等于说一次一次的减次数
                luckButton.isClickable = false
                // The callback re-enables the button; the end of the spin animation also does.
                mViewModel.drawLuck() {
                    luckButton.isClickable = true
                }
            }
        }
        mDataBinding.btnShards.setOnClickListener {
            showNotEnoughShards(it)
        }
    }

    private fun showNotEnoughShards(view: View) {
        ToastUtils.show("碎片不足")
    }

    private fun setupMarquee() {
        val stringBuffer = StringBuffer()
        // 0..20 gives 21 entries with 20 separators between them and none after the last.
        for (i in 0..20) {
            stringBuffer.append(buildScrollText())
            if (i != 20) stringBuffer.append("       ")
        }
        luckText = stringBuffer.toString()
        mDataBinding.tvMarquee.text = luckText
    }

    private fun updateProgress(progress: Int?) {
        // The max is fixed at 100, so progress reads as a count out of 100. The number is coloured
        // through an HTML font tag before "/100".
        mDataBinding.progressBar.max = 100
        mDataBinding.progressBar.progress = progress ?: 0
        val text = Html.fromHtml("<font color='#FF5656'>${progress}</font>/100")
        mDataBinding.tvProgress.text = text
        ProgressReporter.report(progress ?: 0)
    }

    @SuppressLint("SetTextI18n")
    private fun startCountdown(textView: TextView) {
        // Without ads no countdown runs; the label just reports the draws as used up.
        if (!AdConfig.isEnabled()) {
            luckNum.text = "次数用完"
            return
        }
        val data = mViewModel.luckData.value
        // Only one countdown runs at a time; updates arriving while it runs start nothing.
        if (timer == null && timerTask == null) {
            timer = Timer()
            timerTask = object : TimerTask() {
                override fun run() {
                    if (context == null) return
                    // Each tick reads timeSlot from the captured LuckBean and pads minutes and
                    // seconds to two digits, e.g. 125 becomes "02:05".
                    val leftTime = data?.timeSlot ?: 0
                    var min = (leftTime / 60).toString()
                    var sec = (leftTime % 60).toString()
                    if (min.length == 1) {
                        min = "0" + min
                    }
                    if (sec.length == 1) {
                        sec = "0" + sec
                    }
                    val activity = activity ?: return
                    activity.runOnUiThread {
                        data ?: return@runOnUiThread
                        // Above zero, the tick decrements timeSlot on the UI thread, so the next
                        // tick reads one second less. At zero it shows the icon, reloads if online
                        // and stops the timer.
                        if (leftTime > 0) {
                            data.timeSlot = data.timeSlot.minus(1)
                            textView.text = "$min:$sec"
                        } else {
                            iconLeft.visibility = View.VISIBLE
                            if (NetworkInitializer.isConnected()) {
                                mViewModel.loadLuckInfo()
                            } else {
                                ToastUtils.show("当前网络不佳~")
                            }
                            stopTimers()
                        }
                    }
                }
            }
            // The first tick runs at once, then every 1000 ms on the timer's own thread, hence the
            // hop to the UI thread.
            timer?.schedule(timerTask, 0, 1000)
        }
    }

    private fun refreshPrizeViews() {
        for (index in luckViews.indices) {
            val itemView = luckViews[index]
            val prizeName = itemView.findViewById<TextView>(R.id.tv_des_item)
            val prizeImg = itemView.findViewById<ImageView>(R.id.iv_icon)
            val prizeSelected = itemView.findViewById<ImageView>(R.id.iv_selected)
            if (index in arrayOf(1, 3, 5, 7)) {
                prizeName.text = "手机碎片X${prizeValues[index]}"
                prizeImg.setImageResource(R.mipmap.icon_idiom_question)
            } else {
                prizeName.text = "金币${NumberUtil.formatNumber(prizeValues[index])}"
                prizeImg.setImageResource(R.mipmap.icon_100_coin)
            }
            if (index == currentIndex) {
                prizeSelected.visibility = View.VISIBLE
            } else {
                prizeSelected.visibility = View.GONE
            }
        }
    }

    private fun playSpinAnimation(onEnd: () -> Unit) {
        // Runs from startIndex to three laps plus the target. E.g. startIndex 2 and currentIndex 5
        // run 2..29, each value modulo 8 picks the lit cell, and the spin ends on 29 % 8 = 5.
        animator = ValueAnimator.ofInt(startIndex, spinRounds * 8 + currentIndex).apply {
            duration = 2000
            addUpdateListener {
                val value = it.animatedValue as Int
                // Clears the old cell's marker before moving currentIndex, so exactly one marker
                // stays lit.
                luckViews[currentIndex].findViewById<ImageView>(R.id.iv_selected).visibility = View.GONE
                currentIndex = value % 8
                luckViews[currentIndex].findViewById<ImageView>(R.id.iv_selected).visibility = View.VISIBLE
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Keeps the landing cell so the next spin continues from it.
                    startIndex = currentIndex
                    onEnd()
                    luckButton.isClickable = true
                }
            })
        }
        animator?.start()
    }

    private fun onGetLuckResult(data: GetLuckBean) {
        // Must be set before the animator is built so the end value lands on the prize; the update
        // listener then rewrites it during the run.
        currentIndex = data.index
        playSpinAnimation {
            AppDialogs.showBarrierRewardDialog(requireActivity(), data) {
                if (data.mobileFragment > 0) {
                    updateProgress(data.mobileFragment)
                }
            }
        }
        // The flag reset and the reload happen at once, while the spin is still running.
        KeyValueStore.putInt(luckNumKey, 0)
        mViewModel.loadLuckInfo()
    }

    private fun updateLuckDisplay(data: LuckBean) {
        if (firstLoad) {
            updateProgress(data.mobileFragment)
        }
        firstLoad = false
        // Covers three cases: the daily limit is reached; no draws are left, where with ads a
        // countdown, the stored flag or a "get draws" prompt applies; or the remaining count is
        // shown and the flag cleared.
        when {
            data.todayLeftNumber <= 0 -> {
                luckNum.text = "今日次数用完"
                iconLeft.visibility = View.GONE
            }

            data.remainNumber <= 0 -> {
                if (AdConfig.isEnabled()) {
                    if (data.timeSlot > 0) {
                        iconLeft.visibility = View.GONE
                        startCountdown(luckNum)
                    } else {
                        val num = KeyValueStore.getInt(luckNumKey, 0)
                        if (num > 0) {
                            luckNum.text = "剩余1次"
                            iconLeft.visibility = View.GONE
                        } else {
                            luckNum.text = "获取次数"
                            iconLeft.visibility = View.VISIBLE
                        }
                    }
                } else {
                    luckNum.text = "次数用完"
                }
            }

            else -> {
                KeyValueStore.putInt(luckNumKey, 0)
                luckNum.text = "剩余${data.remainNumber}次"
                iconLeft.visibility = View.GONE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_lucky
    }

    override fun observeData() {
        mViewModel.luckData.observe(this) { data ->
            updateLuckDisplay(data)
        }
        mViewModel.luckResult.observe(this) {
            onGetLuckResult(it)
        }
    }

    override fun initView() {
        initViews()
        setupClickListeners()
    }

    override fun initData() {
        setupMarquee()
        mViewModel.loadLuckInfo()
        refreshPrizeViews()
        setupAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed before cancel, so the end callback that cancel fires does not open
        // the dialog or touch views after destruction.
        animator?.run {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
        ButtonAnimator.stopBreathing(luckButton)
        animator = null
        // Stops the countdown so no tick posts UI work after destruction.
        stopTimers()
        AdManager.release()
    }
}
