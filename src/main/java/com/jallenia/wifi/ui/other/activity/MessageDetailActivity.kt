package com.jallenia.wifi.ui.other.activity

import android.view.View
import com.jallenia.base.base.BaseActivity
import com.jallenia.wifi.R
import unnamed.BaseViewModel
import unnamed.MessageItemBinding

/** One message in full: the title, date and message that the list hands over. */
class MessageDetailActivity : BaseActivity<BaseViewModel<*>, MessageItemBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_message_detail

    override fun initView() {
        findViewById<View>(R.id.back_button).setOnClickListener { finish() }
        binding.tvMessageType.text = intent.getStringExtra("title")
        binding.tvDate.text = intent.getStringExtra("date")
        binding.tvMessage.text = intent.getStringExtra("message")
    }
}
