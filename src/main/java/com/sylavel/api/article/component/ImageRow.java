/*
 * Shows one article image full-width with a caption. A tap either follows a deep link to a gallery
 * or opens the in-app gallery at this image's position. Each bind loads the image, then shows
 * either a one-time overlay (the gallery label plus overlay text) or the image's own caption
 * prefixed by an icon glyph, and always hides the video controls. The overlay appears only on the
 * first bind after pendingReveal is set, and taps do nothing unless the article feature flag is
 * on.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.article.story.ArticleFeatures;
import app.article.story.FontLoader;
import app.feed2.ArticleView;
import app.image.ImageViewLoadKt;
import com.sylavel.api.article.GalleryActivity;
import com.sylavel.api.article.R;
import com.sylavel.api.article.views.CustomTypefaceSpan;
import com.sylavel.api.content.model.Image;

import java.util.List;

public class ImageRow extends Row {

    /**
     * Holds the views of one image row; the video views and viewGalleryLayout may be absent from a
     * layout and are null-checked before use.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final String fontName;
        public AppCompatImageView imageView;
        public android.widget.TextView caption;
        public android.widget.TextView videoLength;
        public ImageView videoPlayButton;
        public ImageView videoPlayIcon;
        public TypefaceSpan captionSpan;
        public View divider;
        public View videoButtonLayout;
        public View viewGalleryLayout;


        public ImageViewHolder(View itemView, TextStyle textStyle) {
            super(itemView);
            fontName = "icomoon.ttf";

            caption = (android.widget.TextView) itemView.findViewById(R.id.caption);
            imageView = (AppCompatImageView) itemView.findViewById(R.id.imageview);
            videoPlayIcon = (ImageView) itemView.findViewById(R.id.video_play_button_no_image);
            videoPlayButton = (ImageView) itemView.findViewById(R.id.videoPlayButton);
            videoButtonLayout = itemView.findViewById(R.id.video_button_layout);
            viewGalleryLayout = itemView.findViewById(R.id.viewGalleryLayout);
            videoLength = itemView.findViewById(R.id.videoLength);
            if (videoLength != null) {
                videoLength.setTypeface(FontLoader.loadFontAsset(itemView.getContext(), "GuardianSansMedium.ttf"));
            }
            divider = itemView.findViewById(R.id.divider);
            // Clearing the transformation method shows the caption text exactly as set, with no
            // case change or masking.
            caption.setTransformationMethod(null);

            // Built once per holder and reused by each bind to style the caption's first
            // character.
            captionSpan = new CustomTypefaceSpan("", FontLoader.loadFontAsset(itemView.getContext(), fontName));
            // A DualTextStyle styles the caption with its primary style and the video length with
            // its secondary style, offset by a dimension resource; any other non-null style only
            // touches the caption.
            if (textStyle instanceof DualTextStyle) {
                ((DualTextStyle)textStyle).getPrimaryStyle().applyTo(caption, 0);
                ((DualTextStyle)textStyle).getSecondaryStyle().applyTo(videoLength, (int) itemView.getResources().getDimension(R.dimen.video_duration_textsize_offset));
            } else if (textStyle != null) {
                textStyle.applyTo(caption, 0);
            }
        }
    }

    private Image image;
    private int position;
    private final ArticleView listener;
    private boolean pendingReveal;
    private String overlayText;
    private String scheme;
    private String galleryId;

    /**
     * Images handed to the gallery screen on tap; this stays null until setGalleryImages is
     * called.
     */
    private List galleryImages;

    public ImageRow(Context context, final int position, Image story, TextStyle callback, ArticleView listener) {
        super(context, RowType.IMAGE, R.layout.rowimage, callback);
        image = story;
        this.position = position;
        this.listener = listener;
        // onInit runs last in every constructor, after all fields are set.
        onInit();
    }

    public ImageRow(Context context, final int position, Image story, int layout, ArticleView listener) {
        super(context, RowType.IMAGE, layout, null);
        image = story;
        this.position = position;
        this.listener = listener;
        onInit();
    }

    public ImageRow(Context context, int position, Image image, TextStyle callback, ArticleView listener,
            String text, boolean pendingReveal, String scheme, String galleryId) {
        super(context, RowType.IMAGE, R.layout.rowimage, callback);
        this.image = image;
        this.position = position;
        this.listener = listener;
        this.pendingReveal = pendingReveal;
        this.overlayText = text;
        this.scheme = scheme;
        this.galleryId = galleryId;
        onInit();
    }

    /**
     * Empty hook that subclasses can override to finish setup after construction.
     */
    public void onInit() {
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        ImageViewHolder imageRowHolder = (ImageViewHolder) holder;
        ImageViewLoadKt.loadImage(imageRowHolder.imageView, image.getLink());
        // Overlay mode needs both the pending flag and a layout that has viewGalleryLayout;
        // otherwise the normal caption is shown.
        if (pendingReveal && imageRowHolder.viewGalleryLayout != null) {
            imageRowHolder.viewGalleryLayout.setVisibility(View.VISIBLE);
            if (overlayText != null) {
                imageRowHolder.caption.setVisibility(View.VISIBLE);
                imageRowHolder.caption.setText(overlayText);
            } else {
                imageRowHolder.caption.setVisibility(View.GONE);
            }
            // Reset so the overlay shows once; the next bind of this row shows the normal caption.
            pendingReveal = false;
        } else {
            if (imageRowHolder.viewGalleryLayout != null) {
                imageRowHolder.viewGalleryLayout.setVisibility(View.GONE);
            }
            if (image.getCaption() != null) {
                imageRowHolder.caption.setVisibility(View.VISIBLE);
                // The caption text is the camera_icon_code string, two spaces, then the caption
                // parsed from HTML.
                SpannableString s = new SpannableString(context.getString(R.string.camera_icon_code) + "  " + Html.fromHtml(image.getCaption()));
                // The span covers only index 0, so the icon font applies to the first character
                // and the rest keeps the caption's own style.
                s.setSpan(imageRowHolder.captionSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                imageRowHolder.caption.setText(s);
            } else {
                imageRowHolder.caption.setVisibility(View.GONE);
            }
        }
        // Video controls are hidden on every bind, since this row shows a still image.
        if (imageRowHolder.videoPlayIcon != null) {
            imageRowHolder.videoPlayIcon.setVisibility(View.GONE);
        }
        if (imageRowHolder.videoButtonLayout != null) {
            imageRowHolder.videoButtonLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        return new ImageViewHolder(view, callback);
    }

    @Override
    public boolean isFullWidth() {
        return true;
    }

    @Override
    public void onChildClick(Row child, View view) {
        if (!ArticleFeatures.isEnabled(context)) {
            return;
        }
        if (scheme != null && galleryId != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s://gallery/%s", scheme, galleryId)));
            context.startActivity(intent);
        }
        if (listener != null) {
            listener.trackEvent(String.valueOf(image.getId()), "image");
        }
        // The in-app gallery opens only when galleryId is null and an intent could be built,
        // starting at this row's image position. With a galleryId but no scheme, neither screen
        // opens.
        if (child instanceof ImageRow && GalleryActivity.createIntent(context, galleryImages, getImagePosition()) != null) {
            if(galleryId == null) {
                context.startActivity(GalleryActivity.createIntent(context, galleryImages, getImagePosition()));
            }
        }
    }

    /**
     * Index passed to the gallery screen as the image to start from; it is the constructor's
     * position, separate from Row.getPosition.
     */
    public int getImagePosition() {
        return position;
    }

    /**
     * Set true to show the overlay on the next bind only.
     */
    public void setPendingReveal(boolean pendingReveal) {
        this.pendingReveal = pendingReveal;
    }

    public void setGalleryImages(List galleryImages) {
        this.galleryImages = galleryImages;
    }
}
