/*
 * Shows one popup page inside a child web view fragment and connects that web page to the reader's
 * action bus, text-to-speech, text size, commenting and printing. loadContent fetches a PageGroup
 * and moves to the UI thread. There loadWebView checks that the group holds a PopupPage with a
 * PopupContentObject, rewrites the HTML body, and installs a fresh PopupWebViewFragment with load,
 * content and interaction listeners. Text size changes go through a shared preference plus a
 * TEXT_SIZE_CHANGED action, so every open popup page can resync its web view in handleAction.
 * Printing loads the body into a separate off-screen WebView and starts a print job once that page
 * finishes.
 */
package com.sollario.reader_sdk.fragment.page.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.ReaderManagerInstance;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.listener.LoadingCallback;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.component.object.content.PageGroup;
import com.sollario.reader_sdk.component.object.content.PopupContentObject;
import com.sollario.reader_sdk.component.object.content.PopupPage;
import com.sollario.reader_sdk.component.object.content.SimpleContent;
import com.sollario.reader_sdk.component.threading.PSThreadManager;
import com.sollario.reader_sdk.component.viewholders.ErrorCardVH;
import com.sollario.reader_sdk.component.viewholders.PopupErrorCardVH;
import com.sollario.reader_sdk.fragment.WebViewFragment;
import com.sollario.reader_sdk.fragment.page.PageFragment;
import com.sollario.utilities.FileManipUtils;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Displays a popup of some content
 */
public abstract class PopupPageFragment extends PageFragment {

    protected static final String TAG = "PS_" + PopupPageFragment.class.getSimpleName();
    /**
     * Replaced on every loadWebView call. Callbacks and posted runnables read this field again
     * when they run, so they act on whichever fragment is current at that moment, not the one that
     * scheduled them.
     */
    protected PopupWebViewFragment mWebViewFragment;
    protected ViewGroup mWebViewContainer;
    /**
     * Set to true only when a speech request is sent. In this class it is never reset, so every
     * later onPause sends a stop action.
     */
    protected boolean mHasTTS = false;
    /**
     * Holds the off-screen print WebView while it loads. It is cleared once the print job has been
     * started from its onPageFinished path.
     */
    protected WebView mTempWebView;
    /**
     * Written by doWebViewPrint and read later by the print WebView's onPageFinished callback.
     * Both must be non-empty for the style injection to run before printing.
     */
    protected String jsString;
    protected String cssString;


    /**
     * Implemented inside loadWebView as a closure over the validated PopupContentObject and handed
     * to the web view fragment, which decides when each action fires.
     */
    public interface ArticleInteractionListener {
        void print();
        void share();
        void textToSpeech();

    }

    /**
     * Delegates to the current web view fragment. It does nothing when the fragment is not usable
     * or no content has been loaded yet.
     */
    public void adjustFontTextSize(){
        try{
            if(usable() && mWebViewFragment!=null){
                mWebViewFragment.adjustFontSize();
            }
        }catch(Throwable t){
            ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            ex.setInternalException(t);
            ReaderManager.reportError(ex);
        }
    }


    protected String getPageTypeDef() {
        return "popup";
    }

    /**
     * Walks mContent, then its page, then the page content, and returns the popup object only if
     * each level has the expected type. Otherwise it returns null. If mContent is not a PageGroup,
     * the cast throws; the exception is reported and null is returned.
     */
    public PopupContentObject getPopupContentObject() {
        try {
            if (usable()) {
                if (mContent != null) {
                    if (((PageGroup) mContent).getPage() instanceof PopupPage) {
                        PopupPage page = ((PopupPage) ((PageGroup) mContent).getPage());
                        if (page.getPageContent() instanceof PopupContentObject) {
                            return ((PopupContentObject) page.getPageContent());
                        }
                    }
                }
            }
        } catch (Throwable t) {
            ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            ex.setInternalException(t);
            ReaderManager.reportError(ex);
        }
        return null;
    }

    /**
     * Same type checks as getPopupContentObject, but stops one level higher and returns the
     * PopupPage itself.
     */
    public PopupPage getPopupPage() {
        try {
            if (usable()) {
                if (mContent != null) {
                    if (((PageGroup) mContent).getPage() instanceof PopupPage) {
                        return ((PopupPage) ((PageGroup) mContent).getPage());
                    }
                }
            }
        } catch (Throwable t) {
            ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            ex.setInternalException(t);
            ReaderManager.reportError(ex);
        }
        return null;
    }

    /**
     * Returns the edition GUID of the current page, not the content id. The TTS and text size
     * actions send it as EDITION_GUID. It is null before content has been delivered.
     */
    @Override
    public String getUniqueId() {
        try {
            if (mContent != null) {
                return ((PageGroup) mContent).getPage().getEditionGuid();
            }
        } catch (Throwable t) {
            ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            ex.setInternalException(t);
            ReaderManager.reportError(ex);
        }
        return null;
    }

    /**
     * Factory hook for subclasses. Each call builds a new fragment, and loadWebView calls it once
     * per load.
     */
    protected PopupWebViewFragment getWebViewFragment() {
        return new PopupWebViewFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.pspopup_page_fragment;
    }

    /**
     * The container found here is the same view id that loadWebView later fills with the child
     * fragment, and it is the view made visible in onPageContentLoaded.
     */
    @Override
    public void setupViews(View parent) {
        super.setupViews(parent);
        try {
            mWebViewContainer = parent.findViewById(R.id.webViewContainer);
        } catch (Throwable t) {
            ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            ex.setInternalException(t);
            ReaderManager.reportError(ex);
        }
    }

    @Override
    protected ErrorCardVH createErrorCardVH(ViewGroup errorLayoutContainer, View.OnClickListener onLongPressListener, View.OnClickListener onErrorVisibleListener) {
        return new PopupErrorCardVH(errorLayoutContainer,
                onLongPressListener, onErrorVisibleListener);
    }

    /**
     * Keeps the base page-view action and only adds the popup-specific event name.
     */
    @Override
    public Action createPageViewedAction() {
        Action action = super.createPageViewedAction();
        action.addParam(Action.ActionParam.EVENT_NAME, "com.sollario.replica.articleView");
        return action;
    }

    /**
     * Starts an asynchronous load. A delivered PageGroup goes to loadWebView on the UI thread; a
     * failure, or an exception while starting the load, goes to onPageLoadFailed.
     */
    @Override
    public void loadContent() {
        try {
            loadContent(new IContentManager.IContentListener<PageGroup>() {
                @Override
                public void deliverContent(final PageGroup content) {
                    try {
                        // Moves to the UI thread because loadWebView creates views and commits a
                        // fragment transaction.
                        PSThreadManager.getInstance().submitOnUiThread(() -> {
                            try {
                                loadWebView(content);
                            } catch (Throwable t) {
                                ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
                                ex.setInternalException(t);
                                ReaderManager.reportError(ex);
                            }
                        });
                    } catch (Throwable t) {
                        ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
                        ex.setInternalException(t);
                        ReaderManager.reportError(ex);
                    }
                }

                @Override
                public void failed(final ContentException e) {
                    try {
                        onPageLoadFailed(e);
                    } catch (Throwable t) {
                        ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
                        ex.setInternalException(t);
                        ReaderManager.reportError(ex);
                    }
                }
            });
        } catch (Throwable t) {
            // This catch covers exceptions thrown while starting the load itself; asynchronous
            // failures arrive through failed() above.
            onPageLoadFailed(t);
        }
    }

    @Override
    public void loadPageContent(File contentIndex) {
        //Not used
    }

    /**
     * Turns the popup HTML body into plain text and broadcasts it as a TTS_SPEAK action tagged
     * with this popup's id and edition GUID. It does nothing for empty bodies or when the fragment
     * is not usable.
     */
    protected void handleTextToSpeech(PopupContentObject content) {
        try {
            if (usable() && content != null && !TextUtils.isEmpty(content.getBody())) {
                String html = content.getBody();
                // Example: "<html><body class=a>\nHi</body></html>" is cut to start at "<body",
                // its newlines are removed, the text after the first ">" is kept, and the result
                // is cut at "</body>", leaving "Hi". A body without "<body" or "</body>" throws at
                // this step; the catch reports it and no speech is sent.
                String contentBody = html.substring(html.indexOf("<body"));
                contentBody = contentBody.replace("\n", "");
                contentBody = contentBody.substring(contentBody.indexOf(">") + 1);
                int bodyIndex = contentBody.indexOf("</body>");
                contentBody = contentBody.substring(0, bodyIndex);

                // Scripts and images are removed before the HTML is parsed, so script source text
                // and image markup never reach the spoken text.
                contentBody = removeScripts(contentBody);
                contentBody = removeImages(contentBody);

                // Html.fromHtml turns the markup into styled text. getChars then copies only its
                // characters into a plain String, dropping the spans.
                CharSequence s = Html.fromHtml(contentBody);
                char[] chars = new char[s.length()];
                TextUtils.getChars(s, 0, s.length(), chars, 0);
                String str = new String(chars);
                // Replaces with a space any tag-shaped text still present after parsing.
                str = str.replaceAll("<[^>]*>", " ");
                str = str.replace("&nbsp;", " ");
                str = str.replace("&amp;", "&");
                str = str.replace("<", "");
                str = str.replace(">", "");
                str = str.replace("\\s\\s+", "");
                // Html.fromHtml writes block breaks as newlines; each remaining newline is turned
                // into a period here.
                str = str.replace("\n", ".");

                // Set before notifying so that onPause knows a stop action is needed, even if
                // speech never starts.
                mHasTTS = true;

                Action action = new Action(Action.ActionName.TTS_SPEAK, TAG);
                action.addParam(Action.ActionParam.TTS_SPEECH, str);
                action.addParam(Action.ActionParam.POPUP_ID, mContent.getId());
                action.addParam(Action.ActionParam.EDITION_GUID, getUniqueId());
                ReaderManagerInstance.getInstance().getActionManager().notify(action);
            }
        } catch (Throwable t) {
            ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            ex.setInternalException(t);
            ReaderManager.reportError(ex);
        }
    }

    /**
     * Packs the page URL, the rewritten HTML, and the popup id, content directory and edition GUID
     * under fixed keys. These keys are the arguments the web view fragment receives through
     * setArguments.
     */
    protected Bundle getWebViewArgs(PageGroup pageView, String htmlContent) {
        Bundle bundle = new Bundle();
        bundle.putString("url", pageView.getUrl());
        bundle.putString("htmlContent", htmlContent);
        bundle.putBoolean("disableRedirectPrompt",true);
        bundle.putString("popupContent",mContent.getId());
        bundle.putString("popupContentDir",mContent.getContentDir());
        bundle.putString("arg_edition_id",mEditionGuid);
        return bundle;
    }

    /**
     * Must run on the UI thread. It rewrites the popup body in place on the content object, builds
     * a new web view fragment around it, wires the listeners and commits it into the container. If
     * any step throws, the load is reported as failed.
     */
    protected void loadWebView(final PageGroup pageView) {
        try {
            if (!usable()) {
                return;
            }

            final PopupContentObject popupObject;
            PopupPage page;
            // Both type checks must pass. Otherwise the page fails with INVALID_ARTICLES and no
            // fragment is created.
            if (pageView.getPage() instanceof PopupPage) {
                page = (PopupPage) pageView.getPage();

                if (page.getPageContent() instanceof PopupContentObject) {
                    PopupContentObject content = (PopupContentObject) page.getPageContent();
                    popupObject = content;
                } else {
                    onPageLoadFailed(new ContentException(ContentException.Reason.INVALID_ARTICLES, TAG));
                    return;
                }
            } else {
                onPageLoadFailed(new ContentException(ContentException.Reason.INVALID_ARTICLES, TAG));
                return;
            }

            // Rewrites the read() click handler so that the button navigates to the internal
            // TEXTTOSPEECH scheme instead of calling a page script.
            if (popupObject.getBody().contains("onclick=\"read()\"")) {
                popupObject.setBody(popupObject.getBody().replace("onclick=\"read()\"", "onclick=\"window.location = 'infinity://TEXTTOSPEECH'\""));
            }

            // injectTextSizeCallbacks returns the HTML unchanged when it cannot inject, so storing
            // its result back is harmless in that case.
            String html = injectTextSizeCallbacks(popupObject.getBody());
            popupObject.setBody(html);

            //Fill in the dark mode placeholders
            try {
                // Each token is replaced everywhere: with the class text in dark mode, or with an
                // empty string otherwise. An error here is reported but does not stop the load.
                if (popupObject.getBody().contains("{{{DARKMODE}}}")) {
                    if (ReaderManagerInstance.getInstance().isDarkMode()) {
                        popupObject.setBody(popupObject.getBody().replace("{{{DARKMODE}}}", "ps-dark-mode"));
                    } else {
                        popupObject.setBody(popupObject.getBody().replace("{{{DARKMODE}}}", ""));
                    }
                }

                if (popupObject.getBody().contains("{{{Device.Dark}}}")) {
                    if (ReaderManagerInstance.getInstance().isDarkMode()) {
                        popupObject.setBody(popupObject.getBody().replace("{{{Device.Dark}}}", "darkMode"));
                    } else {
                        popupObject.setBody(popupObject.getBody().replace("{{{Device.Dark}}}", ""));
                    }
                }
            } catch (Throwable t) {
                ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, t));
            }

            initCommenting(page);

            // The body passed in the arguments is the fully rewritten one, because every rewrite
            // above has already been stored on popupObject.
            mWebViewFragment = getWebViewFragment();
            mWebViewFragment.setArguments(getWebViewArgs(pageView, popupObject.getBody()));
            // Fires when the WebView itself is ready. JavaScript bridges are added here, before
            // the content-load listener below runs.
            mWebViewFragment.setWebViewLoadListener(new LoadingCallback() {
                @Override
                public void loaded(boolean status) {
                    try {
                        // Exposes the text size bridge to page scripts as window.Android.
                        mWebViewFragment.getWebView().addJavascriptInterface(new TextSizeChangeInterface(), "Android");

                        //Adds JS Bridge to handle comment button clicks within the WebView
                        if (mCommentingPresenter != null) {
                            // Added only when a commenting presenter exists. Page scripts reach it
                            // as window.AndroidInterface, and only the exact action
                            // "CoralBtnClick" opens commenting.
                            mWebViewFragment.getWebView().addJavascriptInterface(new Object() {
                                @JavascriptInterface
                                public void coralCommenting(final String action) {
                                    if ("CoralBtnClick".equals(action)) {
                                        mCommentingPresenter.onCommentButtonClicked("template");
                                    }
                                }
                            }, "AndroidInterface");
                        }

                    } catch (Throwable t) {
                        ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
                        ex.setInternalException(t);
                        ReaderManager.reportError(ex);
                    }
                }

                @Override
                public void failed(ContentException e) {
                    try {
                        hideProgressBar();
                    } catch (Throwable t) {
                        ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
                        ex.setInternalException(t);
                        ReaderManager.reportError(ex);
                    }
                }
            });

            // On success and on failure alike, this hides the spinner and reports the content as
            // loaded, so the container is made visible either way.
            mWebViewFragment.setWebViewContentLoadListener(new LoadingCallback() {
                @Override
                public void loaded(boolean status) {
                    try {
                        hideProgressBar();
                        onPageContentLoaded(pageView);

                        if (mCommentingPresenter != null) {
                            //Send template updater
                            mCommentingPresenter.setTemplateUpdater(template -> {
                                if (mWebViewFragment != null && mWebViewFragment.getWebView() != null) {
                                    mWebViewFragment.getWebView().evaluateJavascript("replaceCommentButtonText(" + JSONObject.quote(template) + ")", null);
                                }
                            });
                            // Called after the updater is registered, so any template the
                            // presenter produces once the page is ready can reach the web view.
                            mCommentingPresenter.onPageReady();
                        }
                    } catch (Throwable t) {
                        ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
                        ex.setInternalException(t);
                        ReaderManager.reportError(ex);
                    }
                }

                @Override
                public void failed(ContentException e) {
                    try {
                        hideProgressBar();
                        onPageContentLoaded(pageView);
                    } catch (Throwable t) {
                        ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
                        ex.setInternalException(t);
                        ReaderManager.reportError(ex);
                    }
                }
            });

            // All three actions act on the popupObject captured above, not on whatever mContent
            // holds when the user taps.
            mWebViewFragment.setArticleInteractionListener(new ArticleInteractionListener() {
                @Override
                public void print() {
                    try {
                        printPage(popupObject);
                    } catch (Throwable t) {
                        ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
                        ex.setInternalException(t);
                        ReaderManager.reportError(ex);
                    }
                }

                @Override
                public void share() {
                    try {
                        if (usable()) {
                            if (popupObject != null) {
                                ReaderManagerInstance.getInstance().getSharingManager().share(getActivity(),
                                        popupObject.getHeadline(),
                                        popupObject.getHeadline(),
                                        popupObject.getShareLink(), null);
                            }
                        }
                    } catch (Throwable t) {
                        ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
                        ex.setInternalException(t);
                        ReaderManager.reportError(ex);
                    }
                }

                @Override
                public void textToSpeech() {
                    try {
                        handleTextToSpeech(popupObject);
                    } catch (Throwable t) {
                        ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
                        ex.setInternalException(t);
                        ReaderManager.reportError(ex);
                    }
                }
            });

            // replace removes any earlier web view fragment in the container, so reloading does
            // not stack fragments.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.webViewContainer, mWebViewFragment);
            transaction.commit();
        } catch (Throwable t) {
            onPageLoadFailed(t);
        }
    }

    /**
     * Runs the base handling first, then posts the visibility change to the container's message
     * queue so that it happens on the UI thread after pending layout work.
     */
    @Override
    public void onPageContentLoaded(IContent content) {
        super.onPageContentLoaded(content);
        try {
            mWebViewContainer.post(() -> {
                try {
                    mWebViewContainer.setVisibility(View.VISIBLE);
                } catch (Throwable t) {
                    ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
                    ex.setInternalException(t);
                    ReaderManager.reportError(ex);
                }
            });
        } catch (Throwable t) {
            ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            ex.setInternalException(t);
            ReaderManager.reportError(ex);
        }
    }

    /**
     * Consumes TTS_ICONCHANGE and TEXT_SIZE_CHANGED by returning true. Every other action, and any
     * case whose handling throws, is passed to the base class.
     */
    @Override
    public boolean handleAction(Action action) {
        if (action != null) {
            try {
                Action.ActionName name = action.getName();
                HashMap<Action.ActionParam, Object> params = action.getParams();

                switch (name) {
                    case TTS_ICONCHANGE: {
                        if (params != null) {
                            if (params.get(Action.ActionParam.POPUP_ID) instanceof String) {
                                String id = (String) params.get(Action.ActionParam.POPUP_ID);
                                // Only the popup whose id matches the action's POPUP_ID updates
                                // its speaker icon. Other popup pages ignore the action.
                                if (mContent != null && ((PageGroup) mContent).getId().equals(id)) {
                                    // A missing TTS_BOOLEAN throws while unboxing; the outer catch
                                    // reports it and the action then goes to the base handler.
                                    boolean isSpeaking = (Boolean) params.get(Action.ActionParam.TTS_BOOLEAN);
                                    onTextToSpeechStatusChanged(isSpeaking);
                                }
                            }
                        }
                        return true;
                    }
                    case TEXT_SIZE_CHANGED: {
                        if (params != null) {
                            Object guidObj = params.get(Action.ActionParam.PAGE_GUID);
                            if (guidObj instanceof String) {
                                String guid = (String) guidObj;
                                // The page whose id is in PAGE_GUID raised this change, so it is
                                // skipped. Every other popup page reads the saved preference and
                                // applies it through setFontSizeTo.
                                if (!guid.equals(mContent.getId())) {
                                    WebViewFragment webViewFragment = mWebViewFragment;
                                    if(webViewFragment!=null && webViewFragment.getWebView()!=null){
                                        // The runnable looks up the web view again when it runs,
                                        // because the fragment may have been replaced after this
                                        // post.
                                        webViewFragment.getWebView().post(()->{
                                            WebView wv = mWebViewFragment.getWebView();
                                            if(wv!=null){
                                                wv.evaluateJavascript("setFontSizeTo(" + JSONObject.quote(getArticleTextSizePreference()) + ")",null);
                                            }
                                        });
                                    }
                                }
                            }
                        }

                        Log.d(TAG, "Action: " + name);
                        return true;
                    }
                }
            } catch (Throwable t) {
                ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
                ex.setInternalException(t);
                ReaderManager.reportError(ex);
            }
        }
        // Reached for unhandled action names and after a caught exception.
        return super.handleAction(action);
    }

    /**
     * Swaps the image source of the element with id btnSpeakAloud between a pause icon (speaking)
     * and a speech icon (not speaking). The script is posted to the web view and re-checks that
     * the view exists when it runs.
     */
    protected void onTextToSpeechStatusChanged(final boolean isSpeaking) {
        try {
            if (usable()) {
                WebViewFragment webViewFragment = mWebViewFragment;
                if (webViewFragment != null && webViewFragment.getWebView() != null) {
                    mWebViewFragment.getWebView().post(() -> {
                        try {
                            WebView wv = mWebViewFragment.getWebView();
                            if(wv!=null){
                                // The statement is wrapped in a function expression that is called
                                // at once, so nothing leaks into the page's global scope.
                                String iScript = "(function() { ";

                                if (isSpeaking)
                                    iScript += "document.getElementById(\"btnSpeakAloud\").src = \"https://media.reader.example/managedservice/assets/icon_pause.png\";";
                                else
                                    iScript += "document.getElementById(\"btnSpeakAloud\").src = \"https://media.reader.example/managedservice/assets/icon_speech.png\";";

                                iScript += " })();";

                                wv.evaluateJavascript(iScript, null);
                            }
                        } catch (Throwable t) {
                            ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
                            ex.setInternalException(t);
                            ReaderManager.reportError(ex);
                        }
                    });
                }
            }
        } catch (Throwable t) {
            ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            ex.setInternalException(t);
            ReaderManager.reportError(ex);
        }
    }

    /**
     * Prints only PopupContentObject instances, using their raw body. Other content types are
     * ignored silently.
     */
    @Override
    public void printPage(SimpleContent<?> simpleContent) {
        try {
            if (usable()) {
                if (simpleContent instanceof PopupContentObject) {
                    PopupContentObject contentObject = (PopupContentObject) simpleContent;
                    doWebViewPrint(contentObject.getBody());
                }
            }
        } catch (Throwable t) {
            ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            ex.setInternalException(t);
            ReaderManager.reportError(ex);
        }
    }

    /**
     * Removes each "<img" tag up to its first ">", rescanning from the start after each removal.
     * An "<img" with no closing ">" ends the loop and leaves the rest in place. If anything
     * throws, the input is returned unchanged.
     */
    protected String removeImages(String str) {
        try {
            int minLength = str.length();

            String result = str;
            int imgStart = result.indexOf("<img");
            //Loop through the html removing all images
            while (imgStart != -1) {
                String subStr = result.substring(imgStart);
                int imgEnd = subStr.indexOf(">");
                if (imgEnd != -1) {
                    // Turns the offset relative to subStr into an absolute index just past ">".
                    // Example: "a<img src=x>b" gives imgStart 1 and ">" at 10 in subStr, so imgEnd
                    // is 12 and the result is "ab".
                    imgEnd += imgStart + 1;
                    // When the computed end passes minLength, which is the original input length,
                    // everything from the tag onward is dropped.
                    if (imgEnd <= minLength) {
                        result = result.substring(0, imgStart) + result.substring(imgEnd);
                    } else {
                        result = result.substring(0, imgStart);
                    }
                    imgStart = result.indexOf("<img");
                } else {
                    break;
                }
            }
            return result;
        } catch (Throwable t) {
            ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            ex.setInternalException(t);
            ReaderManager.reportError(ex);
            return str;
        }
    }

    /**
     * Removes each "<script" block through the ">" of its "</script>" closing tag, rescanning from
     * the start after each removal. If anything throws, the input is returned unchanged.
     */
    protected String removeScripts(String str) {
        try {
            int minLength = str.length();

            String result = str;
            int scriptStart = result.indexOf("<script");
            //Loop through the html removing all JavaScript
            while (scriptStart != -1) {
                String subStr = result.substring(scriptStart);
                int scriptStop = subStr.indexOf("</script>");
                // scriptStop is the offset of "</script>" within subStr, and scriptEnd is the
                // offset of that tag's ">" from scriptStop. Example: "a<script>x</script>b" gives
                // scriptStart 1, scriptStop 9 and scriptEnd 8, so the absolute end is 19 and the
                // result is "ab".
                int scriptEnd = subStr.substring(scriptStop).indexOf(">");
                if (scriptEnd != -1) {
                    scriptEnd += scriptStart + scriptStop + 1;
                    if (scriptEnd <= minLength) {
                        result = result.substring(0, scriptStart) + result.substring(scriptEnd);
                    } else {
                        result = result.substring(0, scriptStart);
                    }
                    scriptStart = result.indexOf("<script");
                }
            }
            return result;
        } catch (Throwable t) {
            ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            ex.setInternalException(t);
            ReaderManager.reportError(ex);
            return str;
        }
    }

    /**
     * Registered as window.Android in loadWebView. Both methods send the new size to
     * updateTextSize. WebView calls JavascriptInterface methods on its own background thread, not
     * the UI thread.
     */
    public class TextSizeChangeInterface {

        @JavascriptInterface
        public void decreaseTextSize(String decreasedFontSize) {
            try {
                updateTextSize(decreasedFontSize);
            } catch (Throwable t) {
                ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
                ex.setInternalException(t);
                ReaderManager.reportError(ex);
            }
        }

        @JavascriptInterface
        public void increaseTextSize(String increasedFontSize) {
            try {
                updateTextSize(increasedFontSize);
            } catch (Throwable t) {
                ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
                ex.setInternalException(t);
                ReaderManager.reportError(ex);
            }
        }
    }

    /**
     * Saves the size, then broadcasts TEXT_SIZE_CHANGED with this content's id as PAGE_GUID.
     * handleAction uses that id so the sending page skips the update and the other pages apply it.
     * forceNotify is set on the action before it is sent.
     */
    public void updateTextSize(String fontSize) {
        try {
            saveArticleTextSizePreference(fontSize);
            Action action = new Action(Action.ActionName.TEXT_SIZE_CHANGED, TAG, Action.ActionParam.PAGE_GUID, mContent.getId());
            action.setForceNotify(true);
            action.addParam(Action.ActionParam.EDITION_GUID, getUniqueId());
            ReaderManagerInstance.getInstance().getActionManager().notify(action);
        } catch (Throwable t) {
            ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            ex.setInternalException(t);
            ReaderManager.reportError(ex);
        }
    }

    /**
     * Runs only for a non-empty body that ends exactly in "</body></html>". It loads the asset
     * script, fills in [[FONTSIZE]] with the stored size, and returns the original HTML in every
     * other case, including errors.
     */
    protected String injectTextSizeCallbacks(String html) {
        try {
            if (!TextUtils.isEmpty(html) && usable() && html.endsWith("</body></html>")) {
                String addScript = FileManipUtils.loadAssetTextAsString(getContext(), "article-text-size-injct.js");
                // The size is escaped before it goes into the script text, because it comes from
                // preferences that page JavaScript can write through the bridge.
                addScript = addScript.replace("[[FONTSIZE]]", escapeScriptStringContent(getArticleTextSizePreference()));

                int appendIndex = html.length() - 14; // 14 is the length of "</body></html>"
                StringBuilder sb = new StringBuilder(html);
                // Example: "<p>x</p></body></html>" becomes
                // "<p>x</p><script>…</script></body></html>", so the script ends up as the last
                // child of the body.
                sb.insert(appendIndex, "<script>" + addScript + "</script>");

                return sb.toString();
            }
        } catch (Throwable t) {
            ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            ex.setInternalException(t);
            ReaderManager.reportError(ex);
        }

        return html;
    }

    private static String escapeScriptStringContent(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '.' || c == '-' || c == '%' || c == ' ') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Writes to the shared "user_preferences" file, so every popup page reads the same value.
     * Nothing is saved when the fragment is not usable.
     */
    public void saveArticleTextSizePreference(String textSize) {
        try {
            if (usable()) {
                SharedPreferences prefs = getActivity().getSharedPreferences("user_preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("article_text_size_key", textSize);
                // commit writes synchronously, so the value is already stored before
                // updateTextSize broadcasts the change that other pages read.
                editor.commit();
            }
        } catch (Throwable t) {
            ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            ex.setInternalException(t);
            ReaderManager.reportError(ex);
        }
    }

    /**
     * Returns "26px" when no size has been saved, when the fragment is not usable, or when reading
     * fails.
     */
    public String getArticleTextSizePreference() {
        try {
            if (usable()) {
                SharedPreferences prefs = getActivity().getSharedPreferences("user_preferences", Context.MODE_PRIVATE);
                return prefs.getString("article_text_size_key", "26px");
            }
        } catch (Throwable t) {
            ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            ex.setInternalException(t);
            ReaderManager.reportError(ex);
        }

        return "26px";
    }

    /**
     * Builds a print job from the given WebView's print adapter with default attributes. A missing
     * print service, a missing adapter and any thrown error each show their own toast; a thrown
     * error is also reported.
     */
    @SuppressLint("NewApi")
    protected void createWebPrintJob(WebView webView) {
        //"print" is the name of the desired print service
        try {
            if (usable()) {

                PrintManager printManager = (PrintManager) getActivity().getSystemService(Context.PRINT_SERVICE);

                if (printManager != null) {
                    // The same name serves as the print job name and the document name passed to
                    // the adapter.
                    String jobName = (getString(R.string.app_name) + " Document");
                    PrintDocumentAdapter adapter = webView.createPrintDocumentAdapter(jobName);
                    if (adapter != null) {
                        printManager.print(jobName, adapter, new PrintAttributes.Builder().build());
                    } else {
                        Toast.makeText(getActivity(), R.string.error_print_adapterNotAvailable, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.error_print_notAvailable, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Throwable t) {
            Toast.makeText(getActivity(), R.string.error_print_failedToPrint, Toast.LENGTH_SHORT).show();
            ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            ex.setInternalException(t);
            ReaderManager.reportError(ex);
        }
    }

    /**
     * Loads the HTML into a new off-screen WebView and starts printing from its onPageFinished.
     * Both style strings are reset on each call, so only content of the puzzle kind gets the extra
     * print style.
     */
    protected void doWebViewPrint(String content) {
        try {
            if (usable()) {
                cssString = "";
                jsString = "";

                // Content containing "Puzzles -" gets CSS that hides text containers when printing
                // and sizes images to fit the page. The CSS is inserted into a script that adds it
                // as a style element.
                if(content.contains("Puzzles -")){
                    cssString = "img { max-height: 95% !important; max-width: 95% !important; display: block; margin: 0px auto; } @media print { .textContainer { display: none !important; } .innerContainer, .imageContainer,.contentImages, .contentImage, html, body { height: 100%; width: 100%; overflow: hidden; position: relative;}}";
                    jsString = "var style = document.createElement('style'); style.innerHTML = '{CSSSTRING}}'; document.head.appendChild(style);";
                    jsString = jsString.replace("{CSSSTRING}",cssString);
                }

                // Create a WebView object specifically for printing
                final WebView temp = new WebView(getActivity());
                // Returning false from both overrides lets this WebView load any navigation itself
                // instead of handing it to another app.
                temp.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                        return false;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                        return false;
                    }

                    // Starts the print job after the page has loaded. When a style must be
                    // injected, printing waits for evaluateJavascript's callback so the style is
                    // in place before the adapter is created.
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        try{
                            if ((!TextUtils.isEmpty(cssString) && !TextUtils.isEmpty(jsString))) {

                                view.evaluateJavascript(jsString, new ValueCallback<String>(){
                                    @Override
                                    public void onReceiveValue(String value){
                                        try{
                                            if(usable()) {
                                                createWebPrintJob(view);
                                                // Releases the print WebView reference only after
                                                // the job has been started.
                                                mTempWebView = null;
                                            }
                                        }catch(Throwable t){
                                            ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
                                            ex.setInternalException(t);
                                            ReaderManager.reportError(ex);
                                        }
                                    }
                                });
                            }else {
                                createWebPrintJob(view);
                                mTempWebView = null;
                            }
                        } catch (Throwable t) {
                            ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
                            ex.setInternalException(t);
                            ReaderManager.reportError(ex);
                        }
                    }
                });

                // JavaScript must be enabled because the style injection runs as a script.
                WebSettings settings = temp.getSettings();
                settings.setDefaultTextEncodingName("utf-8");
                settings.setJavaScriptEnabled(true);

                String baseURL = null;
                String mimeType = "text/html; charset=utf-8";
                String encoding = "utf-8";
                String historyURL = null;

                // A null base URL loads the HTML with no origin, so relative links and images in
                // the body have nothing to resolve against.
                temp.loadDataWithBaseURL(baseURL, content, mimeType, encoding, historyURL);

                // Kept in a field so the WebView stays referenced while its page loads and the
                // print callback is pending.
                mTempWebView = temp;
            }
        } catch (Throwable t) {
            ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            ex.setInternalException(t);
            ReaderManager.reportError(ex);
        }
    }

    /**
     * Sends TTS_STOP for this popup before the base pause runs, but only if speech was requested
     * earlier.
     */
    @Override
    public void onPause() {
        try {
            //Stop TTS if activated
            if (mHasTTS) {
                Action action = new Action(Action.ActionName.TTS_STOP, TAG);
                action.addParam(Action.ActionParam.TTS_BOOLEAN, false);
                action.addParam(Action.ActionParam.POPUP_ID, mContent.getId());
                action.addParam(Action.ActionParam.EDITION_GUID, getUniqueId());
                ReaderManagerInstance.getInstance().getActionManager().notify(action);
            }
        } catch (Throwable t) {
            ContentException ex = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            ex.setInternalException(t);
            ReaderManager.reportError(ex);
        }

        super.onPause();
    }

    /**
     * Returns the current web view, or null before loadWebView has created a fragment.
     */
    public View getContentView() {
        WebViewFragment webViewFragment = mWebViewFragment;
        if (webViewFragment != null) {
            return webViewFragment.getWebView();
        }
        return null;
    }
}
