/*
 * Shows one row per device, or a single empty-state row when the list is empty and an empty layout
 * has been set. Layout resource ids double as view types, so onCreateViewHolder inflates the view
 * type directly.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.base.data.bean.WifiClientBean
import com.jallenia.wifi.R

/** The devices found on the network, one row each (IP and MAC); the empty view shows while there are none. */
class WifiClientAdapter(private var clients: List<WifiClientBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * 0 means no empty layout is set, so an empty list shows no rows at all.
     */
    private var emptyLayout = 0

    fun setEmptyView(layoutId: Int) {
        emptyLayout = layoutId
        notifyDataSetChanged()
    }

    fun setList(list: List<WifiClientBean>) {
        clients = list
        notifyDataSetChanged()
    }

    private fun showsEmpty() = clients.isEmpty() && emptyLayout != 0

    /**
     * An empty list gives one row when an empty layout is set and none otherwise.
     */
    override fun getItemCount() = if (showsEmpty()) 1 else clients.size

    override fun getItemViewType(position: Int) = if (showsEmpty()) emptyLayout else R.layout.item_wifi_client

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty row keeps its inflated content; binding it would read clients[0] from an empty
        // list.
        if (showsEmpty()) return
        val view: View = holder.itemView
        view.findViewById<TextView>(R.id.tv_client_ip).text = clients[position].ip
        view.findViewById<TextView>(R.id.tv_client_mac).text = clients[position].mac
    }
}
