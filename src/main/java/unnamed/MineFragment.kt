/*
 * Shows the user's ID, points and money on the 我的 tab and opens four other screens from it. Each
 * resume first paints the balance stored in UserInfoManager, then asks the server for a fresh one,
 * stores it and paints again. A logout event posted on EventBus resets the stored balance and
 * repaints, so UserInfoManager is the one source the text is drawn from.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jallenia.base.data.bean.PointInfoBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.wifi.R
import com.jallenia.wifi.ui.earn.activity.RemoveRedActivity
import com.jallenia.wifi.ui.other.activity.FeedbackActivity
import com.jallenia.wifi.ui.other.activity.MessagesActivity
import com.jallenia.wifi.ui.other.activity.SettingActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The 我的 tab: the user's points and money, fetched from center/pointInfo each time the tab shows,
 * and the entries to messages, feedback, settings and the earn hub.
 */
class MineFragment : Fragment(R.layout.fragment_my) {
    /**
     * Set in onViewCreated, which the fragment lifecycle runs before onResume, where launch is
     * called.
     */
    private lateinit var viewModel: BaseViewModel<*>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so a request started in onResume can finish after the view is
        // gone.
        viewModel = ViewModelProvider(this).get(BaseViewModel::class.java)
        view.findViewById<View>(R.id.tv_messages).setOnClickListener { open(MessagesActivity::class.java) }
        view.findViewById<View>(R.id.tv_feedback).setOnClickListener { open(FeedbackActivity::class.java) }
        view.findViewById<View>(R.id.tv_setting).setOnClickListener { open(SettingActivity::class.java) }
        view.findViewById<View>(R.id.tv_earn_gold).setOnClickListener { open(RemoveRedActivity::class.java) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life rather than its view's, so events can arrive
        // while there is no view; showPointInfo returns early then.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** Logout (type -1) drops the stored balance, which the failed point request would leave in place. */
    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        // Any other event type leaves the balance and the text as they are.
        if (event.type != -1) return
        UserInfoManager.savePointInfo(PointInfoBean())
        showPointInfo()
    }

    override fun onResume() {
        super.onResume()
        // Paints the stored balance at once, so the tab shows numbers while the request runs.
        showPointInfo()
        viewModel.launch({ execute { getApi().pointInfo(HashMap()) } }, {
            // A failure, an error or a success with null data returns here, leaving the stored
            // balance and the shown text unchanged.
            val info = (it as? Result.Success)?.data ?: return@launch
            UserInfoManager.savePointInfo(info)
            showPointInfo()
        })
    }

    private fun showPointInfo() {
        // Null after the view is destroyed, for example when an event or a late response arrives;
        // nothing is drawn then.
        val root = view ?: return
        root.findViewById<TextView>(R.id.tv_user_id).text = "ID：" + LoginState.userId
        root.findViewById<TextView>(R.id.tv_point).text = UserInfoManager.pointInfo.point.toString()
        // An empty money string shows as 0, so a reset balance reads 0 rather than blank.
        root.findViewById<TextView>(R.id.tv_money).text = UserInfoManager.pointInfo.money.ifEmpty { "0" }
    }

    /**
     * Called only from the click listeners, which run while the fragment is attached, so
     * requireContext has a context.
     */
    private fun open(screen: Class<*>) = startActivity(Intent(requireContext(), screen))

    companion object {
        fun newInstance() = MineFragment()
    }
}
