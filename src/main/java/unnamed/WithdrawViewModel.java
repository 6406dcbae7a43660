package unnamed;

import com.jallenia.base.data.bean.WithDrawItem;

import java.util.ArrayList;

public final class WithdrawViewModel extends do_<ao> {

    /**
     * The items come from b30.a.b(); this view model keeps no list of its own.
     */
    public final ArrayList<WithDrawItem> getWithdrawItems() {
        return b30.a.b();
    }
}
