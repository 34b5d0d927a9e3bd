/*
 * Shows one article block in a WebView inside a RecyclerView, loading a URL, a fixed base URL, or
 * HTML with the story's keywords injected. WebRow keeps the row's settings and builds a
 * WebViewHolder once. Each bind points the holder at the current item and listeners, installs new
 * WebView clients, and then starts the load. After the first page finishes, later navigations are
 * checked against the host allowlist and may open in external apps. Every page start pushes story
 * data, and an ID token only for allowlisted hosts, into the page; blob and PDF downloads go to a
 * PDF viewer, and touches decide whether the parent list may scroll.
 */
package com.sylavel.api.article.component;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.article.story.DnaEnvScript;
import story.StoryCallback;
import app.auth.AuthManager;
import app.feed2.ArticleActionView;
import app.feed2.ArticleView;
import app.feed2.TextSubmitListener;
import com.sylavel.api.article.R;
import com.sylavel.api.content.model.NewsStory;
import keywords.KeywordInjector;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;
import hosts.HostAllowlist;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class WebRow extends Row {

    /**
     * The article view that receives login, register and iframe-tracking calls through the holder;
     * when it is also an ArticleActionView it tracks taps too.
     */
    public final ArticleView item;
    private final String tag;
    /**
     * When true, content is a URL to load; otherwise content is HTML, unless useBaseUrl is set.
     */
    private boolean isUrlContent;
    private String content;
    private boolean scrollable;
    /**
     * Only matters when isUrlContent is false: then baseUrl itself is loaded and content is
     * ignored.
     */
    private boolean useBaseUrl;
    private boolean framed;
    private String trackingName;
    private String baseUrl;
    private String contentId;
    private String contentType;
    private TextSubmitListener callback4;
    /**
     * Set together with story by setStory; stays null until then and is passed as is to
     * DnaEnvScript.loadStory.
     */
    private String sectionName;
    private NewsStory story;


    /**
     * Set only by the second constructor; when null, touch handling skips the parent-scroll
     * notifications.
     */
    private StoryCallback sharedCallback;

    public WebRow(Context context, String content, boolean isUrlContent, String baseUrl, TextStyle callback, String tag, ArticleView item, boolean scrollable, boolean useBaseUrl, boolean frame, String trackingName, String contentId, String contentType) {
        super(context, RowType.WEBVIEW, R.layout.row_web, callback);
        this.isUrlContent = isUrlContent;
        this.content = content;
        this.tag = tag;
        this.item = item;
        this.scrollable = scrollable;
        this.useBaseUrl = useBaseUrl;
        this.framed = frame;
        this.trackingName = trackingName;
        // A null baseUrl is replaced by a fixed default, so both loadUrl(baseUrl) and
        // loadDataWithBaseURL always get a non-null origin.
        if (baseUrl == null) {
            this.baseUrl = "http://www.google.com/";
        } else {
            this.baseUrl = baseUrl;
        }
        this.contentId = contentId;
        this.contentType = contentType;
    }

    public WebRow(Context context, String content, boolean isUrlContent, String baseUrl, TextStyle callback, String tag, ArticleView item, boolean scrollable, boolean useBaseUrl, boolean frame, String trackingName, String contentId, String contentType,StoryCallback callbackd) {
        this(context, content, isUrlContent, baseUrl, callback, tag, item, scrollable, useBaseUrl, frame, trackingName, contentId, contentType);
        this.sharedCallback = callbackd;
    }

    public String getContent(){
        return  content;
    }


    private void openPdfFile(Context context, File file) {
        // The authority must match a FileProvider declared for this package with a path covering
        // the files directory; otherwise getUriForFile throws, and saveBase64Pdf catches it.
        Uri fileUri = FileProvider.getUriForFile(
                context,
                context.getPackageName() + ".fileprovider",
                file
        );

        openPdfViewer(fileUri, context);
    }
    /**
     * Returns true when the WebView must not load the URL itself. For a listed host it returns
     * true without opening anything. Otherwise it opens the URL in the first external app that
     * handles ACTION_VIEW. It returns false, leaving the load to the WebView, only when no such
     * app exists.
     */
    private boolean handleExternalUrl(WebView view, Uri uri) {
        List<String> allowedHosts = HostAllowlist.getAllowedHosts(view.getContext());

        for (String host : allowedHosts) {
            // A substring test on the whole URL string, looser than the exact-or-subdomain host
            // match in isAllowedHost.
            if (uri.toString().contains(host)) {
                return true; // Cancel loading for listed hosts
            }
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        PackageManager packageManager = view.getContext().getPackageManager();
        // Checking for a handling activity first avoids ActivityNotFoundException from
        // startActivity.
        if (packageManager != null && packageManager.queryIntentActivities(intent, 0).size() > 0) {
            view.getContext().startActivity(intent);
            return true;
        }

        return false;
    }

    /**
     * Matches the parsed host exactly or as a subdomain: a listed host "b.c" accepts "b.c" and
     * "a.b.c" but not "ab.c". A URL with no host, such as one from loadDataWithBaseURL without a
     * base, gives false.
     */
    private boolean isAllowedHost(Context context, String url) {
        String pageHost = Uri.parse(url).getHost();
        if (pageHost == null) {
            return false;
        }
        for (String host : HostAllowlist.getAllowedHosts(context)) {
            if (pageHost.equals(host) || pageHost.endsWith("." + host)) {
                return true;
            }
        }
        return false;
    }

    private void handleDownload(WebViewHolder holder, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (url.startsWith("blob:")) {
            // The app cannot fetch a blob URL itself, so this script fetches it inside the page,
            // reads it as a data URL, and keeps only the text after the first comma (the base64
            // payload). It then passes that text to the "android" bridge that bindViewHolder
            // registers.
            String jsCode = "(async function() {  " +
                    "const response = await fetch('" + url + "');  " +
                    "const blob = await response.blob();  " +
                    "const reader = new FileReader();  " +
                    "reader.onload = function() {    " +
                    "window.android.saveBlobToFile(reader.result.split(',')[1]);  " +
                    "};  " +
                    "reader.readAsDataURL(blob);" +
                    "})()";
            holder.webView.evaluateJavascript(jsCode, null);
        } else if (mimetype.equals("application/pdf")) {
            openPdfUrl(url,holder.webView.getContext(),holder.webView);
        }
    }

    private void openPdfViewer(Uri fileUri, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri, "application/pdf");
        // Without the read grant, the external viewer could not open the content URI served by the
        // FileProvider.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No PDF viewer installed", Toast.LENGTH_SHORT).show();
        }
    }

    private void saveBase64Pdf(String base64Pdf, Context context) {
        try {
            byte[] pdfBytes = Base64.decode(base64Pdf, Base64.DEFAULT);

            // A fixed file name, so each blob download overwrites the previous one.
            File file = new File(context.getFilesDir(), "blob_generated.pdf");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(pdfBytes);
            }

            openPdfFile(context, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openPdfUrl(String url, Context context, View webView) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "application/pdf");
        // setFlags replaces all earlier flags; NO_HISTORY keeps the viewer activity off the back
        // stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            webView.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(webView.getContext(), "No PDF viewer installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Acts only when the device is in night mode. It prefers algorithmic darkening, falls back to
     * force dark, and does neither if the WebView supports neither feature. In light mode it
     * leaves the settings unchanged rather than turning darkening off.
     */
    public static void applyDarkMode(WebView webView) {
        int nightModeFlags = webView.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            // Device dark mode is on
            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                // 🔹 Algorithmic darkening
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.getSettings(), true);
            } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                // 🔹 Forced dark mode
                WebSettingsCompat.setForceDark(webView.getSettings(), android.webkit.WebSettings.FORCE_DARK_ON);
            }
        }
    }

    /**
     * Must be called before the row is bound. bindViewHolder reads story for keyword injection,
     * and onPageStarted passes both values to DnaEnvScript.
     */
    public void setStory(String sectionName, NewsStory story) {
        this.sectionName = sectionName;
        this.story = story;
    }
    public void setCallback(TextSubmitListener callback) {
        this.callback4 = callback;
    }
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder tempholder) {
        // Holders are recycled between rows, so everything below is set again on each bind to
        // point the holder at this row.
        WebViewHolder holder = (WebViewHolder) tempholder;
        holder.bindItem(item, tag);

        // The holder's tracking section and label come from contentId and contentType.
        if (item instanceof ArticleActionView) {
            holder.setTracking((ArticleActionView) item, contentId, contentType);

        }
        holder.setListener(callback4);
        holder.sharedCallback = sharedCallback;


        // Replaces any chrome client left from an earlier bind; console messages get the default
        // handling.
        holder.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
        // The listener captures this holder so the handler can run JavaScript in, and take the
        // context from, the same WebView.
        holder.webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            handleDownload(holder, url, userAgent, contentDisposition, mimetype, contentLength);
        });

        // Registered as "android", the name the blob script in handleDownload calls.
        holder.webView.addJavascriptInterface(new Object() {
            @android.webkit.JavascriptInterface
            public void saveBlobToFile(String base64) {
                saveBase64Pdf(base64, holder.webView.getContext());
            }
        }, "android");

        holder.webView.setWebViewClient(new WebViewClient() {
            // Each bind creates a new client, so this flag restarts at false for every load that
            // bindViewHolder starts.
            private boolean pageLoaded = false;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Until the first page finishes, navigations such as the initial load and its
                // redirects stay in the WebView; after that, each one goes through
                // handleExternalUrl.
                if (pageLoaded) {
                    return handleExternalUrl(view, request.getUrl());
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (pageLoaded) {
                    return handleExternalUrl(view, Uri.parse(url));
                }
                return super.shouldOverrideUrlLoading(view, url);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // From here on, every navigation is routed through handleExternalUrl.
                this.pageLoaded = true; // mark page as loaded
                holder.progressBar.setVisibility(View.GONE);
                // Clears the WebView's resource cache, disk files included, after each finished
                // page.
                view.clearCache(true);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                // Runs for every page start, so the host check and token lookup are repeated for
                // each navigation.
                super.onPageStarted(view, url, favicon);
                // The user's token goes only to pages on the allowed hosts.
                String idToken = isAllowedHost(view.getContext(), url) ? AuthManager.getInstanceFor(view.getContext()).getIdToken() : null;
                DnaEnvScript.setJwt(view, idToken);
                DnaEnvScript.loadStory(view, view.getResources().getString(R.string.analytics_page_name_prefix),sectionName,story, idToken);

                // Shown on each page start and hidden again in onPageFinished.
                holder.progressBar.setVisibility(View.VISIBLE);
            }
        });

        // Three load paths: content as a URL, baseUrl alone, or content as HTML loaded with
        // baseUrl as its origin so relative links resolve against it.
        if (isUrlContent) {
            holder.webView.loadUrl(content);
        } else {
            if (useBaseUrl) {
                holder.webView.loadUrl(baseUrl);
            } else {
                String html = content;
                // Keywords are injected only when setStory gave a story with a non-null, non-empty
                // keyword list; otherwise the HTML is loaded unchanged.
                if(story != null && story.getKeywords() != null && !story.getKeywords().isEmpty()) {
                    html = KeywordInjector.
                            injectKeywords(content, story.getKeywords());
                }
                holder.webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
            }
        }
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        // scrollable, framed and trackingName are fixed when the holder is created; bindViewHolder
        // does not apply them again.
        WebViewHolder holder = new WebViewHolder(view, this.scrollable, this. framed, trackingName);
        return holder;
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }

    /**
     * Sets up the WebView once. The JavaScript bridges and the touch listener read the holder's
     * fields at call time, so they act on whichever row was bound last.
     */
    public static class WebViewHolder extends RecyclerView.ViewHolder {
        public WebView webView;
        public ProgressBar progressBar;
        public FrameLayout frameLayout;
        private ArticleView item;
        private String tag;
        private TextSubmitListener listener;
        /**
         * Only ever set to true in this class, so each holder tracks the iframe event at most once
         * over its lifetime.
         */
        private boolean iframeTracked = false;
        private ArticleActionView clickTracker;
        private String trackingSection;
        private String trackingLabel;
        /**
         * Copied from the row on each bind; told true while a finger drags inside the WebView and
         * false when the touch ends or is cancelled.
         */
        private StoryCallback sharedCallback;

        public WebViewHolder(View view, boolean scrollable, boolean framed, String trackingName) {
            super(view);
            webView = (WebView) view.findViewById(R.id.webviewrow);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setFocusable(true);
            webView.setFocusableInTouchMode(true);
            applyDarkMode(webView);
            // Serves cached resources even if stale, falling back to the network only for
            // resources not in the cache.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // trackingName is fixed here and passed to the click-tracking call on every touch-up.
            webView.setOnTouchListener((wv, event) -> onTouch(trackingName, wv, event));
            if (webView instanceof ScrollableWebview) {
                ((ScrollableWebview) webView).setScrollable(scrollable);
            }
            // Pages call window.login.sendNativeLoginAction,
            // window.register.sendNativeRegisterAction and window.Embeds.scrollToTop. Each call is
            // forwarded to the bound item or listener, and is dropped if none is bound.
            webView.addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void sendNativeLoginAction(String data) {
                    if (item != null) {
                        item.showError(data);
                    }
                }
            }, "login");
            webView.addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void sendNativeRegisterAction(String data) {
                    if (item != null) {
                        item.openUrl(data);
                    }
                }
            }, "register");
            webView.addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void scrollToTop(String data) {
                    if (listener != null) {
                        listener.onSubmit(data);
                    }
                }
            }, "Embeds");

            progressBar = (ProgressBar) view.findViewById(R.id.progressBarWebviewRow);
           // Only framed holders find frameLayout; for others the field stays null.
           if (framed) {
                frameLayout = (FrameLayout) view.findViewById(R.id.frameLayout);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // The top and bottom margins are in pixels, not dp.
                lp.setMargins(0, 16, 0, 16);
                frameLayout.setLayoutParams(lp);
            }
        }

        /**
         * Always returns false, so the WebView still handles every event itself. The parent list
         * may not intercept touches while a finger moves inside the WebView, and may again on
         * touch-up or cancel.
         */
        private boolean onTouch(String trackingName, View view, MotionEvent event) {
            // The first touch-down with an item bound records one iframe event; if no item is
            // bound yet, the flag stays false and a later touch-down can still record it.
            if (event.getAction() == MotionEvent.ACTION_DOWN && !iframeTracked) {
                if (item != null) {
                    item.trackEvent(tag, "iframe");
                    iframeTracked = true;
                }
            }
            // Stops the parent from stealing the drag, so the page can scroll or pan inside the
            // row.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Disable parent scrolling here
                if(sharedCallback != null) {
                    sharedCallback.apply(Boolean.TRUE);
                }
                webView.requestDisallowInterceptTouchEvent(true);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Only a touch-up counts as a tap for tracking; a cancelled gesture releases the
                // parent without tracking.
                if (clickTracker != null) {
                    clickTracker.trackArticleEvent(trackingSection, trackingLabel, trackingName);
                }
                // Enable parent scrolling after touch ends
                webView.requestDisallowInterceptTouchEvent(false);
                if(sharedCallback != null) {
                    sharedCallback.apply(Boolean.FALSE);
                }
            }else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Enable parent scrolling after touch ends
                webView.requestDisallowInterceptTouchEvent(false);
                if(sharedCallback != null) {
                    sharedCallback.apply(Boolean.FALSE);
                }
            }

            return false;
        }

        /**
         * Called on each bind; the login and register bridges and onTouch read these values
         * afterwards.
         */
        public void bindItem(ArticleView item, String tag) {
            this.item = item;
            this.tag = tag;
        }

        public void setListener(TextSubmitListener callback) {
            this.listener = callback;
        }

        public void setTracking(ArticleActionView clickTracker, String section, String label) {
            this.clickTracker = clickTracker;
            this.trackingSection = section;
            this.trackingLabel = label;
        }
    }
}
