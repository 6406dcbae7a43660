package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.base.data.bean.IdiomItemBean
import com.jallenia.wifi.R

/**
 * The idiom grid's cells (the screen also knows it as IdiomListAdapter): a shown character on its
 * tile, the player's pick on the picked tile, every other cell blank.
 */
class IdiomAdapter(private val layoutResId: Int, data: MutableList<IdiomItemBean>?) :
    RecyclerView.Adapter<IdiomAdapter.Holder>() {
    val data: MutableList<IdiomItemBean> = data ?: ArrayList()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setList(list: Collection<IdiomItemBean>?) {
        data.clear()
        if (list != null) data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        val word = holder.itemView.findViewById<TextView>(R.id.tv_word)
        word.text = if (item.isShowWorld) item.world else ""
        word.setBackgroundResource(
            when {
                item.isAnswer -> R.drawable.bg_idiom_word_select
                item.isShowWorld -> R.drawable.bg_idiom_word_default
                else -> 0
            }
        )
    }
}
