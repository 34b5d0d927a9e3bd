package image.fetch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A [Fetcher] that provides image data from a [Bitmap] already in memory.
 *
 * @param bitmap The [Bitmap] to be used.
 * @param options Options for the fetch request.
 */
public final class BitmapFetcher implements Fetcher {
    private final Bitmap bitmap;
    private final j8.m_2 options;

    // region Constructor
    public BitmapFetcher(Bitmap bitmap, j8.m_2 options){
        this.bitmap = bitmap;
        this.options = options;
    }
    // endregion


    @Override
    public Object fetch(ya0.d_2 continuation){
        Bitmap bitmap = this.bitmap;
        // These resources set the drawable's target density, which affects its intrinsic size.
        Resources resources = options.g().getResources();

        // The second argument is false here, whereas DrawableFetcher passes true when it redraws.
        // This bitmap is wrapped without being redrawn.
        return new DrawableResult(
                new BitmapDrawable(resources, bitmap),
                false,
                b8.e_2.MEMORY
        );
    }



    public static final class BitmapFetcherFactory implements FetcherFactory {
        @Override
        public Fetcher create(Object data, j8.m_2 options, z7.h_2 imageLoader) {
            Bitmap bitmap = (Bitmap) data;

            return createFetcher(bitmap, options, imageLoader);
        }

        public Fetcher createFetcher(Bitmap data, j8.m_2 options, z7.h_2 imageLoader) {
            // Every Bitmap is accepted, so this factory never returns null.
            return new BitmapFetcher(data, options);
        }
    }

}
