// Stand-in written for this project: the web view library it uses is not served by any registry.
// Only what the project calls is here: a WebView that keeps the listener of its host page.
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {

    public interface Listener {

        void onPageStarted(String url, Bitmap favicon);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, String extra);

        void onPageFinished(String url);

        void onExternalPageRequest(String url);
    }

    protected Activity activity;
    protected Listener listener;

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub only stores the listener, while the library also calls it on page start, finish
     * and error.
     */
    public void setListener(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
