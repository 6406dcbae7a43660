/*
 * Shows lotteries on a two-page pager with matching tabs and a scrolling line of winner messages.
 * initData first builds the marquee HTML, then asks the view model to load lotteries. Each
 * LiveData result is tagged by state and split into an active page (ongoing, then not started) and
 * an ended page. It is handed to the pager adapter along with the marquee text. Tab clicks and
 * page swipes both go through switchTab, which restyles the two tab labels so tab and page stay in
 * step. The adapter is released and dropped in onDestroy.
 */
package com.jallenia.wifi.ui.earn.activity;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.openadsdk.adhost.R;
import com.jallenia.base.base.BaseActivity;
import com.jallenia.base.data.bean.LotteryData;

import java.util.ArrayList;
import java.util.Random;

import kotlin.collections.ArraysKt;
import com.gyf.immersionbar.ImmersionBar;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PhoneNumberMasker;
import unnamed.WelfareBinding;
import unnamed.WelfarePagerAdapter;
import unnamed.WelfareViewModel;

public final class WelfareActivity extends BaseActivity<WelfareViewModel, WelfareBinding> {
    
    /**
     * Set to null in onDestroy, which is why showLotteries checks it before use.
     */
    public WelfarePagerAdapter pagerAdapter = new WelfarePagerAdapter();
    /**
     * Filled by buildMarqueeHtml; showLotteries renders it as HTML each time lotteries arrive.
     */
    public String marqueeHtml = "";

    public final void bindClickListeners() {
        final var activity = this;
        var backIcon = (ImageView) activity.findViewById(R.id.iv_left_icon);
        backIcon.setOnClickListener(view -> onBackClick(activity, view));
        activity.getDataBinding().tabZeroView.setOnClickListener(view -> onTabZeroClick(activity, view));
        activity.getDataBinding().tabOneView.setOnClickListener(view -> onTabOneClick(activity, view));
    }

    public final void buildMarqueeHtml() {
        StringBuffer stringBuffer = new StringBuffer();
        int i = 0;

        // Runs for i from 0 to 20, giving 21 messages with a run of twelve non-breaking spaces
        // between neighbours and none after the last.
        do {
            stringBuffer.append((CharSequence)this.buildWinnerMessage());
            if (i != 20) {
                stringBuffer.append((CharSequence)"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
            }
            ++i;
        } while(i <= 20);

        String html = stringBuffer.toString();
        Intrinsics.checkNotNullExpressionValue(html, "stringBuffer.toString()");
        this.marqueeHtml = html;
    }

    public final String buildWinnerMessage() {
        // nextInt(8) yields 0 to 7. The odd values 1, 3, 5 and 7 pick the first template and the
        // even ones the second, so each appears with odds of one half. Both templates embed a
        // masked number from PhoneNumberMasker and an HTML font colour tag.
        int index = (new Random()).nextInt(8);
        return ArraysKt.contains(new Integer[]{1, 3, 5, 7}, index) ? "恭喜用户" + PhoneNumberMasker.INSTANCE.maskPhoneNumber() + "获得<font color='#FFEA14'>华为P40</font>一台" : "恭喜" + PhoneNumberMasker.INSTANCE.maskPhoneNumber() + "获得<font color='#FFEA14'>100元</font>话费";
    }

    /**
     * Only 0 and 1 are handled; any other index leaves both labels unchanged. The selected label
     * gets its tab background and the selected colour, and the other loses its background
     * (resource 0) and takes the normal colour.
     */
    public final void switchTab(int index) {
        switch (index) {
            case 0:
                var zeroTab = (TextView)this.findViewById(R.id.tabZeroText);
                zeroTab.setBackgroundResource(R.drawable.ic_lottery_tab_0);
                zeroTab.setTextColor(this.getResources().getColor(R.color.lottery_tab_selected));
                TextView oneTab = (TextView)this.findViewById(R.id.tabOneText);
                oneTab.setBackgroundResource(0);
                oneTab.setTextColor(this.getResources().getColor(R.color.lottery_tab_normal));
                break;
            case 1:
                TextView zeroTabView = (TextView)this.findViewById(R.id.tabZeroText);
                zeroTabView.setBackgroundResource(0);
                zeroTabView.setTextColor(this.getResources().getColor(R.color.lottery_tab_normal));
                TextView oneTabView = (TextView)this.findViewById(R.id.tabOneText);
                oneTabView.setBackgroundResource(R.drawable.ic_lottery_tab_1);
                oneTabView.setTextColor(this.getResources().getColor(R.color.lottery_tab_selected));
        }

    }

    public final void showLotteries(LotteryData resp) {
        ArrayList groups = new ArrayList();
        ArrayList activeItems = new ArrayList();

        // Items are tagged in place (1 ongoing, 0 not started, 2 ended), so each keeps its state
        // after the lists are merged.
        for (LotteryData.LotteryItem lotteryItem : resp.getOngoingLotteryVoList()) {
            lotteryItem.setType(1);
        }

        for (LotteryData.LotteryItem lotteryItem : resp.getNotStartLotteryVoList()) {
            lotteryItem.setType(0);
        }

        for (LotteryData.LotteryItem lotteryItem : resp.getEndLotteryVoList()) {
            lotteryItem.setType(2);
        }

        // Page 0 lists ongoing items before not-started ones, and page 1 holds the ended list as
        // given, so tab index equals page index.
        activeItems.addAll(resp.getOngoingLotteryVoList());
        activeItems.addAll(resp.getNotStartLotteryVoList());
        groups.add(activeItems);
        groups.add(resp.getEndLotteryVoList());
        WelfarePagerAdapter adapter = this.pagerAdapter;
        if (adapter != null) {
            adapter.setLotteryGroups(groups);
        }

        adapter = this.pagerAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        this.getDataBinding().viewPager.setAdapter((PagerAdapter)this.pagerAdapter);
        // Swiping to a page calls switchTab with its position, which keeps the tab labels in step
        // with the page.
        this.getDataBinding().viewPager.addOnPageChangeListener(
        (ViewPager.OnPageChangeListener)(new ViewPager.OnPageChangeListener() {
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                public void onPageSelected(int position) {
                    switchTab(position);
                }

                public void onPageScrollStateChanged(int state) {
                }
            }));
        // Html.fromHtml turns the &nbsp; runs and font tags into styled text.
        this.getDataBinding().marqueeText.setText((CharSequence)
        Html.fromHtml(this.marqueeHtml));
    }

    @Override
    public void initDataObserver() {
        final var activity = this;
        this.getViewModel().getLotteryLiveData().observe(this, data -> onLotteryChanged(activity, data));
    }

    @Override
    public void initView() {
        var activity = this;
        var titleBar = activity.findViewById(R.id.title_bar);
        ImmersionBar.with(activity).titleBar(titleBar)
        .statusBarDarkFont(true)
        .init();
        var backIcon = (ImageView) activity.findViewById(R.id.iv_left_icon);
        backIcon.setImageResource(R.drawable.ic_back_grey_24px);
        var titleView = (TextView) activity.findViewById(R.id.tv_title);
        titleView.setText((CharSequence)"福利大放送");
        titleView.setTextColor(this.getResources().getColor(R.color.lottery_tab_selected));
        this.bindClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release runs on the adapter before the field is cleared; afterwards showLotteries skips
        // its adapter calls.
        var adapter = this.pagerAdapter;
        if (adapter != null) {
            adapter.release();
        }

        this.pagerAdapter = null;
    }

    @Override
    public void initData() {
        // The marquee is built before loading starts, so it is ready when the first lottery data
        // is shown.
        this.buildMarqueeHtml();
        this.getViewModel().loadLotteries();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare;
    }

    public static final void onLotteryChanged(
    WelfareActivity activity
    ,LotteryData it) {
        var data = it;
        // Throws if the LiveData delivered null, before showLotteries touches it.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        activity.showLotteries(data);
    }

    public static final void onBackClick(
    WelfareActivity activity
    ,View it) {
        activity.finish();
    }

    public static final void onTabZeroClick(
    WelfareActivity activity
    ,View it) {
        // Restyles the tabs and moves the pager to page 0; the page listener may then call
        // switchTab again with the same index.
        activity.switchTab(0);
        activity.getDataBinding().viewPager.setCurrentItem(0);
    }

    public static final void onTabOneClick(
    WelfareActivity activity
    ,View it) {
        activity.switchTab(1);
        activity.getDataBinding().viewPager.setCurrentItem(1);
    }

    public static final void selectTab(WelfareActivity activity
    ,int it) {
        activity.switchTab(it);
    }
}
