/*
 * Shows a full-width hero row for an image gallery: a cover image with a caption, and a tap on the
 * cover opens the gallery screen. Binding picks the cover from the gallery's first image, falling
 * back to its primary image. The click path instead uses the separate list given through
 * setGalleryImages, so that list must be set before a tap can open anything. The row is built with
 * no TextStyle, so the inherited callback stays null.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageViewLoadKt;
import com.sylavel.api.article.GalleryActivity;
import com.sylavel.api.article.R;
import com.sylavel.taldatia.prirovan.uicomponet.text.ScaledTextSizeTextView;
import com.sylavel.api.content.model.Image;
import com.sylavel.api.content.model.ImageGallery;

import java.util.List;

public class HeroGalleryRow extends Row {

    /**
     * Looks up the cover image, its clickable frame and the caption view once, so binding only
     * sets content.
     */
    public static class HeroGalleryViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView coverImage;
        public ScaledTextSizeTextView title;
        public FrameLayout coverFrame;

        public HeroGalleryViewHolder(View itemView, TextStyle callback) {
            super(itemView);
            coverImage = (AppCompatImageView) itemView.findViewById(R.id.cover_image);
            coverFrame = (FrameLayout) itemView.findViewById(R.id.cover);
            title = (ScaledTextSizeTextView) itemView.findViewById(R.id.title);
        }
    }

    private ImageGallery gallery;

    private String caption;
    private List galleryImages;
    private HeroGalleryViewHolder holder3;

    public HeroGalleryRow(Context context, ImageGallery gallery, String caption) {
        super(context, RowType.HERO, R.layout.row_hero_image_gallery, null);
        this.gallery = gallery;
        this.caption = caption;
    }

    /**
     * Routes frame taps into onChildClick so they share the row's click handling.
     */
    private void onCoverClicked(View view) {
        onChildClick(this, view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        HeroGalleryViewHolder hgHolder = (HeroGalleryViewHolder) holder;
        hgHolder.title.setText(caption);

        // With no gallery, only the caption is bound and no click listener is attached.
        if (gallery != null) {
            Image cover;
            if (gallery.getGalleryImages() != null && !gallery.getGalleryImages().isEmpty()) {
                cover = gallery.getGalleryImages().get(0);
            } else {
                cover = gallery.getPrimaryImage();
            }

            if (cover != null) {
                ImageViewLoadKt.loadImage(hgHolder.coverImage, cover.getLink());
            }
            hgHolder.coverFrame.setOnClickListener(view -> onCoverClicked(view));
        }
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        holder3 = new HeroGalleryViewHolder(view, callback);
        return holder3;
    }

    @Override
    public boolean isFullWidth() {
        return true;
    }

    @Override
    public void onChildClick(Row row, View view) {
        // Only taps on the cover frame count. The gallery opens at index 0, and nothing happens
        // while galleryImages is null or empty or no intent can be built.
        if (view.getId() == R.id.cover) {
            if(galleryImages != null && !galleryImages.isEmpty()) {
                Intent intent = GalleryActivity.createIntent(context, galleryImages, 0);
                if(intent != null) {
                    context.startActivity(GalleryActivity.createIntent(context, galleryImages, 0));
                }
            }
        }
    }

    public void setGalleryImages(List galleryImages) {
        this.galleryImages = galleryImages;
    }
}
