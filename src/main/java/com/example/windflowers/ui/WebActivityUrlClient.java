/*
 * Keeps link navigation inside the same WebView by loading each requested URL there and returning
 * true, so the default handling is skipped.
 */
package com.example.windflowers.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebActivityUrlClient extends WebViewClient {
    final WebActivity activity;

    WebActivityUrlClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
