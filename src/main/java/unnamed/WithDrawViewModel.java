/*
 * Supplies two LiveData streams to observers. The withdrawal item list is filled synchronously
 * from a shared configuration, and point info is fetched over the network through launch. Only a
 * successful result with non-null data is saved and published; any other result leaves both
 * streams unchanged.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.jallenia.base.data.bean.PointInfoBean;
import com.jallenia.base.data.bean.WithDrawItem;
import com.jallenia.base.data.net.Result;
import com.jallenia.base.data.net.RetrofitFactoryKt;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;

public final class WithDrawViewModel extends BaseViewModel<UiState<?>> {
    public final MutableLiveData<ArrayList<WithDrawItem>> withDrawData = new MutableLiveData<>();
    public final MutableLiveData<PointInfoBean> pointInfoData = new MutableLiveData<>();

    /**
     * The items come from WithdrawConfig.items(); this view model keeps no list of its own.
     */
    public final ArrayList<WithDrawItem> getWithdrawItems() {
        return WithdrawConfig.items();
    }

    public final MutableLiveData<ArrayList<WithDrawItem>> getWithDrawData() {
        return withDrawData;
    }

    public final MutableLiveData<PointInfoBean> getPointInfoData() {
        return pointInfoData;
    }

    public final void loadWithDrawItems() {
        // LiveData.setValue must run on the main thread, and it notifies observers before
        // returning.
        withDrawData.setValue(getWithdrawItems());
    }

    /** The user's balance from center/pointInfo, kept in UserInfoManager too. */
    public final void loadPointInfo() {
        // The request block runs as a suspend call, and the lambda after it handles its Result.
        launch(continuation -> RetrofitFactoryKt.execute(
                call -> RetrofitFactoryKt.apiService().pointInfo(new HashMap<>(), call), continuation), result -> {
            // Errors and null data are dropped, so observers keep whatever value they last
            // received.
            if (result instanceof Result.Success && ((Result.Success<PointInfoBean>) result).getData() != null) {
                PointInfoBean info = ((Result.Success<PointInfoBean>) result).getData();
                // The data is stored before setValue, so observers that read UserInfoManager see
                // the new data.
                UserInfoManager.INSTANCE.savePointInfo(info);
                pointInfoData.setValue(info);
            }
            // Kotlin's function type needs a Unit return.
            return Unit.INSTANCE;
        }, null);
    }
}
