/*
 * Binds each message to a list row: icon and title by type, shortened text, formatted date, a
 * bottom divider on the last row only, and a detail screen on tap. The caller must keep
 * messageCount equal to the list size for the divider to land on the right row.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.MessageBean
import com.jallenia.wifi.R
import com.jallenia.wifi.ui.other.activity.MessageDetailActivity

/**
 * 消息适配器
 */
class MessageAdapter(listData: MutableList<MessageBean>) :
    BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_message, listData) {

    // 消息总数，用于判断最后一项
    var messageCount = 0

    override fun convert(holder: BaseViewHolder, item: MessageBean) {

        var msgName = ""
        // Type 1 is shown as a system message; every other value, including unknown ones, gets the
        // personal-message icon and title.
        when (item.msgType) {
            1 -> {
                holder.setImageResource(R.id.img_type, R.drawable.icon_system_message)
                msgName = "系统消息"
            }

            else -> {
                holder.setImageResource(R.id.img_type, R.drawable.icon_my_message)
                msgName = "我的消息"
            }
        }

        val date = DateFormatter.format(item.createTime, "yyyy/MM/dd")
        holder.setText(R.id.tv_title, msgName)
        // Text of 40 characters or more is cut to its first 40 plus an ellipsis, so an exactly
        // 40-character message also gets "..."; the detail screen still receives the full text.
        if (item.content.length >= 40) {
            holder.setText(R.id.tv_message, item.content.substring(0, 40) + "...")
        } else {
            holder.setText(R.id.tv_message, item.content)
        }

        holder.setText(R.id.tv_date, date)

        // With messageCount left at 0 the target position is -1, so no row shows the divider; rows
        // are recycled, so both branches must set visibility.
        if (holder.bindingAdapterPosition == messageCount - 1) {
            holder.setVisible(R.id.line2, true)
        } else {
            holder.getView<View>(R.id.line2).visibility = View.GONE
        }

        holder.getView<LinearLayout>(R.id.ll_parent).setOnClickListener {
            openMessageDetail(msgName, date, item, it)
        }

    }

    private fun openMessageDetail(
        msgName: String,
        date: String,
        item: MessageBean,
        view: View
    ) {
        val intent = Intent(context, MessageDetailActivity::class.java)
        intent.putExtra("title", msgName)
        intent.putExtra("date", date)
        intent.putExtra("message", item.content)
        context.startActivity(intent)
    }
}
