package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.wifi.R

/** The user's lottery tickets in a prize detail, one item layout (layoutId) per ticket number. */
open class BaseCouponAdapter(private val layoutId: Int, data: List<String>?) :
    RecyclerView.Adapter<BaseCouponAdapter.Holder>() {
    private var data: List<String> = data ?: emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setData(list: List<String>?) {
        data = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_coupon).text = data[position]
    }
}

/** The same adapter under the name the prize detail creates it by. */
class CouponAdapter(layoutId: Int, data: List<String>?) : BaseCouponAdapter(layoutId, data)
