/*
 * On submit, both fields go into FeedbackViewModel, and submitSuccess decides when the screen
 * closes; a counter tracks the content's length as it is typed.
 */
package com.jallenia.wifi.ui.other.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.jallenia.base.base.BaseActivity
import com.jallenia.wifi.R
import unnamed.FeedbackViewModel
import unnamed.InputFormBinding
import unnamed.ToastUtils

/** Feedback: the content and a contact, sent to the server; the screen closes once it is received. */
class FeedbackActivity : BaseActivity<FeedbackViewModel, InputFormBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initView() {
        findViewById<View>(R.id.back_button).setOnClickListener { finish() }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // A content of 37 characters shows "37/200"; afterTextChanged runs after every
                // edit, so deletions lower the count too.
                binding.tvCount.text = "${s.length}/200"
            }
        })
        binding.tvSubmit.setOnClickListener {
            // Both fields are read only when Submit is tapped, and they are handed over before
            // submitInfo runs.
            viewModel.content = binding.etContent.text.toString()
            viewModel.contact = binding.etPhone.text.toString()
            viewModel.submitInfo()
        }
    }

    override fun initObservers() {
        viewModel.submitSuccess.observe(this) {
            // Only a true value closes the screen; false or null leaves it open for another try.
            if (it == true) {
                ToastUtils.show("提交成功，感谢您的反馈")
                finish()
            }
        }
    }
}
