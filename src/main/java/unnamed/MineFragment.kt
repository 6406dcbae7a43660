package unnamed

import androidx.fragment.app.Fragment
import com.jallenia.wifi.R

/** The 我的 tab. */
class MineFragment : Fragment(R.layout.fragment_my) {
    companion object {
        fun newInstance() = MineFragment()
    }
}
