package com.dorvinor.library.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorvinor.library.R;
import com.lanrinex.makunatlib.BaseActivity;

/**
 * A screen that shows one web page in its layout's web view (id webview). Subclasses set the
 * layout and the URL before calling onCreate; links open in the same view.
 */
public class BaseWebActivity extends BaseActivity {
    protected WebView webView;
    protected String url;

    protected void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = (WebView) findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
