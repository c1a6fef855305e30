/*
 * Opens the URL from the "url" extra in a WebView with JavaScript and zoom enabled. Page progress
 * goes to WebProgressClient, and link taps stay in the same WebView through
 * UrlOverrideWebViewClient.
 */
package com.garvavio.free.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garvavio.freefast.R;

import app.kit.android.ui.activity.BaseActivity;
import app.server.list.WebProgressClient;

import java.util.HashMap;

public final class WebActivity extends BaseActivity {

    public HashMap viewCache;

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webv = (WebView) findViewCached(R.id.webv);
        WebSettings webSettings = webv.getSettings();
        // Zoom works by gesture only, because the on-screen controls are hidden. The wide viewport
        // with overview mode first scales the page to fit the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadWithOverviewMode(true);
        WebView webv2 = (WebView) findViewCached(R.id.webv);
        webv2.setWebChromeClient(new WebProgressClient(this));
        WebView webv3 = (WebView) findViewCached(R.id.webv);
        webv3.setWebViewClient(new UrlOverrideWebViewClient());
        WebView webView = (WebView) findViewCached(R.id.webv);
        // A missing extra becomes an empty string, so loadUrl is not passed null.
        String stringExtra = getIntent().getStringExtra("url");
        if (stringExtra == null) {
            stringExtra = "";
        }
        webView.loadUrl(stringExtra);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webv;
    }

    /**
     * Keeps each id's view after its first findViewById; a null result is looked up again on the
     * next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
