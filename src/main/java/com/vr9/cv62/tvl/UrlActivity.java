/*
 * Creates a full-screen WebView and loads the URL saved under "myUrl". The plain WebViewClient
 * keeps link navigation inside this WebView instead of handing it to a browser.
 */
package com.vr9.cv62.tvl;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

/**
 * Shows the link MainActivity.openUrl saved under "myUrl".
 */
public class UrlActivity extends Activity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(PreferenceUtil.getString("myUrl", ""));
    }
}
