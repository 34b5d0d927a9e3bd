package com.sollario.reader_sdk.component.commenting;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.ReaderManagerInstance;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.action.IActionManager;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.util.PSUtils;

/**
 * Coordinates comment button visibility and count updates for a page.
 * <p>
 * Lifecycle overview:
 * <ul>
 *   <li>{@link #setup(Fragment, ICommentable)} creates the presenter, resolves the
 *       button provider, and creates the view wrapper.</li>
 *   <li>{@link #onPageReady()} shows or hides the button depending on view state and
 *       commenting availability.</li>
 *   <li>{@link #onCommentButtonClicked(String)} emits a single {@link IActionManager}
 *       comment-open event.</li>
 *   <li>{@link #destroy()} clears view references and cleans up provider resources.</li>
 * </ul>
 */
public class PSCommentingPresenter {

    /**
     * Used as the action source and as the error-report tag.
     */
    private static final String TAG = "PSCommentingPresenter";

    /** Shared log tag for comment open/click logs. */
    public static final String LOG_TAG = "PS_Commenting";

    /** Click source used when button is tapped. */
    public static final String SOURCE_BUTTON = "button";

    /** Click source used for template-triggered comment open. */
    public static final String SOURCE_TEMPLATE = "template";

    /**
     * Count handed to the view before the fetch answers, so providers must accept -1 as "no count
     * yet".
     */
    private static final int COUNT_UNKNOWN = -1;

    /**
     * Bridge interface for updating template-driven comment button text.
     */
    public interface TemplateUpdater {
        void updateCommentButtonText(String text);
    }

    /**
     * showCommentButton receives COUNT_UNKNOWN before the count is known and the fetched count
     * afterwards.
     */
    public interface ICommentingView {
        void showCommentButton(ICommentable page, int count);

        void hideCommentButton();

        void onThemeChanged();

        void destroy();

        boolean isViewDestroyed();
    }

    private final ICommentingManager mCommentingManager;
    private final IActionManager mActionManager;
    private ICommentable mCurrentPage;
    private ICommentingView mView;
    private TemplateUpdater mTemplateUpdater;
    private CommentingViewFactory.ICommentButtonAreaProvider mButtonProvider;

    /**
     * Emits a comment-open tracking/action event using default button source.
     */
    public void onCommentButtonClicked() {
        onCommentButtonClicked(SOURCE_BUTTON);
    }

    /**
     * Emits a comment-open tracking/action event for the provided source.
     *
     * @param source click source, normally {@link #SOURCE_BUTTON} or
     *               {@link #SOURCE_TEMPLATE}.
     */
    public void onCommentButtonClicked(String source) {
        try {
            // Debug-only click trace to show current page and source.
            String pageName = mCurrentPage != null ? mCurrentPage.getName() : "null";
            if (PSUtils.isDebug()) Log.d(LOG_TAG, "CLICK page=\"" + pageName + "\" source=" + source);

            // If comments are not available / supported, do nothing.
            if (mCurrentPage == null) return;
            // Availability is checked again at click time. When it is off, no action is emitted
            // and nothing is reported.
            if (!mCommentingManager.isCommentingAvailable(mCurrentPage)) return;

            // Debug trace that confirms a comment-open action is being emitted for the current page.
            if (PSUtils.isDebug() && mCurrentPage != null) {
                Log.d(LOG_TAG, "CLICK->OPEN_COMMENTS page=\"" + pageName + "\" commentArticleId=" + mCurrentPage.getCommentArticleId());
            }

            // Build the open-comments action with required identifiers and context,
            // including page and commentArticleId of the current page being commented on.
            Action action = new Action(Action.ActionName.OPEN_COMMENTS, TAG);
            action.addParam(Action.ActionParam.POPUP_ID, mCurrentPage.getId());
            action.addParam(Action.ActionParam.COMMENT_ARTICLE_ID, mCurrentPage.getCommentArticleId());
            action.addParam(Action.ActionParam.COMMENT_OPEN_SOURCE, source);
            action.addParam(Action.ActionParam.PAGE, mCurrentPage);

            // Forward the prepared action to the action manager.
            if (mActionManager != null) {
                mActionManager.notify(action);
            }
        } catch (Throwable e) {
            // Failures, including those from the action manager, are reported here and never reach
            // the click handler.
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    /**
     * Package-private. setup() is the normal entry because it also wires the provider and view.
     */
    PSCommentingPresenter(ICommentingManager commentingManager, IActionManager actionManager) {
        mCommentingManager = commentingManager;
        mActionManager = actionManager;
    }

    private String getCurrentArticleId() {
        return mCurrentPage != null ? mCurrentPage.getCommentArticleId() : null;
    }

    public static PSCommentingPresenter setup(Fragment fragment, ICommentable page) {
        try {
            ICommentingManager commentingManager = ReaderManagerInstance.getInstance().getCommentingManager();
            IActionManager actionManager = ReaderManagerInstance.getInstance().getActionManager();

            // Returns null when either manager is missing, so callers must handle a null
            // presenter.
            if (commentingManager == null || actionManager == null) return null;

            Context ctx = fragment.getContext();
            // A fragment not attached to a context gets no presenter.
            if (ctx == null) {
                return null;
            }

            CommentingViewFactory.ICommentButtonAreaProvider provider = CommentingViewFactory.getInstance().createButtonProvider(ctx);
            // Fallback when the factory supplies no provider.
            if (provider == null) {
                provider = new DefaultCommentButtonAreaProvider(ctx);
            }

            PSCommentingPresenter presenter = new PSCommentingPresenter(commentingManager, actionManager);
            presenter.mButtonProvider = provider;
            // The provider is assigned before the view is built because the view constructor
            // attaches it. Taps go through the no-argument overload, so they always report
            // SOURCE_BUTTON. The page is read at click time, so assigning it afterwards still
            // works.
            presenter.mView = new PSCommentingView(fragment, provider, presenter::onCommentButtonClicked);
            presenter.mCurrentPage = page;
            return presenter;
        } catch (Throwable e) {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
            return null;
        }
    }

    /**
     * Pushes the provider-resolved label to the optional template hook.
     */
    private void updateTemplateCommentButton(int count) {
        // Does nothing without an updater, and after destroy() because the provider is cleared
        // then.
        if (mTemplateUpdater == null || mButtonProvider == null) return;
        mTemplateUpdater.updateCommentButtonText(mButtonProvider.resolveTemplateLabel(mCurrentPage, count));
    }

    /**
     * Tears down view/provider references and resets presenter state.
     */
    public void destroy() {
        try {
            // The view drops its references first, so queued UI tasks and later count callbacks do
            // nothing. The provider's cleanup then runs, and clearing the reference stops a second
            // destroy() from running it again.
            if (mView != null) {
                mView.destroy();
            }
            mView = null;
            if (mButtonProvider != null) {
                mButtonProvider.onDestroy();
                mButtonProvider = null;
            }
            mTemplateUpdater = null;
            // With the page cleared, getCurrentArticleId() returns null and clicks return early.
            mCurrentPage = null;
        } catch (Throwable e) {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    /**
     * Called when the page view is ready.
     * If comments are available we show the button immediately (no count yet)
     * and then fetch the count. When the count arrives
     * the button is updated to show how many comments exist.
     */
    public void onPageReady() {
        try {
            String pageName = mCurrentPage != null ? mCurrentPage.getName() : "null";
            String pageId = mCurrentPage != null ? mCurrentPage.getId() : "null";

            // Skip updates when the view is missing or no longer usable, or there is no page.
            if (mView == null || mView.isViewDestroyed() || mCurrentPage == null) {
                if (PSUtils.isDebug()) Log.d(LOG_TAG, "HIDE page=\"" + pageName + "\" reason=view_not_usable (view=" + (mView != null) + ")");
                // If the view still exists, hide any previously shown button and return.
                if (mView != null) {
                    mView.hideCommentButton();
                }
                return;
            }
            if (!mCommentingManager.isCommentingAvailable(mCurrentPage)) {
                if (PSUtils.isDebug()) Log.d(LOG_TAG, "HIDE page=\"" + pageName + "\" id=" + pageId + " reason=commenting_not_available");
                mView.hideCommentButton();
                return;
            }
            final String commentArticleId = mCurrentPage.getCommentArticleId();
            if (PSUtils.isDebug()) Log.d(LOG_TAG, "FETCH page=\"" + pageName + "\" id=" + pageId + " commentArticleId=" + commentArticleId);
            // The button appears at once with COUNT_UNKNOWN and is shown again when the fetch
            // answers. If the fetch fails it keeps the unknown count.
            mView.showCommentButton(mCurrentPage, COUNT_UNKNOWN);
            mCommentingManager.fetchCommentCount(commentArticleId, new ICommentingManager.ICommentProvider.ICommentCallback() {
                @Override
                public void onResult(String commentArticleIdResult, int commentCount) {
                    try {
                        // The callback can arrive after destroy(), after the fragment detached, or
                        // after its state was saved. Nothing is drawn then.
                        if (mView == null || mView.isViewDestroyed()) {
                            if (PSUtils.isDebug()) Log.d(LOG_TAG, "CALLBACK IGNORED page=\"" + pageName + "\" reason=view_not_usable");
                            return;
                        }
                        // Ignore stale responses if the current page/article changed while the fetch was in flight.
                        if (!commentArticleIdResult.equals(getCurrentArticleId())) {
                            if (PSUtils.isDebug()) Log.d(LOG_TAG, "CALLBACK IGNORED page=\"" + pageName + "\" reason=stale (got=" + commentArticleIdResult + " current=" + getCurrentArticleId() + ")");
                            return;
                        }
                        if (PSUtils.isDebug()) Log.d(LOG_TAG, "SHOW page=\"" + pageName + "\" commentArticleId=" + commentArticleIdResult + " count=" + commentCount);
                        mView.showCommentButton(mCurrentPage, commentCount);
                        // The template label is only ever pushed with a fetched count, never with
                        // COUNT_UNKNOWN.
                        updateTemplateCommentButton(commentCount);
                    } catch (Throwable e) {
                        ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
                    }
                }

                @Override
                public void onError(String commentArticleId, Exception error) {
                    // Errors are only logged, and the button keeps what the earlier show call put
                    // there.
                    if (PSUtils.isDebug()) Log.d(LOG_TAG, "ERROR page=\"" + pageName + "\" commentArticleId=" + commentArticleId + " error=" + error.getMessage());
                }
            });
        } catch (Throwable e) {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    /**
     * Forwards theme-change events to the comment view implementation.
     */
    public void onThemeChanged() {
        try {
            if (mView != null) {
                mView.onThemeChanged();
            }
        } catch (Throwable e) {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    /**
     * Registers an optional callback that mirrors button text to external templates.
     */
    public void setTemplateUpdater(TemplateUpdater updater) {
        // Takes effect on the next count result. Passing null stops the mirroring.
        mTemplateUpdater = updater;
    }
}
