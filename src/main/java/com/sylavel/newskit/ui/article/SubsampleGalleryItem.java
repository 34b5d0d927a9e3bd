/*
 * Gallery item that shows a zoomable image with SubsamplingScaleImageView and can fade its caption
 * in or out. inflateContentView builds the view, gives it a decoder factory from the ImageLoader
 * for the image URL, and stores it so animate can run animations on it later.
 */
package com.sylavel.newskit.ui.article;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.news.screens.models.ImageData;
import com.news.screens.models.styles.ColorStyle;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.ui.tools.TextScale;
import com.sylavel.newskit.R;

import java.util.Map;

@Deprecated
public class SubsampleGalleryItem extends GalleryItem {
    private SubsamplingScaleImageView contentSubsamplingView;
    private final ImageLoader imageLoader;

    public SubsampleGalleryItem(final Context context,
                                final TextScale textScale,
                                final ImageData imageData,
                                final ImageLoader imageLoader, Map<String, ColorStyle> adColorMapping) {
        super(context, textScale, imageData, adColorMapping);
        this.imageLoader = imageLoader;
    }

    /**
     * Does nothing until inflateContentView has created the view, or when given a null animation.
     */
    public void animate(Animation animation) {
        if (animation != null && contentSubsamplingView != null) {
            contentSubsamplingView.startAnimation(animation);
        }
    }

    @Override
    protected View inflateContentView() {
        final Context context = getContext();
        final ImageData imageData = getImageData();
        contentSubsamplingView = new SubsamplingScaleImageView(context);
        contentSubsamplingView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
        contentSubsamplingView.setBitmapDecoderFactory(
                imageLoader.createDecoderFactory(context, imageData.getImage().getUrl()));
        // Tiling is disabled, so the image is decoded as one bitmap rather than in tiles.
        contentSubsamplingView.setImage(ImageSource.uri(imageData.getImage().getUrl()).tilingDisabled());

        return contentSubsamplingView;
    }

    public void setCaptionVisibleAnimated(boolean captionVisible) {
        if (!shouldShowCaption()) {
            return;
        }

        // Fades from alpha 0 to 1 when showing and from 1 to 0 when hiding, over 200 ms.
        // Fill-after keeps the final alpha instead of snapping back, which is what keeps a hidden
        // caption invisible.
        AlphaAnimation alphaAnimation = new AlphaAnimation(captionVisible ? 0.0f : 1.0f, captionVisible ? 1.0f : 0.0f);
        alphaAnimation.setDuration(200);
        alphaAnimation.setFillAfter(true);
        getCaptionView().startAnimation(alphaAnimation);
        getCaptionView().invalidate();
    }
}
