package image.fetch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import o8.n_2;

/**
 * A [Fetcher] that provides image data from a [Drawable].
 *
 * Depending on the [Drawable], it is either redrawn into a [Bitmap] using the request options
 * and wrapped in a [BitmapDrawable], or returned as it is.
 *
 * @param drawable The [Drawable] to be used.
 * @param options Options for the fetch request.
 */
public final class DrawableFetcher implements Fetcher {
    private final Drawable drawable;
    private final j8.m_2 options;

    // region Constructor
    public DrawableFetcher(Drawable drawable, j8.m_2 options){
        this.drawable = drawable;
        this.options = options;
    }
    // endregion


    @Override
    public Object fetch(ya0.d_2 continuation){
        Bitmap bitmap;
        Drawable drawable;
        // When o8.l_2.t accepts the drawable, it is redrawn into a bitmap using four values from
        // options. Otherwise the caller's own instance is returned.
        boolean converted = o8.l_2.t(this.drawable);
        if (converted) {
            bitmap = n_2.a.a(
                    this.drawable,
                    options.f(),
                    options.o(),
                    options.n(),
                    options.c()
            );
            Resources resources = options.g().getResources();
            // Wrapping with these resources gives the new drawable their display density.
            drawable = new BitmapDrawable(resources, bitmap);
        } else {
            drawable = this.drawable;
        }

        // converted records whether the result is a new bitmap-backed drawable or the caller's
        // original instance.
        return new DrawableResult(drawable, converted, b8.e_2.MEMORY);
    }

    public static final class DrawableFetcherFactory implements FetcherFactory {
        @Override
        public Fetcher create(Object data, j8.m_2 options, z7.h_2 imageLoader) {
            Drawable drawable = (Drawable) data;

            return createFetcher(drawable, options, imageLoader);
        }

        public Fetcher createFetcher(Drawable data, j8.m_2 options, z7.h_2 imageLoader) {
            // Every Drawable is accepted, so this factory never returns null.
            return new DrawableFetcher(data, options);
        }
    }

}
