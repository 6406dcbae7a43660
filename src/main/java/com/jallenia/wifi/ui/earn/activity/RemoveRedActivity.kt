/*
 * Runs a five-step red-envelope chain. initView gathers the five step views, loadData calls
 * viewModel.barrierProgress(), and the observed stormData sets the current step and redraws the
 * list. Each receiveGoldData value updates the stored points or phone-fragment progress, opens a
 * reward dialog and advances stormIndex. A tap on the current step's item, or on a dialog's reward
 * area, calls resetReward, which clears the held payload and calls viewModel.barrier() again. Both
 * dialogs are shown through a 300 ms main-thread delay and skipped once the activity is destroyed.
 */
package com.jallenia.wifi.ui.earn.activity

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.StormBean
import com.jallenia.wifi.R
import unnamed.ActivityRemoveRedBinding
import unnamed.ClickExtensions
import unnamed.DateUtils
import unnamed.KeyValueStore
import unnamed.LoginState
import unnamed.MoneyUtils
import unnamed.RemoveRedViewModel
import unnamed.RewardCalculator
import unnamed.StormAnimator
import unnamed.UserInfoManager

import java.text.NumberFormat

class RemoveRedActivity : BaseActivity<RemoveRedViewModel, ActivityRemoveRedBinding>() {
    /**
     * Latest reward payload. It is null before the first load and again after resetReward, so
     * every reader falls back to 0 or 1.
     */
    private var receiveGold: ReceiveGoldData? = null
    /**
     * Index of the current step in both rewardAmounts and stormViews. It starts from the server's
     * continuityNumber and grows by one after each reward.
     */
    private var stormIndex = 0
    private var finalDialog: Dialog? = null
    private var stormDialog: Dialog? = null
    /**
     * One base amount per step view, so index 4 is the last step. The displayed value is
     * RewardCalculator.calculate of an amount divided by 10000f.
     */
    private val rewardAmounts = arrayOf(3000, 5000, 8000, 10000, 18888)
    private val stormViews = mutableListOf<View>()

    /**
     * These keys store the month-day and user id of a fragment reward won at the last step.
     * refreshStormList reads them to show that reward again for the same user on the same day.
     */
    private val timeKey = "get_huawei_time"
    private val userIdKey = "get_huawei_userid"

    /**
     * Bound to the main looper, so the delayed dialog.show() calls run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val deviceKey = DateUtils.getCurrentDate()
    override fun getLayoutId(): Int {
        return R.layout.activity_remove_red
    }

    // ======================== 生命周期 ========================

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(findViewById<View>(com.bytedance.sdk.openadsdk.adhost.R.id.title_bar))
            .statusBarDarkFont(true)
            .init()
        findViewById<TextView>(R.id.tv_title).text = "拆红包"

        // Clearing first prevents duplicate entries. The add order must match rewardAmounts,
        // because refreshStormList indexes both lists by the same i and needs all five views.
        stormViews.clear()
        stormViews.add(binding.stormItem1)
        stormViews.add(binding.stormItem2)
        stormViews.add(binding.stormItem3)
        stormViews.add(binding.stormItem4)
        stormViews.add(binding.stormItem5)

        bindClickListeners()
    }

    override fun loadData() {
        viewModel.barrierProgress()
    }

    override fun observeData() {
        // Only stormData redraws the list directly. receiveGoldData goes through updateReward,
        // which both pays out and advances the step.
        viewModel.stormData.observe(this) { onStormChanged(it) }
        viewModel.receiveGoldData.observe(this) { onReceiveGoldLoaded(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing dialogs that are still attached keeps their windows from outliving the
        // activity.
        finalDialog?.dismiss()
        stormDialog?.dismiss()
        stormViews.clear()
        StormAnimator.stopAll()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so values changed while another screen was open show up on return.
        refreshBalance()

    }

    // ======================== ViewModel 回调 ========================

    private fun onStormChanged(bean: StormBean) {
        stormIndex = bean.continuityNumber
        refreshStormList()
    }

    private fun onReceiveGoldLoaded(data: ReceiveGoldData) {
        receiveGold = data
        updateReward()
    }

    // ======================== 点击事件 ========================

    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.iv_back)
            .setOnClickListener { onBackClicked(it) }
        binding.luckyEntry.setOnClickListener { onLuckyClicked(it) }
        binding.idiomEntry.setOnClickListener { onIdiomClicked(it) }
        binding.welfareEntry.setOnClickListener { onWelfareClicked(it) }
        binding.tvPoint.setOnClickListener { onWithdrawClicked(it) }
    }

    private fun onBackClicked(view: View) = finish()
    private fun onLuckyClicked(view: View) = startActivity(Intent(this, LuckyActivity::class.java))
    private fun onIdiomClicked(view: View) = startActivity(Intent(this, IdiomActivity::class.java))
    private fun onWelfareClicked(view: View) = startActivity(Intent(this, WelfareActivity::class.java))
    private fun onWithdrawClicked(view: View) = startActivity(Intent(this, WithDrawActivity::class.java))

    // ======================== 奖励逻辑 ========================

    private fun updateReward(isFinal: Boolean = false) {
        // With status 1 the reward counts as phone fragments: MOBILE_FRAGMENT grows by 10, for
        // example from 30 to 40, and refreshBalance shows it as 40/100. Otherwise the server's
        // point and money replace the local values and receivePoint is added to the running total.
        if (receiveGold?.status == 1) {
            val progress = KeyValueStore.get("MOBILE_FRAGMENT", 0) as Int
            KeyValueStore.put("MOBILE_FRAGMENT", progress + 10)
        } else {
            UserInfoManager.pointInfo.point =
                receiveGold?.point ?: 0
            UserInfoManager.pointInfo.money =
                receiveGold?.money.toString()
            UserInfoManager.pointInfo.receivePoint=
                UserInfoManager.pointInfo.receivePoint + (receiveGold?.receivePoint ?: 0)
        }
        refreshBalance()
        // The dialog is chosen from the index of the step just completed, before the increment
        // below. At index 4 the final dialog opens; at 0 to 3 the storm dialog opens.
        if (stormIndex == rewardAmounts.size - 1) {
            finalDialog = buildRewardDialog()
        } else {
            stormDialog = buildStormDialog()
        }

        // Every caller uses the default false. For example, a reward at step 2 opens the storm
        // dialog, then moves the list to step 3.
        if (!isFinal) {
            stormIndex++
            refreshStormList()
        }
    }

    private fun resetReward(index: Int) {
        // Clearing the payload means a dialog built before new data arrives uses the fallback
        // values, not stale ones.
        receiveGold = null
        viewModel.barrier()
    }

    private fun refreshBalance() {
        val money = UserInfoManager.pointInfo.money
        binding.tvPoint.text = UserInfoManager.pointInfo.point.toString()
        // The money string from UserInfoManager is shown with a leading ≈ and no formatting of its
        // own.
        binding.tvMoney.text = "≈$money"
        val progress = KeyValueStore.get("MOBILE_FRAGMENT", 0) as Int
        binding.tvFragmentProgress.text = "$progress/100"
    }

    // ======================== 弹窗构建 ========================
    private fun buildRewardDialog(): Dialog {
        // The dialog is created here but shown only after the 300 ms delay posted below.
        val dialog = Dialog(this, R.style.FullscreenDialog)
        val layout = LayoutInflater.from(this).inflate(R.layout.dialog_envelope_reward2, null)
        val ivClose = layout.findViewById<ImageView>(R.id.iv_close)
        val lottie = layout.findViewById<LottieAnimationView>(R.id.box_lottie)
        val ivDial = layout.findViewById<ImageView>(R.id.iv_dial)
        val tvMoney = layout.findViewById<TextView>(R.id.tv_money)

        // A fragment reward records today's month-day and the user id. This lets the last step
        // item in refreshStormList show the fragment label instead of a cash amount.
        if (receiveGold?.status == 1) {
            ivDial.setImageResource(R.mipmap.icon_mobile_sp)
            tvMoney.text = "手机碎片*10"
            KeyValueStore.put(timeKey, DateUtils.getMonthDay())
            KeyValueStore.put(userIdKey, LoginState.userId)
        } else {
            ivDial.setImageResource(R.mipmap.icon_sp)
            // receivePoint is scaled to yuan, so 5000 becomes 0.5f before MoneyUtils.format. A
            // missing payload gives 1, which becomes 0.0001f.
            tvMoney.text = "${MoneyUtils.format((receiveGold?.receivePoint ?: 1) / 10000f)}元"
        }

        ivClose.setOnClickListener { closeDialogButton(dialog, it) }
        dialog.setContentView(layout)
        // The window is resized and the animation started only once the dialog is actually on
        // screen.
        dialog.setOnShowListener { di -> setupBoxAnimation(dialog, lottie, ivDial, tvMoney, di) }
        // The dialog cannot be closed by touching outside it or pressing back; only the close
        // button dismisses it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        // The isDestroyed check keeps the dialog from showing on an activity that finished during
        // the delay.
        handler.postDelayed({ showDialogIfAlive(dialog) }, 300)

        return dialog
    }

    private fun setupBoxAnimation(dialog: Dialog, lottie: LottieAnimationView, ivDial: ImageView, tvMoney: TextView, di: DialogInterface) {
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        lottie.setAnimation("json/box.json")
        lottie.repeatCount = 0
        lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The dial image and amount appear 1200 ms after the box animation starts, so they
                // show up partway through it.
                ivDial.postDelayed({ ivDial.visibility = View.VISIBLE; tvMoney.visibility = View.VISIBLE }, 1200)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Listen before playing: a cached composition starts at once and would pass onAnimationStart by.
        lottie.playAnimation()
    }

    private fun closeDialogButton(dialog: Dialog, view: View) = dialog.dismiss()

    /**
     * Returns Unit in the destroyed case, so both branches of the expression body have the same
     * type.
     */
    private fun showDialogIfAlive(dialog: Dialog) = if (!isDestroyed) dialog.show() else Unit

    private fun buildStormDialog(): Dialog {
        val dialog = Dialog(this, R.style.FullscreenDialog)
        val layout = LayoutInflater.from(this).inflate(R.layout.dialog_remove_red_envelope, null)

        val ivClose = layout.findViewById<ImageView>(R.id.iv_close)
        val lottie = layout.findViewById<LottieAnimationView>(R.id.storm_lottie)
        val layoutStorm = layout.findViewById<LinearLayout>(R.id.layout_storm)
        val tvMoney = layout.findViewById<TextView>(R.id.tv_red_money)
        val layoutReward = layout.findViewById<RelativeLayout>(R.id.layout_reward)
        val layoutContinue = layout.findViewById<LinearLayout>(R.id.layout_continue)
        val tvCloseOnly = layout.findViewById<TextView>(R.id.tv_close_only)

        val formatter = NumberFormat.getNumberInstance().apply { maximumFractionDigits = 4 }
        // Uses the same scaling as the final dialog: receivePoint divided by 10000f, with a
        // fallback of 1.
        tvMoney.text = MoneyUtils.format((receiveGold?.receivePoint ?: 1) / 10000f)

        ivClose.setOnClickListener { closeDialogAction(dialog, it) }

        // While a later step remains (stormIndex below 4), the continue row is shown. Otherwise
        // only the plain close text is shown.
        if (stormIndex < rewardAmounts.size - 1) {
            layoutContinue.visibility = View.VISIBLE
            tvCloseOnly.visibility = View.GONE
        } else {
            layoutContinue.visibility = View.GONE
            tvCloseOnly.visibility = View.VISIBLE
        }

        // The tap happens after updateReward has already incremented stormIndex. For example, a
        // dialog from step 1 sees 2, which is below 5, so a new reward request is made.
        layoutReward.setOnClickListener { onRewardClicked(dialog, it) }

        dialog.setContentView(layout)
        dialog.setOnShowListener { di -> setupRemoveRedAnimation(dialog, lottie, layoutStorm, di) }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        handler.postDelayed({ showSecondDialogIfAlive(dialog) }, 300)

        return dialog
    }

    private fun setupRemoveRedAnimation(dialog: Dialog, lottie: LottieAnimationView, layout: LinearLayout, di: DialogInterface) {
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        lottie.setAnimation("json/remove_red.json")
        lottie.repeatCount = 0
        lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The step layout appears 200 ms after the envelope animation starts.
                layout.postDelayed({ layout.visibility = View.VISIBLE }, 200)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Listen before playing: a cached composition starts at once and would pass onAnimationStart by.
        lottie.playAnimation()
    }

    private fun onRewardClicked(dialog: Dialog, view: View) {
        // An index of 5 can only come from stormData, since updateReward increments only after
        // building a dialog. In that case the tap just closes the dialog.
        if (stormIndex < rewardAmounts.size) {
            resetReward(stormIndex)
            dialog.dismiss()
        } else dialog.dismiss()
    }

    private fun closeDialogAction(dialog: Dialog, view: View) = dialog.dismiss()

    private fun showSecondDialogIfAlive(dialog: Dialog) = if (!isDestroyed) dialog.show() else Unit

    // ======================== 刷新 UI ========================

    @SuppressLint("SetTextI18n")
    private fun refreshStormList() {
        // Each step is drawn as done, current or upcoming by comparing i with stormIndex. Each of
        // the five indices picks exactly one branch.
        for (i in rewardAmounts.indices) {
            when {
                // A done step gets the plain background at 70% alpha. A done last step also
                // reveals the final reward summary under it.
                i < stormIndex -> {
                    stormViews[i].setBackgroundResource(R.drawable.dialog_bg)
                    if (i != stormViews.size - 1) stormViews[i].setBackgroundResource(R.drawable.dialog_bg)
                    else {
                        stormViews[i].setBackgroundResource(R.drawable.dialog_bg_end_no)
                        val lastDate = KeyValueStore.getString(timeKey)
                        val lastUserId = KeyValueStore.getString(userIdKey)
                        // The fragment label shows only if today's month-day and the logged-in
                        // user both match the values saved when the fragment was won. Otherwise it
                        // shows the cash value of rewardAmounts[4], which is 18888, after
                        // calculate and division by 10000f.
                        if (lastDate == DateUtils.getMonthDay() && lastUserId == LoginState.userId) {
                            binding.tvFinalReward.text = "手机碎片 x 10"
                            binding.ivFinalReward.setImageResource(R.mipmap.icon_mobile_sp)
                        } else {
                            binding.tvFinalReward.text = "${MoneyUtils.format(RewardCalculator.calculate(rewardAmounts[i]) / 10000f)}元"
                            binding.ivFinalReward.setImageResource(R.mipmap.icon_lucky_sp)
                        }
                        binding.tvFinalReward.visibility = View.VISIBLE
                        binding.ivFinalReward.visibility = View.VISIBLE
                        binding.ivFinalReward.alpha = 0.3f
                    }
                    // 255 * 0.7f is 178.5, which toInt() truncates to 178.
                    stormViews[i].background.alpha = (255 * 0.7f).toInt()
                    StormAnimator.dim(stormViews[i])
                }

                // The current step is highlighted at full opacity. The last step uses its own end
                // drawable.
                i == stormIndex -> {
                    if (i != stormViews.size - 1) stormViews[i].setBackgroundResource(R.drawable.dialog_bule_bg)
                    else stormViews[i].setBackgroundResource(R.drawable.dialog_bule_end_bg)
                    StormAnimator.highlight(stormViews[i])
                    stormViews[i].background.alpha = 255
                }

                else -> {
                    if (i != stormViews.size - 1) stormViews[i].setBackgroundResource(R.drawable.dialog_bule_bg)
                    else stormViews[i].setBackgroundResource(R.drawable.dialog_bule_end_bg)
                    StormAnimator.dim(stormViews[i])
                    stormViews[i].background.alpha = 255
                }
            }

            // Only the first four items get an amount label. The last item's reward is shown
            // through tvFinalReward and ivFinalReward instead.
            if (i != stormViews.size - 1)
                stormViews[i].findViewById<TextView>(R.id.tv_amount).text =
                    MoneyUtils.format((RewardCalculator.calculate(rewardAmounts[i]) / 10000f))

            // The listener is set again on every redraw. Because it compares i with stormIndex
            // when tapped, only the current step's item calls resetReward.
            ClickExtensions.setClickListener(stormViews[i], 2000) {
                if (i == stormIndex) {
                    resetReward(i)
                }
            }
        }
    }
}
