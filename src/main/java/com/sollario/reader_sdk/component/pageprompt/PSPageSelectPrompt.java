/*
 * Shows a reader overlay that asks which page of a spread to act on, offering left, right and both
 * options whose icons show whether each page is bookmarked. init subscribes shouldHandleAction to
 * the reader's action manager, and onPause, onResume and onDestroy disable, re-enable and remove
 * that same subscription. setPageGroup seeds the isLeftAdded and isRightAdded states from the
 * pages, later BOOKMARK_ADDED and BOOKMARK_REMOVED actions change them, and every change goes
 * through updateIconState. Clicks on the three containers go to the PageSelectedListener. Failures
 * are wrapped in a ContentException and passed to ReaderManager.reportError rather than thrown.
 */
package com.sollario.reader_sdk.component.pageprompt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.ReaderManagerInstance;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.action.IActionListener;
import com.sollario.reader_sdk.component.listener.PageSelectedListener;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.PageGroup;
import com.sollario.reader_sdk.widget.BasicComponentView;

import java.util.HashMap;

@SuppressWarnings("WeakerAccess")
public class PSPageSelectPrompt extends BasicComponentView {

    private static final String TAG = "PSPageSelectPrompt";

    protected TextView descriptionView;
    protected TextView titleView;

    /**
     * Icon URLs. When the one for the needed state is non-empty, it wins over both the drawables
     * and the resource IDs.
     */
    protected String mIconDefault;
    protected String mIconSelected;

    /**
     * Resource IDs, used only when no URL applies and the two drawables are not both set; unset,
     * they stay 0.
     */
    protected int mDefaultIconResource;
    protected int mSelectedIconResource;

    /**
     * Used only when both are non-null, so setting just one leaves the resource IDs in effect.
     */
    protected Drawable mDefaultIconDrawable;
    protected Drawable mSelectedIconDrawable;

    /**
     * Held in a field so the same listener instance can later be disabled, enabled and removed.
     */
    protected IActionListener mActionListener;

    public void setIconDefault(String iconDefault) {
        this.mIconDefault = iconDefault;
    }

    public void setIconSelected(String iconSelected) {
        this.mIconSelected = iconSelected;
    }

    public void setIconDefault(int defaultResource) {
        this.mDefaultIconResource = defaultResource;
    }
    public void setIconSelected(int selectedResource) {
        this.mSelectedIconResource = selectedResource;
    }

    protected View leftContainer;
    protected TextView leftText;
    protected ImageView leftIcon;
    /**
     * Cached bookmark state of the left page. It is not reset when a page group lacks a left page,
     * so the earlier value carries over.
     */
    protected boolean isLeftAdded = false;

    protected View bothContainer;
    protected TextView bothText;
    protected ImageView bothIcon;

    protected View rightContainer;
    protected TextView rightText;
    protected ImageView rightIcon;
    /**
     * Same cache for the right page; both caches feed the both icon.
     */
    protected boolean isRightAdded = false;

    protected PageGroup mPageGroup;
    protected PageSelectedListener mPageSelectedListener;

    public PSPageSelectPrompt(Context context) {
        super(context);
    }

    public PSPageSelectPrompt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PSPageSelectPrompt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PSPageSelectPrompt(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayout() {
        return R.layout.ps_layout_pageselectprompt_view;
    }

    /**
     * Clearing the group here means bookmark actions are ignored until setPageGroup is called
     * again, since updateIconStates checks it.
     */
    @Override
    public void hideView() {
        super.hideView();
        mPageSelectedListener = null;
        mPageGroup = null;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        try {
            // The method reference creates one IActionListener object; storing it is what lets
            // removeObserver in onDestroy match the registered one.
            mActionListener = this::shouldHandleAction;
            ReaderManagerInstance.getInstance().getActionManager().addObserver(mActionListener);
        } catch (Throwable t) {
            ContentException contentException = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            contentException.setInternalException(t);
            ReaderManager.reportError(contentException);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing container id makes its setOnClickListener throw, which skips every later
        // lookup, leaves those fields null and reports the error.
        try {
            titleView = rootView.findViewById(R.id.ps_pageSelectPrompt_title);
            descriptionView = rootView.findViewById(R.id.ps_pageSelectPrompt_description);

            leftContainer = rootView.findViewById(R.id.ps_pageSelectPrompt_leftContainer);
            leftContainer.setOnClickListener(view -> selectLeftPage());

            leftIcon = rootView.findViewById(R.id.ps_pageSelectPrompt_leftPageIcon);
            leftText = rootView.findViewById(R.id.ps_pageSelectPrompt_leftPageText);

            bothContainer = rootView.findViewById(R.id.ps_pageSelectPrompt_bothContainer);
            bothContainer.setOnClickListener(view -> selectBothPages());

            bothIcon = rootView.findViewById(R.id.ps_pageSelectPrompt_bothPageIcon);
            bothText = rootView.findViewById(R.id.ps_pageSelectPrompt_bothPageText);

            rightContainer = rootView.findViewById(R.id.ps_pageSelectPrompt_rightContainer);
            rightContainer.setOnClickListener(view -> selectRightPage());

            rightIcon = rootView.findViewById(R.id.ps_pageSelectPrompt_rightPageIcon);
            rightText = rootView.findViewById(R.id.ps_pageSelectPrompt_rightPageText);
        } catch (Throwable t) {
            ContentException contentException = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            contentException.setInternalException(t);
            ReaderManager.reportError(contentException);
        }
    }

    /**
     * Removing the stored listener ends the subscription made in init; clearing the group and
     * listener drops the references to the pages and the caller.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ReaderManagerInstance.getInstance().getActionManager().removeObserver(mActionListener);
        mPageSelectedListener = null;
        mPageGroup = null;
    }

    /**
     * Pausing disables rather than removes the observer, so onResume can re-enable the same
     * registration; the null check covers a view whose init never assigned the listener.
     */
    public void onPause() {
        if (mActionListener != null) {
            ReaderManagerInstance.getInstance().getActionManager().disableObserver(mActionListener);
        }
    }

    public void onResume() {
        if (mActionListener != null) {
            ReaderManagerInstance.getInstance().getActionManager().enableObserver(mActionListener);
        }
    }

    /**
     * The click handlers call the listener without a null check, so setPageSelectedListener has to
     * come before the containers are tapped.
     */
    protected void selectBothPages() {
        mPageSelectedListener.bothPagesSelected();
    }

    protected void selectLeftPage() {
        mPageSelectedListener.leftPageSelected();
    }

    protected void selectRightPage() {
        mPageSelectedListener.rightPageSelected();
    }

    /**
     * The text setters post to the target view, so the change runs on the UI thread and the
     * setters can be called from any thread.
     */
    public void setBothPagesText(String bothPagesText) {
        bothText.post(() -> bothText.setText(bothPagesText));
    }

    public void setDefaultIconDrawable(Drawable mDefaultIconDrawable) {
        this.mDefaultIconDrawable = mDefaultIconDrawable;
    }

    public void setDescription(String description) {
        descriptionView.post(() -> descriptionView.setText(description));
    }

    public void setLeftPageText(String leftPageText) {
        leftText.post(() -> leftText.setText(leftPageText));
    }

    /**
     * Seeds the bookmark caches from the pages' isBookmarked flags and refreshes the icons; a null
     * pageGroup throws inside the try and is reported.
     */
    public void setPageGroup(PageGroup pageGroup) {
        mPageGroup = pageGroup;
        try {
            if (mPageGroup.getLeft() != null) {
                isLeftAdded = mPageGroup.getLeft().isBookmarked();
                updateIconState(leftIcon, isLeftAdded);
            }

            if (mPageGroup.getRight() != null) {
                isRightAdded = mPageGroup.getRight().isBookmarked();
                updateIconState(rightIcon, isRightAdded);
            }

            // The both icon shows selected only when the two sides agree and are bookmarked: left
            // true and right true gives true, left true and right false gives false, both false
            // gives false.
            if (isLeftAdded == isRightAdded) {
                updateIconState(bothIcon, isLeftAdded);
            } else {
                updateIconState(bothIcon, false);
            }
        } catch (Throwable t) {
            ContentException contentException = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            contentException.setInternalException(t);
            ReaderManager.reportError(contentException);
        }
    }

    public void setPageSelectedListener(PageSelectedListener pageSelectedListener) {
        mPageSelectedListener = pageSelectedListener;
    }

    public void setRightPageText(String rightPageText) {
        rightText.post(() -> rightText.setText(rightPageText));
    }

    public void setSelectedIconDrawable(Drawable mSelectedIconDrawable) {
        this.mSelectedIconDrawable = mSelectedIconDrawable;
    }

    public void setTitle(String titleText) {
        titleView.post(() -> titleView.setText(titleText));
    }

    /**
     * Only the two bookmark action names are acted on; other names fall through the switch
     * untouched.
     */
    protected boolean shouldHandleAction(Action action) {
        try {
            switch (action.getName()) {
                case BOOKMARK_ADDED:
                case BOOKMARK_REMOVED:
                    updateIconStates(action);
                    break;
            }
        } catch (Throwable t) {
            ContentException contentException = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            contentException.setInternalException(t);
            ReaderManager.reportError(contentException);
        }
        // Returns false for every action, handled or not.
        return false;
    }

    /**
     * Runs inside post so view changes happen on the UI thread; isSelected is captured now, while
     * the URL, drawable and resource fields are read when the runnable runs.
     */
    protected void updateIconState(final ImageView iconImageView, final boolean isSelected) {
        iconImageView.post(() -> {
            try {
                final String iconUrl;

                if (isSelected) {
                    iconUrl = mIconSelected;
                } else {
                    iconUrl = mIconDefault;
                }

                // Picks the source in order: a non-empty URL for the state, then the drawable pair
                // if both are set, then the resource IDs. Example: with mIconSelected empty and
                // mIconDefault set, a selected icon falls to the drawables or resources while an
                // unselected one loads the URL.
                if (!TextUtils.isEmpty(iconUrl)) {
                    Object iconImageUrl = iconImageView.getTag(R.id.tag_imageUrl);
                    // The tag remembers the last requested URL, so repeated refreshes with the
                    // same string object skip another loadImage call.
                    if (iconImageUrl != iconUrl) {
                        iconImageView.setTag(R.id.tag_imageUrl, iconUrl);
                        ReaderManagerInstance.getInstance().getImageManager().loadImage(iconImageView, iconUrl);
                    }
                } else if (mDefaultIconDrawable != null && mSelectedIconDrawable != null) {
                    Drawable drawable = mDefaultIconDrawable;
                    if (isSelected) {
                        drawable = mSelectedIconDrawable;
                    }
                    iconImageView.setImageDrawable(drawable);
                } else {
                    // With no URL and no drawable pair this always sets a resource, which is 0
                    // when the matching int setter was never called.
                    int drawableResource = mDefaultIconResource;
                    if (isSelected) {
                        drawableResource = mSelectedIconResource;
                    }
                    iconImageView.setImageResource(drawableResource);
                }
            } catch (Throwable t) {
                ContentException contentException = new ContentException(ContentException.Reason.EXCEPTION, TAG);
                contentException.setInternalException(t);
                ReaderManager.reportError(contentException);
            }
        });
    }

    /**
     * Does nothing without a group or without params; otherwise applies the action's PAGE_GUID to
     * whichever side matches.
     */
    protected void updateIconStates(Action action) {
        try {
            if (mPageGroup != null) {
                HashMap<Action.ActionParam, Object> actionParams = action.getParams();
                if (actionParams != null && actionParams.size() > 0) {
                    // Any other action reaching here, which from shouldHandleAction means
                    // BOOKMARK_REMOVED, marks the matching page as not bookmarked.
                    boolean isBookmark = action.getName().equals(Action.ActionName.BOOKMARK_ADDED);

                    Object pageGuidObject = action.getParam(Action.ActionParam.PAGE_GUID);
                    if (pageGuidObject instanceof String) {
                        String pageGuid = (String) pageGuidObject;
                        if (!TextUtils.isEmpty(pageGuid)) {
                            BaseReaderPage leftPage = mPageGroup.getLeft();
                            if (leftPage != null) {
                                // The guid match ignores case, and when the left and right pages
                                // share the same id, both sides update.
                                if (pageGuid.equalsIgnoreCase(leftPage.getPageId())) {
                                    isLeftAdded = isBookmark;
                                    updateIconState(leftIcon, isLeftAdded);
                                }
                            }

                            BaseReaderPage rightPage = mPageGroup.getRight();
                            if (rightPage != null) {
                                if (pageGuid.equalsIgnoreCase(rightPage.getPageId())) {
                                    isRightAdded = isBookmark;
                                    updateIconState(rightIcon, isRightAdded);
                                }
                            }

                            // Recomputed even when neither side matched, from the cached states
                            // and by the same rule as in setPageGroup.
                            if (isLeftAdded == isRightAdded) {
                                updateIconState(bothIcon, isLeftAdded);
                            } else {
                                updateIconState(bothIcon, false);
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            ContentException contentException = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            contentException.setInternalException(t);
            ReaderManager.reportError(contentException);
        }
    }

}
