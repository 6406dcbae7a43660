/*
 * Builds each pager page on demand as a scrolling column of draw rows taken from one entry of
 * lotteryGroups, and removes the page when the pager drops it. Because getItemPosition answers
 * POSITION_NONE, calling notifyDataSetChanged after replacing lotteryGroups makes the pager
 * destroy and rebuild every page from the new data.
 */
package unnamed

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.jallenia.base.data.bean.LotteryData
import com.jallenia.wifi.R
import com.jallenia.wifi.ui.earn.activity.PrizeDetailActivity

/** The lottery list's pages: one list of draws each; tapping a draw opens its prize detail. */
class WelfarePagerAdapter : PagerAdapter() {
    /**
     * One inner list per page; the pager sees a new value only after notifyDataSetChanged.
     */
    var lotteryGroups: ArrayList<List<LotteryData.LotteryItem>> = ArrayList()

    override fun getCount(): Int = lotteryGroups.size

    /**
     * The object handed back by instantiateItem is the page's ScrollView itself.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    /** Pages are rebuilt whenever the data changes. */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // An empty group gives an empty page.
        for (item in lotteryGroups[position]) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_lottery, list, false)
            // Glide.with(view) ties the image load to the activity or fragment that holds the row.
            Glide.with(view).load(item.lotteryImage).into(view.findViewById<ImageView>(R.id.iv_lottery_image))
            view.findViewById<TextView>(R.id.tv_lottery_title).text = item.lotteryTitle
            view.findViewById<TextView>(R.id.tv_lottery_price).text = "￥" + item.lotteryPrice
            view.findViewById<TextView>(R.id.tv_lottery_time).text = item.lotteryTimeDesc
            view.findViewById<TextView>(R.id.tv_lottery_state).text =
                when (item.type) { 1 -> "进行中"; 2 -> "已结束"; else -> "未开始" }
            view.setOnClickListener {
                // The detail screen receives the draw's id under the extra id.
                context.startActivity(Intent(context, PrizeDetailActivity::class.java).putExtra("id", item.id))
            }
            list.addView(view)
        }
        // The column goes in a ScrollView so a long group scrolls; that ScrollView is both added
        // to the pager and returned as the page's key.
        val page = ScrollView(context).apply { addView(list) }
        container.addView(page)
        return page
    }

    /**
     * Removes the ScrollView that instantiateItem returned for this position.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

    /** Drops the data when the screen goes. */
    fun release() {
        // The new list is empty, so getCount becomes 0.
        lotteryGroups = ArrayList()
    }
}
