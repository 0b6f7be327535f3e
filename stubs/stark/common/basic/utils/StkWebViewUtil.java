package stark.common.basic.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the maker's library class of the same name: loads a URL inside the WebView and
 * reports when the page has finished.
 */
public class StkWebViewUtil {

    @SuppressLint("SetJavaScriptEnabled")
    public static void configWebViewAndLoadUrl(Activity activity, WebView webView, String url, AWebViewCallback callback) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                callback.onPageFinished(view, url);
            }
        });
        webView.loadUrl(url);
    }

    public abstract static class AWebViewCallback {
        public abstract void onPageFinished(WebView view, String url);
    }
}
