/*
 * Lists the devices found on the current Wi-Fi network. initView sets up the title, animation and
 * an adapter that starts empty and shows an empty-state layout. initData asks WifiCapabilityParser
 * for the client list and, in its callback, fills the count text and the list. A text link opens
 * HowAntiRubbingActivity.
 */
package com.jallenia.wifi.ui.wifi.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.openadsdk.adhost.R;
import com.gyf.immersionbar.ImmersionBar;
import com.jallenia.base.base.BaseActivity;
import com.jallenia.base.data.bean.WifiClientBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import unnamed.BaseViewModel;
import unnamed.DeviceListBinding;
import unnamed.WifiCapabilityParser;
import unnamed.WifiClientAdapter;

public final class WifiClientActivity extends BaseActivity<BaseViewModel<?>, DeviceListBinding> {

        public WifiClientAdapter adapter;

        @Override
        public void initView() {

            ImmersionBar.with(this).titleBar(R.id.title_bar).init();

            final ImageView backButton = findViewById(R.id.iv_back);
            final TextView titleText = findViewById(R.id.tv_title);

            titleText.setText(WifiCapabilityParser.Companion.getWifiName());

            getMDataBinding().animationView.playAnimation();

            // Starts with an empty list, so the empty-state layout set below is what shows until
            // the callback supplies devices.
            adapter = new WifiClientAdapter(new ArrayList<>());

            adapter.setEmptyView(R.layout.layout_wifi_client_empty);
            getMDataBinding().rvClients.setLayoutManager(new LinearLayoutManager(this));

            getMDataBinding().rvClients.setAdapter(adapter);

            backButton.setOnClickListener((v) -> {
                finish();
            });
            getMDataBinding().tvHowAntiRubbing.setOnClickListener((v) -> {
                startActivity(new Intent(this, HowAntiRubbingActivity.class));
            });
        }

        @Override
        public void initData() {
            // The callback runs with the found clients. For example, three clients produce
            // "发现3台设备连接" and three rows. It uses the adapter assigned in initView, so initView
            // must have run before this point. It returns Unit.INSTANCE because the parameter is a
            // Kotlin function type that must return a value.
            WifiCapabilityParser.Companion.loadWifiClients((List<WifiClientBean> it) -> {
                    getMDataBinding().tvDeviceCount.setText("发现" + it.size() + "台设备连接");

                    adapter.setList(it);

                    return Unit.INSTANCE;
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_wifi_client;
        }

        @Override
        public void initDataObserver() {

        }
    }
