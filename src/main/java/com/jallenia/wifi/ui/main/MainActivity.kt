/*
 * Builds the main screen: a ViewPager2 whose two pages are the WiFi and "我的" fragments, with a
 * hand-built tab strip in tabLayout. initTabs fills three parallel lists, and initView turns each
 * entry into one tab view and then attaches the adapter. Tab clicks, page swipes and incoming
 * intents all go through selectTab or onPageSelected to updateTabStates, which toggles isSelected
 * so the selector drawables switch. The ad SDK config callback is registered at start, registered
 * again on resume while the config is not loaded, and unregistered on destroy.
 */
package com.jallenia.wifi.ui.main

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.msdk.api.TTMediationAdSdk
import com.bytedance.msdk.api.TTSettingConfigCallback
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.model.WifiObj
import com.jallenia.wifi.R
import unnamed.AppDialogs
import unnamed.KeyValueStore
import unnamed.MainShutdownTask
import unnamed.MainStartupTask
import unnamed.MainTabBinding
import unnamed.MineFragment
import unnamed.ReceiveGoldViewModel
import unnamed.WifiFragment

class MainActivity : BaseActivity<ReceiveGoldViewModel, MainTabBinding>() {
    private lateinit var wifiFragment: WifiFragment

    private var activeDialog: Dialog? = null
    private var secondaryDialog: Dialog? = null

    /**
     * tabFragments, tabTitles and tabIconResIds must have equal length and order, because
     * createTabView reads titles and icons by fragment index.
     */
    private lateinit var tabFragments: List<Fragment>
    private lateinit var tabTitles: List<String>
    private lateinit var tabIconResIds: List<Int>

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initDataObserver() {
        //接收金币的结果回调
        getViewModel().receiveGoldLiveData.observe(this) { data ->
            handleGoldData(data)
        }
    }

    override fun initData() {
        //注册穿山甲广告配置加载回调
        TTMediationAdSdk.registerConfigCallback(configCallback)

        KeyValueStore.put("is_new_user", false)
        MainStartupTask.run()
    }

    override fun initView() {
        initTabs()

        // 自定义 Tab 布局
        for (i in tabFragments.indices) {
            val tabView = createTabView(i)
            // 将自定义 View 添加到对应的 Tab 容器中
            getBinding().tabLayout.addView(tabView)
        }

        // 默认选中第一个
        selectTab(0)

        // 预加载所有tab的Fragment
        if (tabFragments.isNotEmpty()) {
            // With two tabs the limit is 2, so both fragments are created and kept alive rather
            // than built on first swipe.
            getBinding().viewPager.offscreenPageLimit = tabFragments.size //预加载
        }

        val baseFragmentPagerAdapter =
            object : FragmentStateAdapter(this@MainActivity) {
                override fun getItemCount(): Int = tabFragments.size
                override fun createFragment(position: Int) =
                    tabFragments[position]

            }
        getBinding().viewPager.adapter = baseFragmentPagerAdapter

        //注册ViewPager滚动监听
        getBinding().viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabStates(position)
            }
        })
    }

    override fun loadData() {

    }

    /**
     * The view is inflated without a parent, so its LinearLayout params are set here. Zero width
     * plus weight 1 splits the strip equally, for example two tabs each take half.
     */
    private fun createTabView(index: Int): View {
        val tabView = layoutInflater.inflate(R.layout.layout_custom_tab, null)

        // 1. 设置布局参数 (权重平分)
        tabView.layoutParams = LinearLayout.LayoutParams(
            0, // 宽度为 0
            LinearLayout.LayoutParams.MATCH_PARENT
        ).apply { weight = 1f }

        val iconView = tabView.findViewById<View>(R.id.iv_icon) as ImageView
        val tvTitle = tabView.findViewById<TextView>(R.id.tv_title)

        iconView.setImageResource(tabIconResIds[index])
        tvTitle.text = tabTitles[index]

        // 如果是第一个Tab，手动设置一次 isSelected
        if (index == 0) {
            // Needed because selectTab(0) in initView returns early: the pager's currentItem is
            // already 0, so updateTabStates never marks the first tab.
            iconView.isSelected = true
            tvTitle.isSelected = true
        }

        // 2. 设置点击事件
        tabView.setOnClickListener { selectTab(index) }

        return tabView
    }
    private fun selectTab(index: Int) {
        // Skipping the current page makes repeated clicks a no-op. Calling updateTabStates again
        // after onPageSelected is harmless because it only sets flags.
        if (index == getBinding().viewPager.currentItem) return
        getBinding().viewPager.setCurrentItem(index, false)
        updateTabStates(index)
    }

    private fun updateTabStates(selectedIndex: Int) {
        for (i in tabFragments.indices) {
            // This relies on tabLayout's children being exactly the tab views in tab order. Any
            // extra child would shift the indices.
            val tabView = getBinding().tabLayout.getChildAt(i)
            val iconView = tabView.findViewById<ImageView>(R.id.iv_icon)
            val tvTitle = tabView.findViewById<TextView>(R.id.tv_title)

            // 设置选中状态。
            // 这里的逻辑是：当设置 isSelected = true 时，
            // 对应的 Drawable 中选中状态 (selected="true") 的项就会显示。
            val isSelected = i == selectedIndex
            iconView.isSelected = isSelected
            tvTitle.isSelected = isSelected
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // 处理 Tab 跳转
        val tabIndex = intent.getIntExtra("business_data_tab", 0)
        selectTab(tabIndex)

        val wifiObj = (intent.getParcelableExtra<WifiObj>("business_data_wifi_obj"))

        if (wifiObj != null){
            // The WifiObj reaches wifiFragment one second later through the decor view's message
            // queue, not during onNewIntent.
            window.decorView.postDelayed({
                wifiFragment.setWifiObj(wifiObj)
            },1000)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!TTMediationAdSdk.configLoadSuccess()) {
            TTMediationAdSdk.registerConfigCallback(configCallback)
        }
    }

    /**
     * 退出APP时的提示框
     */
    private fun showExitDialog() {
        // Any previous exit dialog is dismissed before the reference is replaced, so repeated back
        // presses never stack dialogs.
        if (activeDialog?.isShowing == true)
            activeDialog?.dismiss()
        activeDialog = AppDialogs.showExitDialog(this)
    }

    /**
     * super is not called, so the back key never closes the activity directly; the exit dialog is
     * shown instead.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps dialogs from outliving the activity's window.
        activeDialog?.dismiss()
        secondaryDialog?.dismiss()
        // 移除配置加载回调
        TTMediationAdSdk.unregisterConfigCallback(configCallback)
        MainShutdownTask.run()
    }

    private fun initTabs() {
        // After a recreation the pager shows the restored page ("f0"), not a new instance.
        this@MainActivity.wifiFragment = supportFragmentManager.findFragmentByTag("f0") as? WifiFragment ?: WifiFragment.newInstance()
        this@MainActivity.tabIconResIds = listOf(
            R.drawable.wifi_home_tab_icon_selector,
            R.drawable.mine_tab_icon_selector
        )
        this@MainActivity.tabTitles = listOf("WiFi", "我的")
        this@MainActivity.tabFragments =
            listOf(wifiFragment, MineFragment.newInstance())
    }

    /**
     * A single instance is kept so that the object registered in initData and onResume is the same
     * one unregistered in onDestroy.
     */
    private val configCallback = TTSettingConfigCallback {
    }

    private fun handleGoldData(data: ReceiveGoldData?) {

    }

    companion object
}
