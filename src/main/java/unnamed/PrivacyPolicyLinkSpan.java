package unnamed;

import android.app.Activity;

/** The 《隐私政策》 link of the confirmation dialog. */
public class PrivacyPolicyLinkSpan extends PrivacyPolicySpan {
    public PrivacyPolicyLinkSpan(Activity activity) {
        super(activity);
    }
}
