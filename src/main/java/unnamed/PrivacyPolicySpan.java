package unnamed;

import android.app.Activity;

import com.jallenia.base.data.net.RetrofitFactory;

/** The 《隐私政策》 link: opens the privacy policy page in WebViewActivity. */
public class PrivacyPolicySpan extends ServiceTermsSpan {
    public PrivacyPolicySpan(Activity activity) {
        super(activity);
    }

    @Override
    protected String url() {
        return RetrofitFactory.baseUrl("https://wifi-api.example/") + "h5/privacy.html";
    }
}
