package com.sollario.reader_sdk.component.commenting;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.object.content.ContentException;

/**
 * Process-wide hooks for the commenting UI: host-supplied factories, icons and light/dark colour
 * overrides. Every field is static, so all callers see the same configuration whether or not they
 * go through getInstance.
 */
public class CommentingViewFactory {

    private static final String TAG = CommentingViewFactory.class.getSimpleName();

    //Singleton
    private static CommentingViewFactory instance;
    /**
     * Creates the shared instance on first call. The configuration lives in static fields, so it
     * does not depend on this instance.
     */
    public static CommentingViewFactory getInstance() {
        if(instance == null) {
            instance = new CommentingViewFactory();
        }
        return instance;
    }

    private static ICommentingViewProviderFactory customFactory;
    private static ICommentButtonAreaProviderFactory customButtonAreaFactory;
    private static Drawable customCommentIcon;
    private static Drawable customTrendingIcon;
    /**
     * The colours are boxed so that null can mean "not set". Readers fall back to their own
     * defaults when a getter returns null.
     */
    private static Integer buttonLightColor;
    private static Integer buttonDarkColor;
    private static Integer keylineLightColor;
    private static Integer keylineDarkColor;

    /**
     * Returns null when no custom factory is set or when the factory throws. The throwable is
     * reported, not rethrown, so callers must handle a null provider.
     */
    public ICommentingViewProvider createProvider(Context context) {
        try {
            if (customFactory != null) {
                return customFactory.createProvider(context);
            }
        } catch (Throwable e) {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
        return null;
    }

    /**
     * Same contract as createProvider. It returns null when no button-area factory is set or when
     * that factory fails.
     */
    public ICommentButtonAreaProvider createButtonProvider(Context context) {
        try {
            if (customButtonAreaFactory != null) {
                return customButtonAreaFactory.createProvider(context);
            }
        } catch (Throwable e) {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
        return null;
    }

    public static void setCustomFactory(ICommentingViewProviderFactory factory) {
        customFactory = factory;
    }

    public static void setCustomButtonFactory(ICommentButtonAreaProviderFactory factory) {
        customButtonAreaFactory = factory;
    }

    public static void setCommentIcon(Drawable icon) {
        customCommentIcon = icon;
    }

    public static void setTrendingIcon(Drawable icon) {
        customTrendingIcon = icon;
    }

    /**
     * The light and dark values are always set together. The int parameters mean that, once set,
     * neither can be cleared back to null through this class.
     */
    public static void setButtonColor(int lightColor,int darkColor) {
        buttonLightColor = lightColor;
        buttonDarkColor = darkColor;
    }

    /**
     * Same pairing rule as setButtonColor. A single call replaces both keyline overrides.
     */
    public static void setKeylineColor(int lightColor,int darkColor) {
        keylineLightColor = lightColor;
        keylineDarkColor = darkColor;
    }

    public static Drawable getCommentIcon() {
        return customCommentIcon;
    }

    public static Drawable getTrendingIcon() {
        return customTrendingIcon;
    }

    public static Integer getButtonLightColor() {
        return buttonLightColor;
    }

    public static Integer getButtonDarkColor() {
        return buttonDarkColor;
    }
    public static Integer getKeylineLightColor() {
        return keylineLightColor;
    }

    public static Integer getKeylineDarkColor() {
        return keylineDarkColor;
    }

    /**
     * Interface for providing commenting view implementations.
     * Implement this interface to provide a custom commenting view (e.g., Coral integration).
     */
    public interface ICommentingViewProvider {
        /**
         * Get the Android View that will be displayed.
         * @return The comment view
         */
        View getView();

        /**
         * Set the callback for comment events.
         * @param callback Callback to receive comment actions
         */
        void setCallback(ICommentingViewCallback callback);

        /**
         * Show comments for the given content.
         * @param commentable The content item to show comments for
         */
        void showComments(ICommentable commentable);

        /**
         * Hide the comment UI.
         */
        void hideComments();

        /**
         * Check if comments are currently visible.
         * @return true if visible
         */
        boolean isCommentsVisible();

        /**
         * Called when back button is pressed. Return true to consume the event.
         * @return true if handled, false to let default behavior proceed
         */
        boolean onBackPressed();

        /**
         * Called when the theme changes.
         */
        void onThemeChanged();

        /**
         * Called when the provider is being destroyed. Clean up resources here.
         */
        void onDestroy();
    }

    /**
     * Interface for receiving comment event callbacks.
     */
    public interface ICommentingViewCallback {
        /**
         * Called when a comment is posted.
         */
        void onCommentPosted(String commentText);

        /**
         * Called when comments are closed/hidden.
         */
        void onCommentsClosed();

        /**
         * Called when user needs to log in to comment.
         */
        void onLoginRequired();
    }

    /**
     * Factory interface for creating ICommentingViewProvider instances.
     */
    public interface ICommentingViewProviderFactory {
        ICommentingViewProvider createProvider(Context context);
    }

    public interface ICommentButtonAreaProviderFactory {
        ICommentButtonAreaProvider createProvider(Context context);
    }

    /**
     * Interface for the comment button area shown below content.
     * Implement this interface to provide a custom comment button implementation.
     */
    public interface ICommentButtonAreaProvider {
        /**
         * Get the Android View that will be displayed.
         * @return The comment button view
         */
        View getView();

        abstract void onThemeChanged();

        void onDestroy();

        void hide();

        /**
         * Update the button for a new content item.
         * @param commentable The content item associated with this button
         * @param commentCount The current comment count (0 if none)
         */
        void update(ICommentable commentable, int commentCount);

        /**
         * Set the click listener that triggers opening the comments view.
         * @param onClick Runnable to execute when the button is clicked
         */
        void setOnClickListener(Runnable onClick);

        /**
         * Optional: Get the container view that holds the button (e.g., FrameLayout with keyline).
         * Return null if the button doesn't need a custom container.
         * @return The container view, or null
         */
        default ViewGroup getContainerView() {
            // A null result means the button view is used without a surrounding container.
            return null;
        }

        /**
         * Resolve the label text for the button based on comment count.
         * Override this method to customize the label text.
         * @param commentable The content item
         * @param commentCount The current comment count
         * @return The label text to display
         */
        default String resolveLabel(ICommentable commentable, int commentCount) {
            // Resources are taken from getView(), so an implementation must return a non-null view
            // before any label is resolved.
            Resources res = getView().getResources();
            String resolvedLabel;
            // A positive count is passed as a format argument, so 5 is formatted into the count
            // string. Zero uses its own string, and any negative value falls through to the
            // default string.
            if (commentCount > 0) {
                resolvedLabel = res.getString(R.string.ps_view_comments_count, commentCount);
            } else if (commentCount == 0) {
                resolvedLabel = res.getString(R.string.ps_view_comments_zero);
            } else {
                resolvedLabel = res.getString(R.string.ps_view_comments_default);
            }
            return resolvedLabel;
        }

        /**
         * Resolve the template label text based on comment count.
         * Override this method to customize the template label.
         * @param commentable The content item
         * @param commentCount The current comment count
         * @return The template label text
         */
        default String resolveTemplateLabel(ICommentable commentable, int commentCount) {
            Resources res = getView().getResources();
            String resolvedLabel;
            // Unlike resolveLabel, this separates 1 from larger counts so the singular and plural
            // templates can differ. Negative values again get the default template.
            if (commentCount > 1) {
                resolvedLabel = res.getString(R.string.ps_template_comments_count_plural, commentCount);
            } else if (commentCount == 1) {
                resolvedLabel = res.getString(R.string.ps_template_comments_count, commentCount);
            } else if (commentCount == 0) {
                resolvedLabel = res.getString(R.string.ps_template_comments_zero);
            } else {
                resolvedLabel = res.getString(R.string.ps_template_comments_default);
            }
            return resolvedLabel;
        }
    }
}
