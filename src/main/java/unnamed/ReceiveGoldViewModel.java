/*
 * View model over UiState<?> that exposes one MutableLiveData of ReceiveGoldData, which starts
 * with no value.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.jallenia.base.data.bean.ReceiveGoldData;

public final class ReceiveGoldViewModel extends BaseViewModel<UiState<?>> {
    public final MutableLiveData<ReceiveGoldData> receiveGoldLiveData = new MutableLiveData<>();

    public final MutableLiveData<ReceiveGoldData> getReceiveGoldLiveData() {
        return this.receiveGoldLiveData;
    }
}
