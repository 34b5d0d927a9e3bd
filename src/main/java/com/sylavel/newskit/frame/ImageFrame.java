/*
 * Shows a single image from its params inside a frame, with an error view shown in its place when
 * loading fails. Factory builds an ImageFrame for params under the "image" key. The frame reports
 * VIEW_TYPE_IMAGE, which ViewHolderFactory lists, so holders for it are inflated from frame_image.
 * On bind the holder asks the frame's ImageLoader to load the image into its NCImageView with a
 * placeholder, and the load callback switches between the image view and the error view. unbind
 * clears the drawable.
 */
package com.sylavel.newskit.frame;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.news.screens.frames.Frame;
import com.news.screens.frames.FrameFactory;
import com.news.screens.frames.FrameViewHolderFactory;
import com.news.screens.frames.FrameViewHolderRegistry;
import com.news.screens.models.Image;
import com.news.screens.models.base.AccessibilityItem;
import com.news.screens.models.styles.FrameTextStyle;
import com.news.screens.ui.NCImageView;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.Util;
import com.sylavel.newskit.R;
import com.sylavel.newskit.data.api.model.ImageFrameParams;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public class ImageFrame extends Frame<ImageFrameParams> {

    /**
     * Shared by getViewType and ViewHolderFactory.getViewTypes; the two must match for this frame
     * to be paired with this holder.
     */
    private static final String VIEW_TYPE_IMAGE = "ImageFrame.VIEW_TYPE_IMAGE";

    public ImageFrame(Context context, ImageFrameParams params) {
        super(context, params);
    }

    @Override
    public void setFrameTextStyle() {
        // Caption and credit are the only texts styled here; the image itself carries no text
        // style.
        final ImageFrameParams params = getParams();
        final Map<String, FrameTextStyle> textStyles = getTextStyles();
        applyTextStylesToText(params.getCaption(), textStyles);
        applyTextStylesToText(params.getCredit(), textStyles);
    }

    @Override
    public String getViewType() {
        return VIEW_TYPE_IMAGE;
    }

    /**
     * ViewHolder for the image view
     */
    public static class ViewHolder extends FrameViewHolderRegistry.FrameViewHolder<ImageFrame> {
        private final ViewGroup viewGroup;
        private NCImageView imageView;


        @Override
        public Map<String, Function1<AccessibilityItem, Unit>> getViewToAccessibilityMap() {
            // Copies the base map into a new HashMap and adds the "image" entry in an instance
            // initializer, so the base map is left unchanged; an "image" key already in the base
            // map is replaced.
            return new HashMap<String, Function1<AccessibilityItem, Unit>>(super.getViewToAccessibilityMap()) {
                {
                    put("image", assignAccessibility(imageView));
                }
            };
        }

        public ViewHolder(View v) {
            super(v);
            // The layout root must be a ViewGroup, because showErrorView looks up both the image
            // view and the error view through it.
            viewGroup = (ViewGroup) v;
            imageView = v.findViewById(R.id.image_frame_view);
        }

        @Override
        public void bind(final ImageFrame frame) {
            super.bind(frame);

            final Image image = frame.getParams().getImage();
            // url is used only by the log lines in the load callback.
            final String url = image != null ? image.getUrl() : null;

            // With no image the holder returns before any load, so neither the placeholder nor the
            // error view is touched.
            if (image == null) {
                Timber.w("bind called with a null image, skipping.");
                return;
            }

            Drawable placeholder = Util.getVectorDrawable(imageView.getContext(), R.drawable.placeholder_image);
            final ImageLoader imageLoader = frame.getImageLoader();
            // The request returned by loadInto goes to addImageRequest; on success the image view
            // is shown and the error view hidden, on failure the reverse.
            addImageRequest(imageLoader.loadInto(image, imageView, new ImageLoader.CallBack() {
                @Override
                public void onSuccess() {
                    showErrorView(false);
                    Timber.v("Successfully loaded image: %s", url);
                }

                @Override
                public void onFailure() {
                    Timber.e("Failed to load image: %s", url);
                    showErrorView(true);
                }
            }, placeholder));
        }

        @Override
        public void unbind() {
            super.unbind();
            // Drops the drawable so that a holder later bound to another frame does not first show
            // this image.
            imageView.setImageDrawable(null);
        }

        protected void showErrorView(boolean displayError) {
            if (displayError) {
                // INVISIBLE keeps the image's space in the layout while the error view shows; on
                // success the error view is GONE, so it takes no space.
                viewGroup.findViewById(R.id.image_frame_view).setVisibility(View.INVISIBLE);
                viewGroup.findViewById(R.id.image_frame_error).setVisibility(View.VISIBLE);
            } else {
                viewGroup.findViewById(R.id.image_frame_view).setVisibility(View.VISIBLE);
                viewGroup.findViewById(R.id.image_frame_error).setVisibility(View.GONE);
            }
            // Both views are redrawn and a layout pass is requested, because a visibility change
            // can alter sizes.
            viewGroup.findViewById(R.id.image_frame_error).invalidate();
            viewGroup.findViewById(R.id.image_frame_view).invalidate();
            requestLayout();
        }

    }

    /**
     * FrameViewHolderFactory for images
     */
    public static class ViewHolderFactory implements FrameViewHolderFactory<ViewHolder> {

        @Override
        public ViewHolder makeViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, String viewType) {
            // attachToRoot is false: viewGroup only supplies layout params, and the view is not
            // added to it here.
            View v = layoutInflater.inflate(R.layout.frame_image, viewGroup, false);
            return new ViewHolder(v);
        }

        @Override
        public String[] getViewTypes() {
            return new String[] { VIEW_TYPE_IMAGE };
        }
    }

    /**
     * FrameFactory for images
     */
    public static class Factory implements FrameFactory<ImageFrameParams> {
        @Override
        public Frame make(Context context, ImageFrameParams params) {
            return new ImageFrame(context, params);
        }

        @Override
        public Class<ImageFrameParams> paramClass() {
            return ImageFrameParams.class;
        }

        @Override
        public String typeKey() {
            // Key under which this factory makes frames from ImageFrameParams.
            return "image";
        }
    }
}
