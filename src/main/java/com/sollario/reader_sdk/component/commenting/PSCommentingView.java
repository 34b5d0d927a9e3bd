/*
 * Places a provider-supplied comment button into the fragment's commentButtonContainer and shows
 * or hides it for the presenter. The constructor attaches the button once. Show, hide and theme
 * calls are posted to the UI thread through PSThreadManager. destroy drops the fragment and
 * provider references, after which queued tasks do nothing and isViewDestroyed reports true.
 * Failures are passed to ReaderManager.reportError instead of being thrown.
 */
package com.sollario.reader_sdk.component.commenting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.threading.PSThreadManager;

class PSCommentingView implements PSCommentingPresenter.ICommentingView {

    private static final String TAG = "PSCommentingView";
    private Fragment mFragment;
    private CommentingViewFactory.ICommentButtonAreaProvider mButtonProvider;

    PSCommentingView(Fragment fragment,
                     CommentingViewFactory.ICommentButtonAreaProvider buttonProvider,
                     Runnable onClick) {
        mFragment = fragment;
        mButtonProvider = buttonProvider;
        // Attaching runs only here: if the fragment has no view yet, the provider is never added
        // to the container later.
        attachButtonProvider(onClick);
    }

    private void attachButtonProvider(Runnable onClick) {
        try {
            View rootView = mFragment.getView();
            if (rootView == null || mButtonProvider == null) {
                return;
            }
            // The click listener is set before the container lookup, so it is wired even when the
            // container is missing.
            mButtonProvider.setOnClickListener(onClick);
            FrameLayout container = rootView.findViewById(R.id.commentButtonContainer);
            if (container == null) {
                return;
            }
            ViewGroup wrapper = mButtonProvider.getContainerView();
            View providerView = mButtonProvider.getView();
            if (providerView == null) {
                return;
            }
            // Both views are first detached from any current parent, because ViewGroup.addView
            // throws if the child already has one. The result nests container, then wrapper, then
            // provider view.
            if (wrapper != null) {
                if (wrapper.getParent() instanceof ViewGroup) {
                    ((ViewGroup) wrapper.getParent()).removeView(wrapper);
                }
                if (providerView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) providerView.getParent()).removeView(providerView);
                }
                container.addView(wrapper);
                wrapper.addView(providerView);
                return;
            }
            // With no wrapper, the provider view goes straight into the container.
            if (providerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) providerView.getParent()).removeView(providerView);
            }
            container.addView(providerView);
        } catch (Throwable e) {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    @Override
    public void destroy() {
        // Queued UI tasks read these fields when they run, so any task that runs after this
        // returns early.
        mFragment = null;
        mButtonProvider = null;
    }

    @Override
    public void hideCommentButton() {
        // Always hide on the UI thread
        PSThreadManager.getInstance().submitOnUiThread(() -> {
            try {
                View wholeView = mFragment != null ? mFragment.getView() : null;
                if (wholeView == null) {
                    return;
                }
                // The container is hidden even when the provider is already null.
                FrameLayout commentButtonContainer = wholeView.findViewById(R.id.commentButtonContainer);
                if(commentButtonContainer != null) {
                    commentButtonContainer.setVisibility(View.GONE);
                }
                if(mButtonProvider != null) {
                    mButtonProvider.hide();
                }
            } catch (Throwable e) {
                ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
            }
        });
    }

    @Override
    public boolean isViewDestroyed() {
        try {
            // Saved state counts as destroyed, so the presenter skips showing the button and
            // ignores count results once the fragment's state is saved.
            return mFragment == null || !mFragment.isAdded() || mFragment.getActivity() == null || mFragment.isRemoving() || mFragment.isStateSaved();
        } catch (Throwable e) {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
            // On an exception the view is treated as unusable, so callers skip updates instead of
            // retrying.
            return true;
        }
    }

    @Override
    public void onThemeChanged() {
        PSThreadManager.getInstance().submitOnUiThread(() -> {
            try {
                if (mButtonProvider != null) {
                    mButtonProvider.onThemeChanged();
                }
            } catch (Throwable e) {
                ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
            }
        });
    }

    @Override
    public void showCommentButton(ICommentable commentingPage, int commentsCount) {
        PSThreadManager.getInstance().submitOnUiThread(() -> {
            try {
                // The fragment and provider are read when the task runs, not when it is submitted,
                // so a destroy in between makes the task a no-op.
                View rootView = mFragment != null ? mFragment.getView() : null;

                if (rootView == null || mButtonProvider == null) {
                    return;
                }

                FrameLayout commentButtonContainer = rootView.findViewById(R.id.commentButtonContainer);
                if (commentButtonContainer == null) {
                    return;
                }

                // commentsCount may be -1 from the presenter's first call, made before the fetch
                // completes. The provider is updated before the container becomes visible.
                mButtonProvider.update(commentingPage, commentsCount);
                commentButtonContainer.setVisibility(View.VISIBLE);

            } catch (Throwable e) {
                ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
            }
        });
    }

}
