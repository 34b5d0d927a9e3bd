/*
 * Builds a full-width container holding a thin top keyline and a centered, bold, single-line
 * outlined button, then keeps the button's label and colors in step with the comment count and
 * light or dark mode. The host calls update for each item and count, which sets the label through
 * the interface's default resolveLabel and then re-applies colors; onThemeChanged re-applies
 * colors alone. Clicks go to whatever Runnable is stored when the click happens. After onDestroy
 * the fields are null, so update and color refreshes do nothing.
 */
package com.sollario.reader_sdk.component.commenting;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.ReaderManagerInstance;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.styling.IStylingManager;
import com.sollario.reader_sdk.widget.OutlinedButtonView;

/**
 * Default comment button area provider using OutlinedButtonView.
 * This provides a simple button-based comment trigger inside a container with a keyline on top.
 *
 * <p>Themeable via StylingManager and the colors set on CommentingViewFactory.</p>
 */
public class DefaultCommentButtonAreaProvider implements CommentingViewFactory.ICommentButtonAreaProvider {

    private static final String TAG = DefaultCommentButtonAreaProvider.class.getSimpleName();

    private FrameLayout mContainer;
    private View mKeyline;
    private OutlinedButtonView mButton;
    private Runnable mClickListener;

    /**
     * Any failure while building views is reported and swallowed, leaving the fields created so
     * far set and the rest null; update and applyThemeColors check for a null button before using
     * it.
     */
    public DefaultCommentButtonAreaProvider(Context context) {
        try {
            int offset = context.getResources().getDimensionPixelSize(R.dimen.offset);

            // Create container with zero padding
            mContainer = new FrameLayout(context);
            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            mContainer.setLayoutParams(containerParams);
            mContainer.setPadding(0, 0, 0, 0);
            // The offset dimension is reused as the container's elevation, in pixels.
            mContainer.setElevation(offset);

            // Create keyline view at top of container
            mKeyline = new View(context);
            // Keyline height is the screen density truncated to whole pixels, so density 2.75
            // gives a 2 px line.
            FrameLayout.LayoutParams keylineParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) context.getResources().getDisplayMetrics().density // 1dp keyline
            );
            keylineParams.gravity = Gravity.TOP;
            mKeyline.setLayoutParams(keylineParams);
            mContainer.addView(mKeyline);

            // Create button - contained within container with spacing from keyline
            mButton = new OutlinedButtonView(context);
            int buttonWidth = context.getResources().getDimensionPixelSize(R.dimen.comment_button_width);

            int buttonMarginV = context.getResources().getDimensionPixelSize(R.dimen.comment_button_margin_v);

            FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(buttonWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonParams.gravity = Gravity.CENTER_HORIZONTAL;
            // Only vertical margins are needed because horizontal placement comes from the fixed
            // width and CENTER_HORIZONTAL gravity.
            buttonParams.setMargins(0, buttonMarginV, 0, buttonMarginV); // Top/bottom margins only
            mButton.setLayoutParams(buttonParams);

            // Make text bold
            mButton.setTypeface(mButton.getTypeface(), Typeface.BOLD);

            // Single line with ellipsis at start
            mButton.setSingleLine(true);
            // Labels too long for the fixed width are cut at the start, keeping the end of the
            // text visible.
            mButton.setEllipsize(TextUtils.TruncateAt.START);

            // Set click listener
            mButton.setOnClickListener(v -> {
                // The listener field is read at click time, so setOnClickListener may be called
                // after construction or replaced later; while it is null a click does nothing.
                if (mClickListener != null) {
                    mClickListener.run();
                }
            });
        } catch (Throwable e) {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    /**
     * Chooses the button color by priority: a color set on CommentingViewFactory for the current
     * mode, then that mode's resource color, then the styling manager's brand color.
     */
    private void applyThemeColors() {
        try {
            if (mButton == null) {
                return;
            }

            IStylingManager stylingManager = ReaderManagerInstance.getInstance().getStylingManager();
            // Without a styling manager nothing is recolored, not even colors set on the factory,
            // because this return comes before any color is applied.
            if (stylingManager == null) {
                return;
            }

            boolean isDarkMode = ReaderManagerInstance.getInstance().isDarkMode();

            // Button color - check factory first, then resource colors, then brand color
            Integer factoryColor = isDarkMode ? CommentingViewFactory.getButtonDarkColor() : CommentingViewFactory.getButtonLightColor();

            if (factoryColor != null) {
                mButton.setColor(factoryColor);
            } else {

                try {
                    // Use themed button colors from resources
                    int buttonColorRes = isDarkMode ? R.color.comment_button_dark : R.color.comment_button_light;
                    int buttonColor = ContextCompat.getColor(mButton.getContext(), buttonColorRes);
                    // A resolved color of 0, which is fully transparent, is treated as unset and
                    // replaced by the brand color.
                    if (buttonColor != 0) {
                        mButton.setColor(buttonColor);
                    } else {
                        mButton.setColor(stylingManager.getColor("brand"));
                    }
                } catch (Exception e2) {
                    // A missing resource or any other exception during the lookup also falls back
                    // to the brand color.
                    mButton.setColor(stylingManager.getColor("brand"));
                }
            }

            // Container background color
            if (mContainer != null) {
                stylingManager.applyBackgroundColor(mContainer, "reader_primary");
            }


            // Keyline color - check factory first, then themed resources
            if (mKeyline != null) {
                Integer keylineColor = isDarkMode ? CommentingViewFactory.getKeylineDarkColor() : CommentingViewFactory.getKeylineLightColor();

                if (keylineColor != null) {
                    mKeyline.setBackgroundColor(keylineColor);
                } else {
                    // Fall back to themed keyline colors from resources
                    int keylineColorRes = isDarkMode ? R.color.comment_keyline_dark : R.color.comment_keyline_light;
                    // Unlike the button, the keyline has no brand fallback; the mode's resource
                    // color is used as is.
                    mKeyline.setBackgroundResource(keylineColorRes);
                }
            }
        } catch (Throwable e) {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    @Override
    public View getView() {
        // The button alone is returned; the keyline and spacing exist only in the container from
        // getContainerView, and the default label methods read resources through this view.
        return mButton;
    }

    @Override
    public ViewGroup getContainerView() {
        return mContainer;
    }

    @Override
    public void hide() {
    }

    @Override
    public void update(ICommentable commentable, int commentCount) {
        try {
            // The default resolveLabel reads resources via getView, which is the button, so it
            // must not run once the button is null.
            if (mButton == null) return;

            // A count of 12 gives the count string, 0 gives the zero string, and a negative count
            // such as -1 gives the default string.
            String label = resolveLabel(commentable, commentCount);
            mButton.setText(label);

            // Apply theme colors
            applyThemeColors();
        } catch (Throwable e) {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    @Override
    public void setOnClickListener(Runnable onClick) {
        mClickListener = onClick;
    }

    @Override
    public void onThemeChanged() {
        // Re-apply current theme colors
        applyThemeColors();
    }

    @Override
    public void onDestroy() {
        // Dropping the references lets the views and listener be collected; later update and
        // onThemeChanged calls then return early.
        mContainer = null;
        mKeyline = null;
        mButton = null;
        mClickListener = null;
    }
}
