/*
 * The list is filled from MessagesViewModel's messages LiveData; loading starts in BaseActivity's
 * init, which calls loadData through onReload only when a connection is found.
 */
package com.jallenia.wifi.ui.other.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.base.base.BaseActivity
import com.jallenia.wifi.R
import unnamed.ActivityMessagesBinding
import unnamed.MessageAdapter
import unnamed.MessagesViewModel

/** The message centre: the user's messages from the server; a row opens its detail. */
class MessagesActivity : BaseActivity<MessagesViewModel, ActivityMessagesBinding>() {
    /**
     * Created empty along with the screen, so the RecyclerView has an adapter from initView until
     * the first list arrives.
     */
    private val adapter = MessageAdapter(mutableListOf())

    override fun getLayoutId(): Int = R.layout.activity_messages

    override fun initView() {
        findViewById<View>(R.id.back_button).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.rv_messages)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    override fun initObservers() {
        viewModel.messages.observe(this) {
            // Each new list replaces the one shown, and messageCount follows its size.
            adapter.messageCount = it.size
            adapter.setList(it)
        }
    }

    override fun loadData() {
        viewModel.loadMessageList()
    }
}
