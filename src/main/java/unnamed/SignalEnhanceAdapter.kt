package unnamed

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.base.data.bean.SignalEnhanceGroup
import com.jallenia.wifi.R
import org.greenrobot.eventbus.EventBus

/**
 * The signal optimisation list: each group with its icon, title and rows (item names, or the apps'
 * names). Once shown, the items of all groups are optimised in turn, one every ITEM_TIME ms: each
 * one finished gets the done icon and posts a SignalOptimazationEvent with its name.
 */
class SignalEnhanceAdapter(private val groups: List<SignalEnhanceGroup>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val handler = Handler(Looper.getMainLooper())
    private val finished = HashSet<String>()
    private var started = false

    override fun getItemCount() = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_signal_enhance, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val group = groups[position]
        val view = holder.itemView
        view.findViewById<ImageView>(R.id.iv_group_icon).setImageResource(group.icon)
        view.findViewById<TextView>(R.id.tv_group_title).text = group.title
        val rows = view.findViewById<LinearLayout>(R.id.ll_group_items)
        rows.removeAllViews()
        val pm = view.context.packageManager
        group.apps?.forEach { rows.addView(row(rows, it.loadLabel(pm).toString(), true)) }
        group.items?.forEach { rows.addView(row(rows, it, it in finished)) }
        if (!started) start()
    }

    private fun row(parent: ViewGroup, name: String, done: Boolean): TextView {
        val row = TextView(parent.context)
        row.text = name
        row.setPadding(48, 12, 12, 12)
        row.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (done) R.drawable.icon_wifi_item_loaded_white else 0, 0)
        return row
    }

    private fun start() {
        started = true
        groups.flatMap { it.items.orEmpty() }.forEachIndexed { index, name ->
            handler.postDelayed({
                finished.add(name)
                notifyDataSetChanged()
                EventBus.getDefault().post(SignalOptimazationEvent(name))
            }, (index + 1) * ITEM_TIME)
        }
    }

    /** Stops the optimisation: no item is finished after this. */
    fun release() = handler.removeCallbacksAndMessages(null)

    companion object {
        const val ITEM_TIME = 800L
    }
}
