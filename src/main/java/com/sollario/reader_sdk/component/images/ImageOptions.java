package com.sollario.reader_sdk.component.images;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Priority;

/**
 * What one image load uses besides its URL: the placeholder, fallback and error images (as a
 * drawable, a resource or a URL), the scale type of each state, and where the bytes may come from.
 * Resources default to a transparent drawable, which counts as no image.
 */
public class ImageOptions {
    public Drawable placeholder, fallback, error;
    @DrawableRes
    public int placeholderResource = android.R.color.transparent;
    @DrawableRes
    public int fallbackResource = android.R.color.transparent;
    @DrawableRes
    public int errorResource = android.R.color.transparent;
    public String placeholderUrl, fallbackUrl, errorUrl;
    public ImageView.ScaleType placeholderScaleType, errorScaleType, mFallbackScaleType, loadedScaleType;
    public boolean useMemCache;
    /** Look in the downloaded-file cache before the network. */
    public boolean checkForDownloaded;
    /** The bytes are an encrypted replica page and are decrypted before decoding. */
    public boolean isEncrypted;
    public Priority mPriority = Priority.NORMAL;
    /** The directory the fetched file is kept in, when the caller names one. */
    public String requestedPath;

    public ImageOptions() {
    }

    public ImageOptions(ImageOptions other) {
        if (other != null) {
            placeholder = other.placeholder;
            fallback = other.fallback;
            error = other.error;
            placeholderResource = other.placeholderResource;
            fallbackResource = other.fallbackResource;
            errorResource = other.errorResource;
            placeholderUrl = other.placeholderUrl;
            fallbackUrl = other.fallbackUrl;
            errorUrl = other.errorUrl;
            placeholderScaleType = other.placeholderScaleType;
            errorScaleType = other.errorScaleType;
            mFallbackScaleType = other.mFallbackScaleType;
            loadedScaleType = other.loadedScaleType;
            useMemCache = other.useMemCache;
            checkForDownloaded = other.checkForDownloaded;
            isEncrypted = other.isEncrypted;
            mPriority = other.mPriority;
            requestedPath = other.requestedPath;
        }
    }
}
