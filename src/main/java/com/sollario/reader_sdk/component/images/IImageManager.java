/*
 * Declares the reader's image loader: loading URLs into an ImageView, fetching them as ByteContent
 * through IContentListener, decoding raw bytes with Glide, and supplying the shared placeholder,
 * error and fallback images with their URLs and scale types. The overloads differ only in whether
 * an ImageOptions and a listener are passed; ImageOptions carries the per-load images, scale types
 * and cache and encryption flags.
 */
package com.sollario.reader_sdk.component.images;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.sollario.reader_sdk.IManager;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.listener.Listeners;
import com.sollario.reader_sdk.component.object.content.ByteContent;

/**
 * The reader's image loader: images into views or as bytes, and the shared placeholder, fallback
 * and error images with their URLs and scale types.
 */
public interface IImageManager extends IManager {

    /**
     * Two forms: by image URL, returning the Drawable, and by drawable name with a listener that
     * hears ByteContent.
     */
    Drawable getDrawable(Context context, String imageUrl);

    Drawable getDrawable(Context context, String drawableName, IContentManager.IContentListener<ByteContent> listener);

    void loadImage(ImageView imageView, String url);

    void loadImage(ImageView imageView, String url, ImageOptions options);

    void loadImage(ImageView imageView, String url, IContentManager.IContentListener<ByteContent> listener);

    void loadImage(ImageView imageView, String url, ImageOptions options, IContentManager.IContentListener<ByteContent> listener);

    void downloadImage(Context context, String url, IContentManager.IContentListener<ByteContent> listener);

    void downloadImage(Context context, String url, ImageOptions options, IContentManager.IContentListener<ByteContent> listener);

    /**
     * Takes Glide's own RequestOptions and RequestListener rather than ImageOptions and
     * IContentListener.
     */
    void loadBytesAsDrawable(byte[] data, RequestOptions options, RequestListener<Drawable> listener);

    /**
     * Delivers through Listeners.SimpleResult, unlike loadPlaceholder below, which reports
     * ByteContent through IContentListener.
     */
    void loadPlaceHolder(Listeners.SimpleResult<Drawable> result);

    void loadPlaceholder(ImageOptions options, IContentManager.IContentListener<ByteContent> listener);

    void loadErrorDrawable(IContentManager.IContentListener<ByteContent> listener);

    void loadErrorDrawable(ImageOptions options, IContentManager.IContentListener<ByteContent> listener);

    void loadFallbackDrawable(IContentManager.IContentListener<ByteContent> listener);

    void loadFallbackDrawable(ImageOptions options, IContentManager.IContentListener<ByteContent> listener);

    void tint(ImageView imageView, int color);

    Drawable getErrorDrawable();

    ImageView.ScaleType getErrorScaleType();

    String getErrorUrl();

    void setErrorScaleType(ImageView.ScaleType scaleType);

    void setErrorUrl(String errorUrl);

    Drawable getFallbackDrawable();

    ImageView.ScaleType getFallbackScaleType();

    String getFallbackUrl();

    void setFallbackScaleType(ImageView.ScaleType scaleType);

    void setFallbackUrl(String fallbackUrl);

    /**
     * Both capitalisations of the placeholder accessors are declared, getPlaceHolderDrawable and
     * getPlaceholderDrawable among them, and an implementation must supply each.
     */
    Drawable getPlaceHolderDrawable();

    String getPlaceHolderUrl();

    void setPlaceHolderUrl(String placeholderId);

    Drawable getPlaceholderDrawable();

    ImageView.ScaleType getPlaceholderScaleType();

    String getPlaceholderUrl();

    void setPlaceholderScaleType(ImageView.ScaleType scaleType);

    void setPlaceholderUrl(String placeholderId);
}
