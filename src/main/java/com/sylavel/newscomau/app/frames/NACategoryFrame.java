/*
 * Displays one category tile in a frame-based screen. The Factory builds an NACategoryFrame from
 * NACategoryFrameParams under the type key "naFollowCategory", and the frame reports
 * VIEW_TYPE_FOLLOW_CATEGORY as its view type. The ViewHolderFactory inflates a
 * CategoryFrameViewHolder for that same view type. Binding the holder shows the title text, sets a
 * colour gradient on the overlay and loads the image when one is set. It attaches a debounced
 * click listener only when the category id is non-empty.
 */
package com.sylavel.newscomau.app.frames;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Optional;
import com.news.screens.frames.Frame;
import com.news.screens.frames.FrameFactory;
import com.news.screens.frames.FrameViewHolderFactory;
import com.news.screens.frames.FrameViewHolderRegistry;
import com.news.screens.models.styles.FrameTextStyle;
import com.news.screens.models.styles.Text;
import com.sylavel.newscomau.app.R;
import com.sylavel.newscomau.app.utils.NAUiUtils;
import com.sylavel.newskit.frame.DebouncedOnClickListener;

import java.util.Map;

public class NACategoryFrame extends Frame<NACategoryFrameParams> {

    /**
     * The frame returns this from getViewType and ViewHolderFactory lists it in getViewTypes; both
     * must use the same value, or no holder matches this frame.
     */
    private static final String VIEW_TYPE_FOLLOW_CATEGORY = "Frame.VIEW_TYPE_NA_CATEGORY";

    public NACategoryFrame(Context context, NACategoryFrameParams params) {
        super(context, params);
    }

    /**
     * Only the title is styled, because it is the only Text in these params; the id, colour and
     * image have no text to style.
     */
    @Override
    public void setFrameTextStyle() {
        NACategoryFrameParams params = getParams();
        Map<String, FrameTextStyle> styleMap = getTextStyles();
        applyTextStylesToText(params.getTitle(), styleMap);
    }

    @Override
    public String getViewType() {
        return VIEW_TYPE_FOLLOW_CATEGORY;
    }

    /**
     * Pairs the "naFollowCategory" type key with this frame; paramClass names the params class
     * that goes with that key.
     */
    public static class Factory implements FrameFactory<NACategoryFrameParams> {

        @Override
        public Frame make(Context context, NACategoryFrameParams params) {
            return new NACategoryFrame(context, params);
        }

        @Override
        public Class<NACategoryFrameParams> paramClass() {
            return NACategoryFrameParams.class;
        }

        @Override
        public String typeKey() {
            return "naFollowCategory";
        }
    }

    /**
     * Inflates na_category_frame for the one view type it reports; the viewType argument is not
     * consulted, since only one type is listed.
     */
    public static class ViewHolderFactory implements FrameViewHolderFactory<CategoryFrameViewHolder> {

        @Override
        public CategoryFrameViewHolder makeViewHolder(LayoutInflater inflater, ViewGroup container, String viewType) {
            View view = inflater.inflate(getLayoutId(), container, false);
            return new CategoryFrameViewHolder(view);
        }

        @Override
        public String[] getViewTypes() {
            return new String[]{VIEW_TYPE_FOLLOW_CATEGORY};
        }

        private int getLayoutId() {
            return R.layout.na_category_frame;
        }
    }

    /**
     * Views are looked up once in the constructor, so bind only updates them; the listener and
     * categoryId fields outlive a single bind when the holder is reused.
     */
    public static class CategoryFrameViewHolder extends FrameViewHolderRegistry.FrameViewHolder<NACategoryFrame> {

        private final ImageView categoryImage;
        private final TextView categoryName;
        /**
         * Overlay view whose background is replaced by a new gradient on every bind; the listener
         * field next to it is created lazily and then reused across binds.
         */
        private final View gradientForeground;        private DebouncedOnClickListener debouncedOnClickListener;
        private String categoryId;

        public CategoryFrameViewHolder(View itemView) {
            super(itemView);
            categoryImage = itemView.findViewById(R.id.category_thumbnail);
            categoryName = itemView.findViewById(R.id.category_name);
            gradientForeground = itemView.findViewById(R.id.foreground_gradient);
        }

        /**
         * @param frame the frame bound to this view
         */
        @Override
        public void bind(NACategoryFrame frame) {
            super.bind(frame);

            NACategoryFrameParams params = frame.getParams();
            Text title = params.getTitle();
            // A null title sets null text, so a reused holder does not keep a name from its
            // previous frame.
            categoryName.setText(Optional.ofNullable(title)
                                         .map(Text::getText)
                                         .orElse(null));

        /* --------------------------------------------------------------------- *
         * GRADIENT VIEW                                                         *
         * --------------------------------------------------------------------- */

            String categoryColor = params.getCategoryColor();
            // The gradient is rebuilt on each bind from the raw colour string, which may be null;
            // what a null or malformed colour produces is up to NAUiUtils.getGradientDrawable.
            gradientForeground.setBackground(NAUiUtils.getGradientDrawable(categoryColor));

        /* --------------------------------------------------------------------- *
         * CATEGORY IMAGE                                                        *
         * --------------------------------------------------------------------- */

            if (params.getImage() != null) {
                // The load is registered through addImageRequest; when the params have no image,
                // no request is made and the image view is left as it is.
                addImageRequest(frame.getImageLoader()
                                        .loadInto(params.getImage(), categoryImage));
            }

        /* --------------------------------------------------------------------- *
         * Handle Clicking                                                       *
         * --------------------------------------------------------------------- */

            categoryId = params.getCategoryId();
            // TextUtils.isEmpty is true for both null and "", so those tiles get no listener here;
            // a listener set by an earlier bind of this holder is not removed.
            if (!TextUtils.isEmpty(categoryId)) {
                itemView.setOnClickListener(getOrCreateClickListener());
            }
        }

        /**
         * Builds the listener on first use and returns the same instance on every later bind, so
         * rebinding never allocates a new one; clicks arrive through onDebouncedClick.
         */
        private DebouncedOnClickListener getOrCreateClickListener() {
            if (debouncedOnClickListener == null) {
                debouncedOnClickListener = new DebouncedOnClickListener() {
                    @Override
                    public void onDebouncedClick(View view) {
                        // The metadata bundle is built but not passed on
                        Bundle metadata = new Bundle();
                        metadata.putBoolean("IS_CATEGORY_EXTRA", true);
                    }
                };
            }
            return debouncedOnClickListener;
        }
    }
}
