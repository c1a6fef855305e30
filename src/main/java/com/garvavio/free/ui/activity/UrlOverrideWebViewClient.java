/*
 * Loads each requested URL itself in the given WebView, treating null as empty, and returns true
 * so the WebView does not load it again.
 */
package com.garvavio.free.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlOverrideWebViewClient extends WebViewClient {
    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, String str) {
        if (view != null) {
            if (str == null) {
                str = "";
            }
            view.loadUrl(str);
        }
        return true;
    }
}
