/*
 * Opens a web page in WebViewActivity when its text is tapped. The address comes from url(), which
 * subclasses override to point at another page under the same base.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.text.style.ClickableSpan;

import com.jallenia.base.data.net.RetrofitFactory;
import com.jallenia.wifi.ui.other.activity.WebViewActivity;

/** The 《服务条款》 link: opens the service terms page in WebViewActivity. */
public class ServiceTermsSpan extends ClickableSpan {
    protected final Activity activity;

    public ServiceTermsSpan(Activity activity) {
        this.activity = activity;
    }

    /**
     * The base from RetrofitFactory.baseUrl is joined to the relative path by plain concatenation,
     * so it has to end in a slash.
     */
    protected String url() {
        return RetrofitFactory.baseUrl("https://wifi-api.example/") + "h5/service.html";
    }

    @Override
    public void onClick(View widget) {
        // Passes the address as the string extra url.
        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("url", url()));
    }
}
