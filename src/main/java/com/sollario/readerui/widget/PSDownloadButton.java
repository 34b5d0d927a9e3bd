/*
 * Stacks three children in one FrameLayout: an image for the arrow or the checkmark, a horizontal
 * progress bar, and an indeterminate spinner. show() makes exactly one of them visible and records
 * whether the checkmark state is on. The drawable setters read that record to decide whether the
 * new drawable replaces the image right away. A new button starts in the not-downloaded state with
 * platform default drawables.
 */
package com.sollario.readerui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * An edition's download button. It shows the download arrow (not downloaded), a progress bar with
 * the percentage (downloading), a spinning bar (working: queued or deleting) or the checkmark
 * (downloaded). A tap runs the click handler. The arrow, checkmark and selector (the button's
 * background) may be replaced.
 */
public class PSDownloadButton extends FrameLayout {

    /**
     * Assigning these fields directly changes nothing on screen until the next state change. The
     * setters below also refresh the visible image.
     */
    public Drawable mDownloadImage;
    public Drawable mDownloadCompleteImage;
    public Drawable mDownloadSelector;

    private final ImageView mImage;
    private final ProgressBar mProgress;
    private final ProgressBar mWorking;
    /**
     * True only while the checkmark state is shown.
     */
    private boolean mIsComplete;

    public PSDownloadButton(Context context) {
        this(context, null);
    }

    public PSDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDownloadImage = context.getDrawable(android.R.drawable.stat_sys_download);
        mDownloadCompleteImage = context.getDrawable(android.R.drawable.checkbox_on_background);
        mImage = new ImageView(context);
        // The horizontal style gives a determinate bar. A maximum of 100 makes its value a
        // percentage.
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgress.setMax(100);
        mWorking = new ProgressBar(context);
        mWorking.setIndeterminate(true);
        // Used only for the progress bar: full width, its own height, centred.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(mProgress, params);
        addView(mWorking, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setNotDownloaded();
    }

    public void setMDownloadImage(Drawable image) {
        mDownloadImage = image;
        // In the downloading and working states the image is hidden, but it still takes the new
        // arrow.
        if (!mIsComplete) {
            mImage.setImageDrawable(image);
        }
    }

    public void setMDownloadCompleteImage(Drawable image) {
        mDownloadCompleteImage = image;
        if (mIsComplete) {
            mImage.setImageDrawable(image);
        }
    }

    public void setMDownloadSelector(Drawable selector) {
        mDownloadSelector = selector;
        // Applied at once, whatever the current state.
        setBackground(selector);
    }

    /**
     * The handler runs on every tap of the button.
     */
    public void setClickHandler(final Runnable handler) {
        // A null handler removes the click listener.
        setOnClickListener(handler == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.run();
            }
        });
    }

    public void setNotDownloaded() {
        show(mImage, mDownloadImage, false);
    }

    public void setDownloadComplete() {
        show(mImage, mDownloadCompleteImage, true);
    }

    public void setShowWorking() {
        show(mWorking, null, false);
    }

    public void setIsDownloading() {
        // Reset so a new download does not start from an earlier download's percentage.
        mProgress.setProgress(0);
        show(mProgress, null, false);
    }

    /**
     * The percentage downloaded, 0 to 100.
     */
    public void updateProgress(int progress) {
        // ProgressBar keeps the value within 0 to max, so 150 shows as 100. Updates made while
        // another state is shown are stored but not visible.
        mProgress.setProgress(progress);
    }

    private void show(View view, Drawable image, boolean complete) {
        mIsComplete = complete;
        // For example, show(mWorking, null, false) hides the image and the bar, shows the spinner
        // and clears the complete flag.
        mImage.setVisibility(view == mImage ? VISIBLE : GONE);
        mProgress.setVisibility(view == mProgress ? VISIBLE : GONE);
        mWorking.setVisibility(view == mWorking ? VISIBLE : GONE);
        // The spinner and bar states leave the image's drawable as it was.
        if (view == mImage) {
            mImage.setImageDrawable(image);
        }
    }
}
