package unnamed;

import android.app.Activity;

/** The 《服务条款》 link of the confirmation dialog. */
public class ServiceTermsLinkSpan extends ServiceTermsSpan {
    public ServiceTermsLinkSpan(Activity activity) {
        super(activity);
    }
}
