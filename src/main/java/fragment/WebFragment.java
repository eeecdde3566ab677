package fragment;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows one web page inside the app. Links open in the same WebView.
 */
public class WebFragment extends TitledFragment {

    protected String url;

    protected WebView webView;

    protected void afterViews() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    /**
     * The page's host, e.g. "www.facebook.com"; read from the arguments so it works before the
     * fragment is created.
     */
    @Override
    public String getFragmentTitle() {
        Bundle args = getArguments();
        String address = args != null ? args.getString("url") : url;
        return address == null ? null : Uri.parse(address).getHost();
    }
}
