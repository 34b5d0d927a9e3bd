/*
 * Loads images into ImageViews and hands raw image bytes to callers, drawing on an in-memory LRU
 * bitmap cache keyed by URL, the cache manager's stored copies, the content manager's fetch, and
 * Glide for decoding and display. Every public loadImage overload funnels into the four-argument
 * one. That overload works on a PSThreadManager worker: it resolves placeholder, fallback and
 * error drawables, finds the bytes, and passes them to the private loadImage, which sizes the
 * image, decrypts it if needed, and puts a Glide request into the view on the UI thread. Each
 * stage drops its work unless the view's R.id.tag_imageUrl tag still equals the URL.
 */
package com.sollario.reader_sdk.component.images;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.collection.LruCache;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sollario.reader_sdk.IReaderManager;
import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.content.BaseManager;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.downloads2.cache.CachedObject;
import com.sollario.reader_sdk.component.downloads2.cache.ICacheManager;
import com.sollario.reader_sdk.component.encryption.IEncryptionManager;
import com.sollario.reader_sdk.component.encryption.PSEncryptionManager;
import com.sollario.reader_sdk.component.listener.Listeners;
import com.sollario.reader_sdk.component.object.content.ByteContent;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.threading.PSThreadManager;
import com.sollario.reader_sdk.util.PSUtils;
import com.sollario.utilities.DeviceUtils;
import com.melviza.zhao.util.NetworkUtils;

import java.io.ByteArrayOutputStream;

/**
 * mApplication is inherited from BaseManager. One instance holds the memory cache and the default
 * placeholder, fallback and error drawables for every load it serves, so these are shared across
 * all views it fills.
 */
public class PSImageManager extends BaseManager implements IImageManager {
    /**
     * Each URL here pairs with the drawable field below. downloadImageResource sets both halves of
     * a pair when a download succeeds and the URL matches the one in its options. The URL setters
     * change only the URL and leave the drawable as it was.
     */
    protected String mPlaceHolderUrl, mFallbackUrl, mErrorUrl;
    /**
     * These are read back through the getters. The four-argument loadImage checks mPlaceHolder to
     * decide whether a placeholder URL still needs to be downloaded.
     */
    protected Drawable mPlaceHolder, mFallback, mError;
    private static final String TAG = "PS_" + PSImageManager.class.getSimpleName();
    private RequestOptions mDefaultRequestOptions;
    private ICacheManager mCacheManager;
    /**
     * Supplies image bytes whenever neither the memory cache nor the cache manager can. Each
     * request is given ContentOptions built from the ImageOptions in play.
     */
    private IContentManager mContentManager;
    /**
     * Used only in the private loadImage, and only for byte data whose ImageOptions has
     * isEncrypted set.
     */
    private IEncryptionManager mEncryptionManager;
    /**
     * Keyed by image URL and shared by every load. Entries are added only through addToMemCache,
     * which keeps an existing entry rather than replacing it.
     */
    private final LruCache<String, Bitmap> mMemCache;
    /**
     * Index 0 is compared against image widths and index 1 against image heights when byte images
     * are shrunk to fit. It stays null if the constructor's setup fails.
     */
    private int[] mScreenSize;
    /**
     * Used by the private loadImage for ERROR and PLACEHOLDER loads when the ImageOptions give no
     * scale type of their own. The FALLBACK branch there reads only the options' value.
     */
    private ImageView.ScaleType mErrorScaleType = ImageView.ScaleType.FIT_CENTER;
    private ImageView.ScaleType mFallbackScaleType = ImageView.ScaleType.FIT_CENTER;
    private ImageView.ScaleType mPlaceholderScaleType = ImageView.ScaleType.FIT_CENTER;

    public PSImageManager(final IReaderManager readerManager) {
        super(readerManager);

        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        mMemCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                try {
                    // The cache size will be measured in kilobytes rather than
                    // number of items.
                    int sizeValue = bitmap.getByteCount()/1024;
                    // Integer division turns a bitmap under 1024 bytes into 0. Such a bitmap is
                    // counted as 1 KB instead, so every entry uses some of the budget.
                    return ((sizeValue == 0) ? 1 : sizeValue);
                }catch(Throwable t) {
                    ReaderManager.reportError(new ContentException(
                            ContentException.Reason.EXCEPTION, TAG, t
                    ));
                }
                // Reached only after an exception. The entry then counts as 0 KB, so it never
                // pushes other entries out.
                return 0;
            }
        };

        // Each lookup here can fail. The constructor reports the failure instead of throwing, and
        // any field not yet assigned stays null, so later loads fail inside their own try blocks.
        try {
            mScreenSize = DeviceUtils.getScreenSize(mApplication);
            mCacheManager = readerManager.getCacheManager();
            mContentManager = readerManager.getContentManager();
            mEncryptionManager = readerManager.getEncryptionManager();
            // No disk caching and skipMemoryCache mean Glide keeps no copies of its own; caching
            // is left to mMemCache and the cache manager. This object is applied to every request
            // built in the private loadImage and in loadBytesAsDrawable.
            mDefaultRequestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(Priority.IMMEDIATE)
                    .skipMemoryCache(true);
        }catch(Throwable t) {
            ReaderManager.reportError(new ContentException(
                    ContentException.Reason.EXCEPTION, TAG, t
            ));
        }
    }

    @Override
    public Drawable getDrawable(Context context, String imageUrl) {
        // Passing a null listener means a missing drawable just returns null and tells no one.
        return getDrawable(context, imageUrl, null);
    }

    @Override
    public void loadErrorDrawable(ImageOptions options, IContentManager.IContentListener<ByteContent> listener) {
        try {
            downloadImageResource(options.errorUrl, options, new Listeners.SimpleResult<Drawable>() {
                @Override
                public void result(Drawable returnValue) {
                    if (returnValue == null) {
                        if (listener != null) {
                            listener.failed(new ContentException(ContentException.Reason.INVALID_IMAGE));
                        }
                    } else {
                        if (listener != null) {
                            // Content is null on purpose: the listener learns only that the load
                            // worked. The drawable itself is read through getErrorDrawable.
                            listener.deliverContent(null);
                        }
                    }
                }
            }, RESOURCE_TYPE.ERROR);
        } catch (Throwable e) {
            // This catches only exceptions thrown while the download is being set up. Failures
            // that happen later arrive as a null result in the callback above.
            e.printStackTrace();
            if (listener != null) {
                listener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
            }
        }
    }

    @Override
    public void loadFallbackDrawable(ImageOptions options, IContentManager.IContentListener<ByteContent> listener) {
        try {
            downloadImageResource(options.fallbackUrl, options, new Listeners.SimpleResult<Drawable>() {
                @Override
                public void result(Drawable returnValue) {
                    if (returnValue == null) {
                        if (listener != null) {
                            listener.failed(new ContentException(ContentException.Reason.INVALID_IMAGE));
                        }
                    } else {
                        if (listener != null) {
                            listener.deliverContent(null);
                        }
                    }
                }
            }, RESOURCE_TYPE.FALLBACK);
        } catch (Throwable e) {
            e.printStackTrace();
            if (listener != null) {
                listener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
            }
        }
    }

    @Override
    public void loadImage(final ImageView imageView, final String url) {
        try {
            // Uses default ImageOptions and no listener, so the caller is not told how the load
            // ends.
            loadImage(imageView, url, new ImageOptions());
        }catch(Throwable t) {
            ReaderManager.reportError(new ContentException(
                    ContentException.Reason.EXCEPTION, TAG, t
            ));
        }
    }

    @Override
    public Drawable getDrawable(Context context, String drawableName, IContentManager.IContentListener<ByteContent> listener) {
        try {
            // getIdentifier treats the string as a drawable resource name in the app's own
            // package. It returns 0 when there is no such name, and the resourceId > 0 test
            // catches that.
            int resourceId = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
            if (resourceId > 0) {
                Drawable d = ContextCompat.getDrawable(context, resourceId);
                if (d != null) {
                    return d;
                }else if (listener != null) {
                    listener.failed(new ContentException(
                            ContentException.Reason.INVALID_IMAGE, TAG
                    ));
                }
            }else if (listener != null) {
                listener.failed(new ContentException(
                        ContentException.Reason.INVALID_IMAGE, TAG
                ));
            }
        }catch(Throwable t) {
            ReaderManager.reportError(new ContentException(
                    ContentException.Reason.EXCEPTION, TAG, t
            ));
        }
        return null;
    }

    @Override
    public void loadImage(final ImageView imageView, final String url, final ImageOptions options) {
        try {
            loadImage(imageView, url, options, null);
        }catch(Throwable t) {
            ReaderManager.reportError(new ContentException(
                    ContentException.Reason.EXCEPTION, TAG, t
            ));
        }
    }

    @Override
    public void downloadImage(Context context, String url, IContentManager.IContentListener<ByteContent> imageContentListener) {
        // Uses default ImageOptions, so whether memory caching and the cache-manager lookup happen
        // depends on ImageOptions' own defaults.
        downloadImage(context, url, new ImageOptions(), imageContentListener);
    }

    @Override
    public void downloadImage(final Context context, final String url, final ImageOptions options, final IContentManager.IContentListener<ByteContent> imageContentListener) {
        try {
            // The drawable returned here is not kept. If fallbackResource does not resolve, the
            // exception lands in the outer catch, which reports it without calling
            // imageContentListener.
            ContextCompat.getDrawable(mApplication, options.fallbackResource);
            final IContentManager.IContentListener<ByteContent> listener = new IContentManager.IContentListener<ByteContent>() {
                @Override
                public void deliverContent(ByteContent deliverContent) {
                    try {
                        if (imageContentListener != null) {
                            imageContentListener.deliverContent(deliverContent);
                        }
                    }catch(Throwable t) {
                        ReaderManager.reportError(new ContentException(
                                ContentException.Reason.EXCEPTION, TAG, t
                        ));
                    }
                }

                @Override
                public void failed(ContentException contentException) {
                    try {
                        if (imageContentListener != null) {
                            imageContentListener.failed(contentException);
                        }
                    }catch(Throwable t) {
                        ReaderManager.reportError(new ContentException(
                                ContentException.Reason.EXCEPTION, TAG, t
                        ));
                    }
                }
            };
            // Everything from the cache check on runs off the calling thread. Exceptions in here
            // are caught at the end of the lambda and passed to imageContentListener as EXCEPTION.
            PSThreadManager.getInstance().submit(() -> {
                try {
                    final Bitmap bmp;
                    // The memory cache is consulted only when useMemCache is set. This method
                    // reads the cache but never adds to it.
                    if (options.useMemCache) {
                        bmp = getBitmapFromMemCache(url);
                    } else {
                        bmp = null;
                    }

                    if (bmp == null) {
                        // Forwards content only when both the ByteContent and its byte array are
                        // non-null; otherwise it fails with INVALID_IMAGE. An exception while
                        // forwarding is reported and then turned into an UNKNOWN failure.
                        final IContentManager.IContentListener<ByteContent> contentListener = new IContentManager.IContentListener<ByteContent>() {
                            @Override
                            public void deliverContent(ByteContent deliverContent) {
                                try {
                                    if (deliverContent != null) {
                                        byte[] data = deliverContent.getContent();
                                        if (data != null) {
                                            if (imageContentListener != null) {
                                                imageContentListener.deliverContent(deliverContent);
                                            }
                                        } else if (imageContentListener != null) {
                                            imageContentListener.failed(
                                                    new ContentException(
                                                            ContentException.Reason.INVALID_IMAGE, TAG)
                                            );
                                        }
                                    } else if (imageContentListener != null) {
                                        imageContentListener.failed(
                                                new ContentException(
                                                        ContentException.Reason.INVALID_IMAGE, TAG)
                                        );
                                    }
                                }catch(Throwable t) {
                                    ReaderManager.reportError(new ContentException(
                                            ContentException.Reason.EXCEPTION, TAG, t
                                    ));
                                    if (imageContentListener != null) {
                                        imageContentListener.failed(new ContentException(
                                                ContentException.Reason.UNKNOWN, TAG
                                        ));
                                    }
                                }
                            }

                            @Override
                            public void failed(ContentException contentException) {
                                try {
                                    Log.e(TAG, "Failed to load image2: " + url);
                                    if (imageContentListener != null) {
                                        imageContentListener.failed(contentException);
                                    }
                                }catch(Throwable t) {
                                    ReaderManager.reportError(new ContentException(
                                            ContentException.Reason.EXCEPTION, TAG, t
                                    ));
                                }
                            }
                        };

                        // A URL that PSUtils.isValidUrl rejects fails with EXCEPTION and the
                        // "Empty Image URL" message. This happens even when the string is not
                        // empty.
                        if (PSUtils.isValidUrl(url)) {
                            // With checkForDownloaded, the cache manager is asked for a stored
                            // copy first, and the content manager is used only when that copy
                            // cannot serve.
                            if (options.checkForDownloaded) {
                                ICacheManager.CacheDaoListener cacheDaoCallback = new ICacheManager.CacheDaoListener() {
                                    @Override
                                    public void failure(String s, ContentException e) {
                                        try {
                                            mContentManager.getImage(url, new ContentOptions(options), contentListener);
                                        }catch(Throwable t) {
                                            ReaderManager.reportError(new ContentException(
                                                    ContentException.Reason.EXCEPTION, TAG, t
                                            ));
                                        }
                                    }

                                    @Override
                                    public void success(CachedObject cachedObject) {
                                        if (cachedObject != null) {
                                            try {
                                                // A stored copy is refetched only when all three
                                                // hold: the device is online, the copy is expired,
                                                // and it did not come from a zip. For example, an
                                                // expired copy while offline, or an expired copy
                                                // from a zip while online, is still served from
                                                // cache.
                                                if (NetworkUtils.isConnected(mApplication) && cachedObject.isExpired() && !cachedObject.isFromZip()) {
                                                    mContentManager.getImage(url, new ContentOptions(options), contentListener);
                                                    return;
                                                }
                                                // The object is flagged as coming from the cache
                                                // before it is wrapped, so the delivered ByteContent
                                                // is built from an object already marked.
                                                cachedObject.setIsFromCache(true);
                                                if (cachedObject.data != null) {
                                                    ByteContent content = new ByteContent(cachedObject);
                                                    contentListener.deliverContent(content);
                                                    return;
                                                } else if (TextUtils.isEmpty(cachedObject.getDirPath()) == false) {
                                                    cachedObject.data = mCacheManager.getCachedBytesFromDisk(cachedObject);
                                                    if (cachedObject.data != null) {
                                                        ByteContent content = new ByteContent(cachedObject);
                                                        contentListener.deliverContent(content);
                                                        return;
                                                    }
                                                }
                                            } catch (Throwable e) {
                                                ReaderManager.reportError(new ContentException(
                                                        ContentException.Reason.EXCEPTION, TAG, e
                                                ));
                                                try {
                                                    if (imageContentListener != null) {
                                                        imageContentListener.failed(new ContentException(
                                                                ContentException.Reason.EXCEPTION, TAG, e));
                                                    }
                                                }catch(Throwable t) {
                                                    ReaderManager.reportError(new ContentException(
                                                            ContentException.Reason.EXCEPTION, TAG, t
                                                    ));
                                                }
                                                return;
                                            }
                                        }

                                        // Reached when the cache manager returned null, or an
                                        // object with neither in-memory bytes nor readable disk
                                        // bytes.
                                        try {
                                            mContentManager.getImage(url, new ContentOptions(options), contentListener);
                                        } catch (Throwable t) {
                                            ReaderManager.reportError(new ContentException(
                                                    ContentException.Reason.EXCEPTION, TAG, t
                                            ));
                                        }
                                    }
                                };
                                mCacheManager.getCachedObjectByUrl(url, cacheDaoCallback);
                            } else {
                                mContentManager.getImage(url, new ContentOptions(options), contentListener);
                            }
                        } else {
                            if (imageContentListener != null) {
                                imageContentListener.failed(new ContentException(
                                        ContentException.Reason.EXCEPTION,
                                        TAG,
                                        new Exception("Empty Image URL")
                                ));
                            }
                        }
                    } else {
                        // A memory-cache hit has only a Bitmap, so it is re-encoded as PNG to
                        // produce bytes. PNG is lossless, so the quality value 100 has no effect.
                        // The resulting ByteContent carries no cached-object details.
                        try {
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            byte[] byteArray = stream.toByteArray();
                            ByteContent content = new ByteContent();
                            content.setContent(byteArray);
                            if (imageContentListener != null) {
                                imageContentListener.deliverContent(content);
                            }
                        } catch (Throwable t) {
                            ReaderManager.reportError(new ContentException(
                                    ContentException.Reason.EXCEPTION, TAG, t
                            ));
                            if (imageContentListener != null) {
                                imageContentListener.failed(new ContentException(
                                        ContentException.Reason.EXCEPTION, TAG, t
                                ));
                            }
                        }
                    }
                }catch(Throwable t) {
                    ReaderManager.reportError(new ContentException(
                            ContentException.Reason.EXCEPTION, TAG, t
                    ));
                    if (imageContentListener != null) {
                        imageContentListener.failed(new ContentException(
                                ContentException.Reason.EXCEPTION, TAG, t
                        ));
                    }
                }
            });
        }catch(Throwable t) {
            ReaderManager.reportError(new ContentException(
                    ContentException.Reason.EXCEPTION, TAG, t
            ));
        }
    }

    @Override
    public void loadImage(final ImageView imageView, final String url, final IContentManager.IContentListener<ByteContent> listener) {
        try {
            loadImage(imageView, url, new ImageOptions(), listener);
        }catch(Throwable t) {
            ReaderManager.reportError(new ContentException(
                    ContentException.Reason.EXCEPTION, TAG, t
            ));
        }
    }

    @Override
    public void loadErrorDrawable(IContentManager.IContentListener<ByteContent> listener) {
        ImageOptions options = new ImageOptions();
        options.errorUrl = getErrorUrl();
        loadErrorDrawable(options, listener);
    }

    @Override
    public void loadFallbackDrawable(IContentManager.IContentListener<ByteContent> listener) {
        ImageOptions options = new ImageOptions();
        options.fallbackUrl = getFallbackUrl();
        loadFallbackDrawable(options, listener);
    }

    @Override
    public void loadImage(final ImageView imageView, final String url, final ImageOptions imageOptions, final IContentManager.IContentListener<ByteContent> imageContentListener) {
        PSThreadManager.getInstance().submit(() -> {
            // Records what the view shows at the start. Later steps compare against it to tell
            // whether a newer image has since been drawn.
            final Drawable layoutPlaceholder = imageView.getDrawable();
            // These separate options are used for placeholder and fallback loads: the memory cache
            // is on and only placeholderScaleType is copied. Every other field keeps its
            // ImageOptions default.
            final ImageOptions options = new ImageOptions();
            options.useMemCache = true;
            options.placeholderScaleType = imageOptions.placeholderScaleType;
            final RequestOptionsBuilder requestOptionsBuilder = new RequestOptionsBuilder();
            Drawable placeholder;
            if (imageOptions.placeholder != null) {
                placeholder = imageOptions.placeholder;
            } else {
                // ContextCompat.getDrawable throws when the resource id does not resolve. This
                // line and the two lookups below run before the try further down, so such a
                // failure reaches no listener here.
                placeholder = ContextCompat.getDrawable(mApplication, imageOptions.placeholderResource);
            }
            final Drawable resourceFallback;
            if (imageOptions.fallback != null) {
                resourceFallback = imageOptions.fallback;
            } else {
                resourceFallback = ContextCompat.getDrawable(mApplication, imageOptions.fallbackResource);
            }
            Drawable resourceError;
            if (imageOptions.error != null) {
                resourceError = imageOptions.error;
            } else {
                resourceError = ContextCompat.getDrawable(mApplication, imageOptions.errorResource);
            }

            // Fallback, error and priority are fixed now. The placeholder may be added to the
            // builder later, once it is known, and only requests built after that carry it.
            requestOptionsBuilder.fallback(resourceFallback);
            requestOptionsBuilder.error(resourceError);
            requestOptionsBuilder.priority(imageOptions.mPriority);

            // Passes results on to the caller; on failure shows the fallback drawable unless the view already has an image
            final IContentManager.IContentListener<ByteContent> fallbackListener = new IContentManager.IContentListener<ByteContent>() {
                @Override
                public void deliverContent(ByteContent deliverContent) {
                    try {
                        if (imageContentListener != null) {
                            imageContentListener.deliverContent(deliverContent);
                        }
                    }catch(Throwable t) {
                        ReaderManager.reportError(new ContentException(
                                ContentException.Reason.EXCEPTION, TAG, t
                        ));
                    }
                }

                @Override
                public void failed(ContentException contentException) {
                    try {
                        // If the view already shows something other than its starting drawable,
                        // the fallback is only recorded in the builder, so a real image is not
                        // covered. Otherwise the fallback is drawn with the PLACEHOLDER type,
                        // which gives it the placeholder scale type. The caller is told of the
                        // failure in both cases.
                        if (hasImage(imageView) && imageView.getDrawable() != layoutPlaceholder) {
                            requestOptionsBuilder.fallback(resourceFallback);
                        } else {
                            loadImage(imageView, url, requestOptionsBuilder.build(), options, resourceFallback, null, RESOURCE_TYPE.PLACEHOLDER);
                        }
                        if (imageContentListener != null) {
                            imageContentListener.failed(contentException);
                        }
                    }catch(Throwable t) {
                        ReaderManager.reportError(new ContentException(
                                ContentException.Reason.EXCEPTION, TAG, t
                        ));
                    }
                }
            };

            try {
                if (checkTag(imageView, url)) {
                    // A ready placeholder drawable, from the options or the resource id, is set
                    // straight on the view unless the view already shows it. Only when no such
                    // drawable is usable does the code look for a placeholder URL.
                    if (placeholder != null && placeholder != layoutPlaceholder) {
                        PSThreadManager.getInstance().submitOnUiThread(() -> imageView.setImageDrawable(placeholder));
                    } else {
                        // A failed placeholder load goes through fallbackListener. That can draw
                        // the fallback and report a failure to the caller while the main image is
                        // still loading.
                        final RequestListener<Drawable> placeholderListener = new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(final GlideException e, final Object o, final Target<Drawable> target, final boolean isFirstResource) {
                                fallbackListener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(final Drawable resource, final Object o, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
                                Log.d(TAG, "onResourceReady: placeholder " + url + " " + isFirstResource);
                                return false;
                            }
                        };

                        // The choice works like this. An options URL is downloaded unless it
                        // equals the stored placeholder URL and a drawable is already stored. With
                        // no options URL, the stored URL is downloaded only if no drawable is
                        // stored yet. For example, options URL A with stored URL B downloads A; A
                        // with stored A and mPlaceHolder set downloads nothing.
                        final String placeholderUrl;
                        if (!TextUtils.isEmpty(imageOptions.placeholderUrl)) {
                            if (!imageOptions.placeholderUrl.equals(getPlaceholderUrl()) || getPlaceholderDrawable() == null) {
                                placeholderUrl = imageOptions.placeholderUrl;
                            } else {
                                placeholderUrl = null;
                            }
                        } else if (!TextUtils.isEmpty(getPlaceholderUrl()) && getPlaceholderDrawable() == null) {
                            placeholderUrl = getPlaceholderUrl();
                        } else {
                            placeholderUrl = null;
                        }

                        // An empty choice means no URL placeholder is used at all. The stored
                        // mPlaceHolder is not applied on this path.
                        if (!TextUtils.isEmpty(placeholderUrl)) {
                            final Bitmap bmp = getBitmapFromMemCache(placeholderUrl);
                            // A memory hit becomes the builder's placeholder right away. It
                            // affects only requests built from this point on.
                            if (bmp != null) {
                                Resources resources = imageView.getResources();
                                BitmapDrawable layer = new BitmapDrawable(resources, bmp);
                                requestOptionsBuilder.placeholder(layer);
                            } else {
                                // The download finishes asynchronously and is then handled by
                                // onPlaceholderReady. It may finish after the main image request
                                // below has already been built.
                                downloadImageResource(placeholderUrl, options, new Listeners.SimpleResult<Drawable>() {
                                    @Override
                                    public void result(final Drawable resourcePlaceholder) {
                                        onPlaceholderReady(imageView, url, fallbackListener, layoutPlaceholder, requestOptionsBuilder, options, placeholderListener, resourcePlaceholder);
                                    }
                                }, RESOURCE_TYPE.PLACEHOLDER);
                            }
                        }
                    }

                    final Bitmap bmp;
                    // This test uses the caller's useMemCache. The internal options above always
                    // enable the cache for placeholders.
                    if (imageOptions.useMemCache) {
                        bmp = getBitmapFromMemCache(url);
                    } else {
                        bmp = null;
                    }

                    if (bmp == null) {
                        final IContentManager.IContentListener<ByteContent> contentListener = new IContentManager.IContentListener<ByteContent>() {
                            // Bytes from the cache manager or a fetch are handed to the private
                            // loadImage with the caller's options, so decryption and scale type
                            // follow the request. Null content or null bytes fail with
                            // INVALID_IMAGE through fallbackListener.
                            @Override
                            public void deliverContent(ByteContent deliverContent) {
                                try {
                                    if (deliverContent != null) {
                                        final byte[] data = deliverContent.getContent();
                                        if (data != null) {
                                            final RequestListener<Bitmap> listener = new RequestListener<Bitmap>() {
                                                @Override
                                                public boolean onLoadFailed(final GlideException e, final Object o, final Target<Bitmap> target, final boolean isFirstResource) {
                                                    try {
                                                        // A Glide decode or load failure is reported as
                                                        // CONNECTION_ERROR. If that report itself throws, it
                                                        // is retried with reason EXCEPTION.
                                                        fallbackListener.failed(new ContentException(ContentException.Reason.CONNECTION_ERROR, TAG, e));
                                                    }catch(Throwable t) {
                                                        fallbackListener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
                                                    }
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(final Bitmap resource, final Object o, final Target<Bitmap> target, final DataSource dataSource, final boolean isFirstResource) {
                                                    try {
                                                        // The bitmap is cached under the captured url, the
                                                        // one it was loaded for. The view's tag is read when
                                                        // the bitmap is ready. Only view targets give a view
                                                        // here; for other targets, or an empty tag, nothing
                                                        // is cached and fallbackListener is not told.
                                                        if (target instanceof ViewTarget) {
                                                            final View imageView1 = ((ViewTarget) target).getView();
                                                            final String url1 = (String) imageView1.getTag(R.id.tag_imageUrl);
                                                            if (TextUtils.isEmpty(url1) == false) {
                                                                if (imageOptions.useMemCache) {
                                                                    // createBitmap makes the cached bitmap a separate
                                                                    // object from the one Glide handed over.
                                                                    // addToMemCache keeps any earlier entry for the same
                                                                    // URL.
                                                                    addToMemCache(url, Bitmap.createBitmap(resource));
                                                                }
                                                                fallbackListener.deliverContent(deliverContent);
                                                            }
                                                        }
                                                    }catch(Throwable e) {
                                                        fallbackListener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
                                                    }

                                                    return false;
                                                }
                                            };

                                            // The view tag is checked again inside the private
                                            // loadImage, so bytes that arrive after the view has
                                            // been rebound are dropped there.
                                            loadImage(imageView, url, requestOptionsBuilder.build(), imageOptions, data, listener, RESOURCE_TYPE.NORMAL);
                                        } else {
                                            fallbackListener.failed(new ContentException(
                                                    ContentException.Reason.INVALID_IMAGE,
                                                    TAG
                                            ));
                                        }
                                    } else {
                                        fallbackListener.failed(new ContentException(
                                                ContentException.Reason.INVALID_IMAGE,
                                                TAG
                                        ));
                                    }
                                }catch(Throwable t) {
                                    fallbackListener.failed(new ContentException(
                                            ContentException.Reason.EXCEPTION, TAG, t
                                    ));
                                }
                            }

                            @Override
                            public void failed(ContentException contentException) {
                                try {
                                    // Retry without the "lm" query value. The view tag is moved to
                                    // the stripped URL first, because every later step drops
                                    // results whose URL no longer matches the tag. Only a URL
                                    // with an "lm" query parameter takes this path, and
                                    // the retry reports straight to the caller's listener.
                                    if (Uri.parse(url).getQueryParameter("lm") != null) {
                                        Uri uri = Uri.parse(url);
                                        String lastModified = uri.getQueryParameter("lm");
                                        String newUrl = PSUtils.stripLastModified(url, lastModified);
                                        imageView.setTag(R.id.tag_imageUrl, newUrl);
                                        loadImage(imageView, newUrl, imageOptions, imageContentListener);
                                    } else {
                                        // A URL without an "lm" parameter ends here, and
                                        // fallbackListener may draw the fallback drawable.
                                        Log.e(TAG, "Failed to load image: " + url);
                                        fallbackListener.failed(contentException);
                                    }
                                }catch(Throwable t) {
                                    fallbackListener.failed(new ContentException(
                                            ContentException.Reason.EXCEPTION, TAG, t
                                    ));
                                }
                            }
                        };

                        // Strings that PSUtils.isValidUrl rejects are not treated as errors. They
                        // are looked up as drawable resource names in the app's package further
                        // down.
                        if (PSUtils.isValidUrl(url)) {
                            if (imageOptions.checkForDownloaded) {
                                ICacheManager.CacheDaoListener cacheDaoCallback = new ICacheManager.CacheDaoListener() {
                                    @Override
                                    public void failure(String s, ContentException e) {
                                        try {
                                            // A failed cache lookup goes straight to a fetch.
                                            // Unlike downloadImage, an exception here reaches
                                            // fallbackListener.
                                            mContentManager.getImage(url, new ContentOptions(imageOptions), contentListener);
                                        }catch(Throwable t) {
                                            fallbackListener.failed(new ContentException(
                                                    ContentException.Reason.EXCEPTION, TAG, t
                                            ));
                                        }
                                    }

                                    @Override
                                    public void success(CachedObject cachedObject) {
                                        try {
                                            if (cachedObject != null) {
                                                // This is the same reuse rule as in downloadImage,
                                                // written negatively: the stored copy is used unless
                                                // the device is online, the copy is expired, and it
                                                // is not from a zip.
                                                if ((((NetworkUtils.isConnected(mApplication)) && (cachedObject.isExpired())) && !cachedObject.isFromZip()) == false) {
                                                    cachedObject.setIsFromCache(true);
                                                    if (cachedObject.data != null) {
                                                        ByteContent content = new ByteContent(cachedObject);
                                                        contentListener.deliverContent(content);
                                                        return;
                                                    } else if (TextUtils.isEmpty(cachedObject.getDirPath()) == false) {
                                                        cachedObject.data = mCacheManager.getCachedBytesFromDisk(cachedObject);

                                                        if (cachedObject.data != null) {
                                                            ByteContent content = new ByteContent(cachedObject);
                                                            contentListener.deliverContent(content);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached when the stored object is null, stale, or
                                            // has no bytes in memory or on disk.
                                            mContentManager.getImage(url, new ContentOptions(imageOptions), contentListener);
                                        }catch(Throwable t) {
                                            fallbackListener.failed(new ContentException(
                                                    ContentException.Reason.EXCEPTION, TAG, t
                                            ));
                                        }
                                    }
                                };
                                mCacheManager.getCachedObjectByUrl(url, cacheDaoCallback);
                            } else {
                                mContentManager.getImage(url, new ContentOptions(imageOptions), contentListener);
                            }
                        } else {
                            // For example, a url of "cover_default" would load the drawable
                            // resource of that name, if it exists. It is drawn with the FALLBACK
                            // type, so only the caller's mFallbackScaleType option can change the
                            // scale type.
                            final Drawable imageDrawable = getDrawable(imageView.getContext(), url, null);
                            if (imageDrawable != null) {
                                final RequestListener<Drawable> listener = new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(final GlideException e, final Object o, final Target<Drawable> target, final boolean isFirstResource) {
                                        try {
                                            fallbackListener.failed(new ContentException(ContentException.Reason.INVALID_IMAGE, TAG, e));
                                        }catch(Throwable t) {
                                            fallbackListener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(final Drawable resource, final Object o, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
                                        try {
                                            // On success the caller gets null content, because
                                            // there are no bytes to pass on.
                                            fallbackListener.deliverContent(null);
                                        }catch(Throwable t) {
                                            fallbackListener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, t));
                                        }
                                        return false;
                                    }
                                };
                                loadImage(imageView, url, requestOptionsBuilder.build(), imageOptions, imageDrawable, listener, RESOURCE_TYPE.FALLBACK);
                            } else {
                                fallbackListener.failed(new ContentException(
                                        ContentException.Reason.INVALID_IMAGE, TAG
                                ));
                            }
                        }
                    } else {
                        // A memory-cache hit skips every byte source. As with resource drawables,
                        // success passes null content to the caller rather than the bitmap's
                        // bytes.
                        RequestListener<Bitmap> listener = new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(final GlideException e, final Object o, final Target<Bitmap> target, final boolean isFirstResource) {
                                try {
                                    fallbackListener.failed(new ContentException(ContentException.Reason.CONNECTION_ERROR, TAG, e));
                                }catch(Throwable t) {
                                    fallbackListener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(final Bitmap resource, final Object o, final Target<Bitmap> target, final DataSource dataSource, final boolean isFirstResource) {
                                try {
                                    fallbackListener.deliverContent(null);
                                }catch(Throwable t) {
                                    fallbackListener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, t));
                                }
                                return false;
                            }
                        };
                        loadImage(imageView, url, requestOptionsBuilder.build(), imageOptions, bmp, listener, RESOURCE_TYPE.NORMAL);
                    }
                }
            }catch(Throwable t) {
                // Any exception in the steps above is sent through fallbackListener, so the
                // fallback may still be drawn. If even that report throws, the error is only
                // reported.
                try {
                    fallbackListener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, t));
                }catch(Throwable t1) {
                    ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, t1));
                }
            }
        });
    }

    @Override
    public void loadPlaceHolder(Listeners.SimpleResult<Drawable> result) {
        try {
            // Downloads the stored placeholder URL. The result receives the drawable, or null on
            // any failure.
            downloadImageResource(getPlaceHolderUrl(), result, RESOURCE_TYPE.PLACEHOLDER);
        }catch(Throwable t) {
            t.printStackTrace();
            if (result != null) {
                result.result(null);
            }
        }
    }

    @Override
    public void loadPlaceholder(ImageOptions options, IContentManager.IContentListener<ByteContent> listener) {
        try {
            // Only options.placeholderUrl is used. The three-argument overload builds fresh
            // ImageOptions, so the caller's other option fields do not affect this download.
            downloadImageResource(options.placeholderUrl, new Listeners.SimpleResult<Drawable>() {
                @Override
                public void result(Drawable returnValue) {
                    if (returnValue == null) {
                        if (listener != null) {
                            listener.failed(new ContentException(ContentException.Reason.INVALID_IMAGE));
                        }
                    } else {
                        if (listener != null) {
                            listener.deliverContent(null);
                        }
                    }
                }
            }, RESOURCE_TYPE.PLACEHOLDER);
        } catch (Throwable e) {
            e.printStackTrace();
            if (listener != null) {
                listener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
            }
        }
    }

    /**
     * Fetches the URL through the content manager and decodes the bytes with loadBytesAsDrawable.
     * On success it stores the drawable in the field pair that matches resourceType, optionally
     * puts its bitmap in the memory cache, and hands it to listener. An invalid URL, a fetch
     * failure, or a decode failure gives listener a null result.
     */
    protected void downloadImageResource(final String placeholderUrl, final ImageOptions options, final Listeners.SimpleResult<Drawable> listener, final RESOURCE_TYPE resourceType) {
        try {
            if (PSUtils.isValidUrl(placeholderUrl)) {
                IContentManager.IContentListener<ByteContent> contentListener = new IContentManager.IContentListener<ByteContent>() {
                    @Override
                    public void deliverContent(ByteContent deliverContent) {
                        if (deliverContent != null) {
                            try {
                                final byte[] data = deliverContent.getContent();
                                if (data != null) {
                                    // Empty RequestOptions adds nothing beyond
                                    // mDefaultRequestOptions. The drawable comes back through this
                                    // listener rather than through a view.
                                    loadBytesAsDrawable(data, new RequestOptions(), new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(final GlideException e, final Object o, final Target<Drawable> target, final boolean isFirstResource) {
                                            try {
                                                if (e != null) {
                                                    e.printStackTrace();
                                                } else {
                                                    Log.e(TAG, "Error loading placeholder");
                                                }
                                                if (listener != null) {
                                                    listener.result(null);
                                                }
                                            }catch(Throwable t) {
                                                t.printStackTrace();
                                            }
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(final Drawable resource, final Object o, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
                                            try {
                                                // A drawable is stored only when its URL equals the
                                                // matching URL in options. FALLBACK and NORMAL both
                                                // take the last branch and may fill the fallback
                                                // fields. The three-argument overload puts the URL
                                                // into the matching option, so its calls always
                                                // match.
                                                if (resourceType == RESOURCE_TYPE.PLACEHOLDER && placeholderUrl.equals(options.placeholderUrl)) {
                                                    mPlaceHolder = resource;
                                                    mPlaceHolderUrl = placeholderUrl;
                                                } else if (resourceType == RESOURCE_TYPE.ERROR && placeholderUrl.equals(options.errorUrl)) {
                                                    mError = resource;
                                                    mErrorUrl = placeholderUrl;
                                                } else {
                                                    if (placeholderUrl.equals(options.fallbackUrl)) {
                                                        mFallback = resource;
                                                        mFallbackUrl = placeholderUrl;
                                                    }
                                                }

                                                // Only bitmap-backed drawables can go in the memory
                                                // cache; other drawable types are handed back
                                                // without being cached.
                                                if (options.useMemCache && resource instanceof BitmapDrawable) {
                                                    addToMemCache(placeholderUrl, ((BitmapDrawable) resource).getBitmap());
                                                }

                                                if (listener != null) {
                                                    listener.result(resource);
                                                }
                                            }catch(Throwable t) {
                                                t.printStackTrace();
                                            }
                                            return false;
                                        }
                                    });
                                }
                            }catch(Throwable t) {
                                t.printStackTrace();
                                if (listener != null) {
                                    listener.result(null);
                                }
                            }
                        }
                    }

                    @Override
                    public void failed(ContentException contentException) {
                        contentException.printStackTrace();
                        if (listener != null) {
                            listener.result(null);
                        }
                    }
                };
                // The fetch obeys ContentOptions built from the same options that decide the
                // caching above.
                mContentManager.getImage(placeholderUrl, new ContentOptions(options), contentListener);
            } else {
                if (listener != null) {
                    // Called synchronously, before this method returns, whenever
                    // PSUtils.isValidUrl rejects the URL.
                    listener.result(null);
                }
            }
        }catch(Throwable t) {
            t.printStackTrace();
            if (listener != null) {
                listener.result(null);
            }
        }
    }

    protected void downloadImageResource(final String placeholderUrl, final Listeners.SimpleResult<Drawable> listener, final RESOURCE_TYPE resourceType) {
        // Builds options holding only this URL, placed in the field that matches the type. NORMAL
        // falls into the fallback branch, like FALLBACK.
        ImageOptions options = new ImageOptions();
        if (resourceType == RESOURCE_TYPE.PLACEHOLDER) {
            options.placeholderUrl = placeholderUrl;
        } else if (resourceType == RESOURCE_TYPE.ERROR) {
           options.errorUrl = placeholderUrl;
        } else {
            options.fallbackUrl = placeholderUrl;
        }
        downloadImageResource(placeholderUrl, options, listener, resourceType);
    }

    /**
     * The result is false for a null drawable, for a BitmapDrawable without a bitmap, and for a
     * ColorDrawable of color 0, which is fully transparent. Any other drawable type counts as an
     * image.
     */
    private boolean hasImage(final ImageView imageView) {
        final Drawable d = imageView.getDrawable();
        boolean hasImage = d != null;

        if (hasImage) {
            if (d instanceof BitmapDrawable) {
                hasImage = ((BitmapDrawable) d).getBitmap() != null;
            } else if (d instanceof ColorDrawable) {
                hasImage = ((ColorDrawable) d).getColor() != 0;
            }
        }

        return hasImage;
    }

    private void onPlaceholderReady(final ImageView imageView, final String url, final IContentManager.IContentListener<ByteContent> listener, final Drawable originalPlaceholder, final RequestOptionsBuilder requestOptionsBuilder, final ImageOptions options, final RequestListener<Drawable> placeholderListener, final Drawable placeholder) {
        // Runs after the placeholder download finishes, so the tag is checked again in case the
        // view was rebound to another URL in the meantime.
        if (checkTag(imageView, url)) {
            if (placeholder == null) {
                Log.e(TAG, "Placeholder not loaded for: " + url);
            } else {
                // If a newer image is already showing, the placeholder only goes into the builder
                // for later builds. Otherwise it is drawn now, with the PLACEHOLDER scale type.
                if (hasImage(imageView) && imageView.getDrawable() != originalPlaceholder) {
                    requestOptionsBuilder.placeholder(placeholder);
                } else {
                    loadImage(imageView, url, requestOptionsBuilder.build(), options, placeholder, placeholderListener, RESOURCE_TYPE.PLACEHOLDER);
                }
            }
        }
    }

    /**
     * The check and the put happen under one lock, so two concurrent adds for the same key keep
     * the first bitmap. Callers that put straight into mMemCache would bypass this rule.
     */
    public void addToMemCache(String key, Bitmap bitmap) {
        try {
            synchronized (mMemCache) {
                if (getBitmapFromMemCache(key) == null) {
                    mMemCache.put(key, bitmap);
                }
            }
        }catch(Throwable t) {
            ReaderManager.reportError(new ContentException(
                    ContentException.Reason.EXCEPTION, TAG, t
            ));
        }
    }

    /**
     * Compares the view's R.id.tag_imageUrl tag with expectedTag using equals. A missing tag, a
     * different tag, or an exception gives false. A null expectedTag never matches a tag that is
     * present.
     */
    public boolean checkTag(final View imageView, final String expectedTag) {
        try {
            final Object tag = imageView.getTag(R.id.tag_imageUrl);
            if (tag != null) {
                if (tag.equals(expectedTag)) {
                    return true;
                } else {
                    Log.e(TAG, "Tag does not match: " + expectedTag);
                }
            } else {
                Log.e(TAG, "Missing tag on image, expected: " + expectedTag);
            }
        }catch(Throwable t) {
            ReaderManager.reportError(new ContentException(
                    ContentException.Reason.EXCEPTION, TAG, t
            ));
        }
        return false;
    }

    public Bitmap getBitmapFromMemCache(String key) {
        // Returns null on a miss. A hit also marks the entry as most recently used, which delays
        // its eviction.
        return mMemCache.get(key);
    }

    /**
     * Final stage for every view load. If the context is alive and the tag still matches, it posts
     * the scale-type change, builds a Glide request for whichever type resource is (bytes, Bitmap
     * or Drawable), and puts it into the view on the UI thread. A resource of any other type,
     * including null, changes only the scale type.
     */
    private void loadImage(ImageView imageView, String url, RequestOptions options, ImageOptions imageOptions, Object resource, RequestListener listener, RESOURCE_TYPE resourceType) {
        try {
            final Context context = imageView.getContext();
            if (PSUtils.isDestroyed(context) == false) {
                if (checkTag(imageView, url)) {
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (imageOptions != null) {
                                    // For ERROR and PLACEHOLDER, the option's scale type wins,
                                    // then the manager default. FALLBACK with no option value
                                    // leaves the view's scale type unchanged. NORMAL defaults to
                                    // FIT_CENTER.
                                    if (resourceType == RESOURCE_TYPE.ERROR) {
                                        if (imageOptions.errorScaleType != null) {
                                            imageView.setScaleType(imageOptions.errorScaleType);
                                        } else {
                                            imageView.setScaleType(mErrorScaleType);
                                        }
                                    } else if (resourceType == RESOURCE_TYPE.PLACEHOLDER) {
                                        if (imageOptions.placeholderScaleType != null) {
                                            imageView.setScaleType(imageOptions.placeholderScaleType);
                                        } else {
                                            imageView.setScaleType(mPlaceholderScaleType);
                                        }
                                    } else if (resourceType == RESOURCE_TYPE.FALLBACK) {
                                        if (imageOptions.mFallbackScaleType != null) {
                                            imageView.setScaleType(imageOptions.mFallbackScaleType);
                                        }
                                    } else {
                                        if (imageOptions.loadedScaleType != null) {
                                            imageView.setScaleType(imageOptions.loadedScaleType);
                                        } else {
                                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                        }
                                    }
                                } else {
                                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                }
                            }catch(Throwable e) {
                                ContentException ce = new ContentException(ContentException.Reason.EXCEPTION, TAG);
                                ce.setInternalException(e);
                                ReaderManager.reportError(ce);
                            }
                        }
                    });
                    RequestBuilder request = null;
                    RequestManager requestManager = Glide.with(context);
                    if (resource instanceof byte[]) {
                        byte[] data = (byte[]) resource;
                        if (imageOptions != null && imageOptions.isEncrypted) {
                            // The key comes from the page GUID that PSEncryptionManager reads out
                            // of the URL. The size check below runs on the decrypted bytes.
                            data = mEncryptionManager.decryptImage(data, PSEncryptionManager.getDecryptionKey(PSEncryptionManager.getPageGuidFromUri(url)));
                        }

                        final BitmapFactory.Options dimensions = new BitmapFactory.Options();
                        // With inJustDecodeBounds set, only the header is read to fill outWidth
                        // and outHeight, and no pixels are allocated. Unreadable data leaves both
                        // at -1, and the check further down then stops the load.
                        dimensions.inJustDecodeBounds = true;
                        BitmapFactory.decodeByteArray(data, 0, data.length, dimensions);
                        int width = dimensions.outWidth;
                        int height = dimensions.outHeight;

                        // When either side reaches the screen's size, the image is scaled to fit
                        // the screen while keeping its aspect ratio. longSideRatio is screen width
                        // over image width and shortSideRatio is screen height over image height;
                        // the smaller one limits. For example, on a 1080x1920 screen, a 2160x2000
                        // image gives 0.5 and 0.96, so it becomes 1080 by round(1080*2000/2160) =
                        // 1000.
                        if (width >= mScreenSize[0] || height >= mScreenSize[1]) {
                            float longSideRatio = (float) mScreenSize[0] / width;
                            float shortSideRatio = (float) mScreenSize[1] / height;
                            if (longSideRatio <= shortSideRatio) {
                                height = (int)Math.round((double)mScreenSize[0] * ((double)height / (double)width));
                                width = mScreenSize[0];
                            }else{
                                // Example for this branch: on a 1080x1920 screen, a 1000x3840
                                // image gives 1.08 and 0.5, so it becomes round(1920*1000/3840) =
                                // 500 by 1920.
                                width = (int)Math.round((double)mScreenSize[1] * ((double)width / (double)height));
                                height = mScreenSize[1];
                            }
                        }

                        if (width <= 0 || height <= 0) {
                            Log.e(TAG, "loadImage - bitmap width: " + width + " height: " + height);
                        } else {
                            // override makes Glide decode at the computed size rather than the
                            // image's full size.
                            request = (RequestBuilder) requestManager.asBitmap()
                                    .listener(listener)
                                    .load(data)
                                    .override(width, height);
                        }
                    } else if (resource instanceof Bitmap) {
                        Bitmap bitmap = (Bitmap) resource;
                        // A recycled bitmap gets no request, so the view keeps whatever it shows.
                        if (!bitmap.isRecycled()) {
                            request = (RequestBuilder) requestManager.asBitmap()
                                    .listener(listener)
                                    .load(bitmap)
                                    .override(Target.SIZE_ORIGINAL);
                        }
                    } else if (resource instanceof Drawable) {
                        Drawable drawable = (Drawable) resource;
                        request = (RequestBuilder) requestManager.asDrawable()
                                .listener(listener)
                                .load(drawable)
                                .override(Target.SIZE_ORIGINAL);
                    }

                    if (request != null) {
                        // The caller's options are applied after the defaults, so any placeholder,
                        // fallback, error or priority they set takes effect. Images are never
                        // upscaled when downsampled, and each one fades in.
                        request = ((RequestBuilder) request.apply(mDefaultRequestOptions).apply(options).downsample(DownsampleStrategy.CENTER_INSIDE))
                                .transition(GenericTransitionOptions.with(android.R.anim.fade_in));

                        final RequestBuilder fRequest = request;

                        // Glide's into(View) must run on the main thread. Both checks are repeated
                        // because the view may have been rebound, or its context destroyed, since
                        // the request was built.
                        PSThreadManager.getInstance().submitOnUiThread(() -> {
                            try {
                                if (PSUtils.isDestroyed(context) == false && checkTag(imageView, url) == true) {
                                    fRequest.into(imageView);
                                }
                            }catch(Throwable t) {
                                ReaderManager.reportError(new ContentException(
                                        ContentException.Reason.EXCEPTION, TAG, t
                                ));
                            }
                        });
                    }
                }
            }
        }catch(Throwable t) {
            ReaderManager.reportError(new ContentException(
                    ContentException.Reason.EXCEPTION, TAG, t
            ));
        }
    }

    @Override
    public Drawable getErrorDrawable() {
        return mError;
    }

    @Override
    public ImageView.ScaleType getErrorScaleType() {
        return mErrorScaleType;
    }

    @Override
    public String getErrorUrl() {
        return mErrorUrl;
    }

    @Override
    public Drawable getFallbackDrawable() {
        return mFallback;
    }

    @Override
    public ImageView.ScaleType getFallbackScaleType() {
        return mFallbackScaleType;
    }

    @Override
    public String getFallbackUrl() {
        return mFallbackUrl;
    }

    /**
     * Returns the same field as getPlaceholderDrawable; both spellings are kept.
     */
    @Override
    public Drawable getPlaceHolderDrawable() {
        return mPlaceHolder;
    }

    @Override
    public String getPlaceHolderUrl() {
        return mPlaceHolderUrl;
    }

    /**
     * Selects the scale type in the private loadImage and which field pair downloadImageResource
     * fills. NORMAL marks the requested image itself.
     */
    protected enum RESOURCE_TYPE {
        PLACEHOLDER, FALLBACK, NORMAL, ERROR
    }

    @Override
    public void tint(ImageView imageView, int color) {

    }

    @Override
    public Drawable getPlaceholderDrawable() {
        return mPlaceHolder;
    }

    @Override
    public ImageView.ScaleType getPlaceholderScaleType() {
        return mPlaceholderScaleType;
    }

    @Override
    public String getPlaceholderUrl() {
        return mPlaceHolderUrl;
    }

    @Override
    public void loadBytesAsDrawable(byte[] data, RequestOptions options, RequestListener<Drawable> listener) {
        try {
            // The Glide RequestManager for the application context is scoped to the application.
            // applyDefaultRequestOptions updates that manager's defaults, so these options also
            // apply to later loads started through it.
            RequestManager requestManager = Glide.with(mApplication)
                    .applyDefaultRequestOptions(mDefaultRequestOptions)
                    .applyDefaultRequestOptions(options);

            if (data != null) {
                final BitmapFactory.Options dimensions = new BitmapFactory.Options();
                dimensions.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, dimensions);
                int width = dimensions.outWidth;
                int height = dimensions.outHeight;

                // Uses the same fit-to-screen scaling as the private loadImage. For example, a
                // 2160x2000 image on a 1080x1920 screen is decoded at 1080x1000.
                if (width >= mScreenSize[0] || height >= mScreenSize[1]) {
                    float longSideRatio = (float) mScreenSize[0] / width;
                    float shortSideRatio = (float) mScreenSize[1] / height;
                    if (longSideRatio <= shortSideRatio) {
                        height = (int)Math.round((double)mScreenSize[0] * ((double)height / (double)width));
                        width = mScreenSize[0];
                    }else{
                        width = (int)Math.round((double)mScreenSize[1] * ((double)width / (double)height));
                        height = mScreenSize[1];
                    }
                }

                if (width <= 0 || height <= 0) {
                    Log.e(TAG, "loadImage - bitmap width: " + width + " height: " + height);
                } else {
                    requestManager.asDrawable()
                            .listener(listener)
                            .load(data)
                            .override(width, height)
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {

                                }
                            });
                }
            }
        }catch(Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void setErrorScaleType(ImageView.ScaleType scaleType) {
        mErrorScaleType = scaleType;
    }

    @Override
    public void setErrorUrl(String errorUrl) {
        mErrorUrl = errorUrl;
    }

    @Override
    public void setFallbackScaleType(ImageView.ScaleType scaleType) {
        mFallbackScaleType = scaleType;
    }

    @Override
    public void setFallbackUrl(String fallbackUrl) {
        mFallbackUrl = fallbackUrl;
    }

    @Override
    public void setPlaceHolderUrl(String placeholderId) {
        // Changes only the URL. If an older drawable is still stored, the four-argument loadImage
        // will treat an options URL equal to this one as already downloaded.
        mPlaceHolderUrl = placeholderId;
    }

    @Override
    public void setPlaceholderScaleType(ImageView.ScaleType scaleType) {
        mPlaceholderScaleType = scaleType;
    }

    @Override
    public void setPlaceholderUrl(String placeholderId) {
        // Writes the same field as setPlaceHolderUrl, with the same effect.
        mPlaceHolderUrl = placeholderId;
    }

    /**
     * Collects the placeholder, fallback, error and priority across the asynchronous steps of one
     * loadImage call. Each build() returns a new RequestOptions, so values set later do not change options
     * already built.
     */
    public class RequestOptionsBuilder implements Glide.RequestOptionsFactory {
        private Drawable placeholder, fallback, error;
        private Priority priority;

        public RequestOptionsBuilder() {}

        @Override
        public RequestOptions build() {
            // Each call makes a new RequestOptions from the current values. Changes made to the
            // builder after a build therefore affect only later builds.
            return new RequestOptions()
                    .placeholder(placeholder)
                    .fallback(fallback)
                    .error(error)
                    .priority(priority);
        }

        public void error(Drawable error) {
            this.error = error;
        }

        public void fallback(Drawable fallback) {
            this.fallback = fallback;
        }

        public void placeholder(Drawable placeholder) {
            this.placeholder = placeholder;
        }

        public void priority(Priority priority) {
            this.priority = priority;
        }
    }
}
