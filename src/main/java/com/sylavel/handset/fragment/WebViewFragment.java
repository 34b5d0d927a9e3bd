package com.sylavel.handset.fragment;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.AuthManager;
import app.article.story.DnaEnvScript;

import com.sylavel.api.config.model.Section;
import com.sylavel.handset.utils.NielsenManager;
import com.sylavel.heraldsun.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment that shows a page in a WebView.
 */
public class WebViewFragment extends HiltWebViewFragment implements View.OnClickListener {

    private static final String logTag = "WebViewFragment";

    private String url;
    private String title;
    private boolean isMobileText;
    private boolean useInitialScale;
    private View retryButton;
    private List jsItems;

    @Inject
    NielsenManager nielsenTracker;

    /**
     * the main content WebView
     */
    private WebView webView;

    /**
     * webviewclient used to handle events from the webview
     */
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                handleWebError(errorCode);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The two Nielsen callback URLs go to the tracker and never load; returning true stops
            // the WebView from navigating to them.
            if ("nielsenappsdk://1".equals(url) || "nielsenappsdk://0".equals(url)) {
                nielsenTracker.trackEvent(url);
                return true;
            }
            // Any URL containing "logout" clears every cookie, but the navigation itself still
            // goes ahead because false is returned.
            if (url.contains("logout")) {
                clearCookies();
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Subresource failures are only logged. Only main-frame failures, or a callback with
            // no request, show the toast and reset the view.
            if (request != null) {
                if (request.getUrl() != null) {
                    Log.e(logTag, String.format("Request failed for %s", request.getUrl().toString()));
                }
                if (request.isForMainFrame()) {
                    handleWebError(error.getErrorCode());
                }
            } else {
                handleWebError(error.getErrorCode());
            }

        }

        // Same rules as the String overload; keep the two in step.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if ("nielsenappsdk://1".equals(url) || "nielsenappsdk://0".equals(url)) {
                nielsenTracker.trackEvent(url);
                return true;
            }
            if (url.contains("logout")) {
                clearCookies();
            }
            return false;
        }

        private void clearCookies() {
            // Removal is asynchronous. The flush waits for the callback and runs only after a
            // successful removal.
            CookieManager.getInstance().removeAllCookies(this::flushCookies);
        }

        private void flushCookies(Boolean success) {
            if (success) {
                CookieManager.getInstance().flush();
            }
        }

        // Only JWT items act: each pushes the current auth id token into the page. This runs from
        // onPageStarted, so it repeats on every navigation to the start url's host.
        private void runJsItems(WebView view) {
            if (jsItems == null) {
                return;
            }
            for (Section.JSItem item : (List<Section.JSItem>) jsItems) {
                switch (item) {
                    case JWT:
                        String jwt = AuthManager.getInstanceFor(view.getContext())
                                .getIdToken();
                        DnaEnvScript.setJwt(view, jwt);
                        break;
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            showProgressBar(false);
            // The cache, including disk files, is cleared after every finished page.
            view.clearCache(true);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgressBar(true);
            if (isStartHost(url)) {
                runJsItems(view);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling aborts the load instead of going past the certificate error. The page
            // then takes the same failure path as other errors.
            handler.cancel();
            handleWebError(-11);
        }
    };

    /**
     * Shows a no-network message for connectivity errors and resets the webView.
     *
     * @param errorCode the WebViewClient error code
     */
    private void handleWebError(int errorCode){
        switch(errorCode) {
            /*
             * No internet / connectivity.
             */
            case WebViewClient.ERROR_BAD_URL:
            case WebViewClient.ERROR_CONNECT:
            case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
            case WebViewClient.ERROR_HOST_LOOKUP:
            case WebViewClient.ERROR_TIMEOUT:
                Toast.makeText(getActivity(),
                        getResources().getString(R.string.dialog_msg_no_network), Toast.LENGTH_SHORT).show();
                break;
        }
        // unsupported-scheme errors leave the webview as it is
        if(errorCode != -10){
            resetWebView();
        }
    }

    private boolean isStartHost(String pageUrl) {
        if (url == null || pageUrl == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    /**
     * show the main content webview
     */
    private void showWebView(){
        retryButton.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * load the start url for this fragment
     */
    private void loadStartUrl(){
        // Without a url argument nothing loads.
        if(url != null){
            webView.loadUrl(url);
        }
    }

    /**
     * create a new instance of this fragment with the url to load in the WebView
     *
     * @param url the url to load
     *
     * @return a new WebViewFragment
     */
    public static WebViewFragment newInstance(String url) {
        return newInstance(url, false);
    }

    /**
     * Create a new instance of the WebViewFragment with a title
     * @param url The url to load in the WebView
     * @param title The title of the WebView
     * @return a new WebViewFragment
     */
    public static WebViewFragment newInstance(String url, String title) {
        return newInstance(url, title, false);
    }

    /**
     * Create a new instance of the WebViewFragment with a title
     * @param url The url to load in the WebView
     * @param title The title of the WebView
     * @param isMobileText Whether or not the wide view port stays off
     * @return a new WebViewFragment
     */
    public static WebViewFragment newInstance(String url, String title, boolean isMobileText) {
        return newInstance(url, title, isMobileText, true);
    }

    /**
     * jsItems defaults to null. The shorter overloads default title to null, isMobileText to false
     * and useInitialScale to true.
     */
    public static WebViewFragment newInstance(String url, String title, boolean isMobileText, boolean useInitialScale){
        return newInstance(url, title, isMobileText, useInitialScale, null);
    }

    public static WebViewFragment newInstance(String url, String title, boolean isMobileText,
            boolean useInitialScale, List jsItems) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("isMobileText", isMobileText);
        args.putBoolean("useInitialScale", useInitialScale);
        // The cast fails for a list that is not Serializable; null is stored as it is. onCreate
        // reads the list back with an ArrayList cast, so pass an ArrayList or null.
        args.putSerializable("jsItems", (Serializable) jsItems);
        fragment.setArguments(args);
        return fragment;
    }

    public static WebViewFragment newInstance(String url, boolean isMobileText) {
        return newInstance(url, null, isMobileText);
    }

    /**
     * setup the Webview attributes
     *
     * @param view the Views root
     */
    private void setupWebView(View view){
        webView = view.findViewById(R.id.webViewMainContent);
        webView.setWebViewClient(webViewClient);
        // Dark mode reads webView's settings, so it must come after webView is assigned.
        applyDarkMode();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Wide viewport stays off only when isMobileText is set.
        if(!isMobileText) {
            webView.getSettings().setUseWideViewPort(true);
        }
        if(useInitialScale) {
            webView.setInitialScale(1);
        }
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Pages from file URLs may not read other files or cross-origin content. The WebView can
        // still load file and content URLs.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
    }

    private void applyDarkMode() {
        int nightModeFlags = getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        // Only in system night mode. Algorithmic darkening is used when available; forced dark is
        // the fallback.
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            if (androidx.webkit.WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
                androidx.webkit.WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.getSettings(), true);
            } else if (androidx.webkit.WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                androidx.webkit.WebSettingsCompat.setForceDark(webView.getSettings(), WebSettings.FORCE_DARK_ON);
            }
        }
    }

    /**
     * Show the retry button and blank the webView
     */
    private void resetWebView(){
        retryButton.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        // History is cleared before about:blank loads. onBackPressed skips about:blank entries, so
        // back never lands on the blank page.
        webView.clearHistory();
        webView.loadUrl("about:blank");
    }

    /**
     * show/hide the loading progress bar
     *
     * @param show true/false
     */
    private void showProgressBar(boolean show){
        // getView() is null once the view is destroyed, and page callbacks can still arrive after
        // that.
        View view = getView();
        if(view != null) {
            view.findViewById(R.id.progressBarLoading).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Call after onCreate: onCreate replaces this field with the "jsItems" argument. A list set
     * here is not stored in the arguments.
     */
    public void setJsItems(List jsItems) {
        this.jsItems = jsItems;
    }

    /**
     * Your going to need to pass the back navigation from your parent activity to this
     * method to force the webView to go back. If the webview is not going to source then
     * false is returned and your free to navigate back
     *
     * @return true if the back was handled in the webview;
     */
    public boolean onBackPressed(){
        // Only a visible WebView handles back. While the retry button shows, false lets the host
        // navigate instead.
        if(webView != null && webView.getVisibility() == View.VISIBLE){
            WebBackForwardList stack = webView.copyBackForwardList();
            int currentIndex = stack.getCurrentIndex();
            int offset = 0;
            // Steps back one entry at a time and skips about:blank. Example: history [A,
            // about:blank, B] at index 2. Offset -1 finds about:blank, offset -2 finds A, so the
            // call is goBackOrForward(-2).
            while(webView.canGoBackOrForward(--offset)){
                WebHistoryItem history = stack.getItemAtIndex(currentIndex + offset);
                if(!"about:blank".equals(history.getUrl())) {
                    webView.goBackOrForward(offset);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Retry shows the WebView again and reloads the start url.
        if(v == retryButton){
            showWebView();
            loadStartUrl();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null) {
            url = args.getString("url");
            title = args.getString("title");
            isMobileText = args.getBoolean("isMobileText");
            useInitialScale = args.getBoolean("useInitialScale");
            jsItems = (ArrayList)args.getSerializable("jsItems");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // With no container no view is made and onViewCreated never runs. webView then stays null,
        // which the lifecycle methods below check for.
        if(container == null){
            return null;
        }
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @Override
    public void onDestroyView() {
        if(webView != null){
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // webView is null if no view was ever created.
        if(webView != null){
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if(webView != null){
            // The WebView pauses before super and resumes after it, mirroring the lifecycle order.
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(webView != null){
            webView.onResume();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The client and settings must be in place before the first load.
        setupWebView(view);
        loadStartUrl();
        // The title is set only for an AppCompatActivity host that has a support action bar.
        if(getActivity() instanceof AppCompatActivity && title != null) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
            if(appCompatActivity.getSupportActionBar() != null) {
                appCompatActivity.getSupportActionBar().setTitle(title);
                appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        // Assigned after the load starts. WebView callbacks arrive later on the main thread, so
        // resetWebView and showWebView find it set.
        retryButton = view.findViewById(R.id.fabRetry);
        retryButton.setOnClickListener(this);
    }
}
