/*
 * Serves asset-backed Uris as image sources. The factory casts the data to a Uri and returns null
 * unless o8.l_2.p accepts it, so other factories can handle it. fetch builds an asset path string
 * from the Uri's path segments, opens that asset as a buffered okio source and reports a MIME type
 * and a DISK data source.
 */
package image.fetch;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import b8.q0_2;

import okio.Okio;

import ua0.s;

/**
 * A [Fetcher] that reads data from the application's assets.
 *
 * @param uri The asset URI.
 * @param options Options for the fetch request.
 */
public final class AssetUriFetcher implements Fetcher {
    private final Uri uri;
    private final j8.m_2 options;

    // region Constructor
    public AssetUriFetcher(Uri uri, j8.m_2 options){
        this.uri = uri;
        this.options = options;
    }
    // endregion


    @Override
    public Object fetch(ya0.d_2 continuation){
        // All failures, including the checked IOException from opening the asset, are caught and
        // passed through rethrow, so fetch needs no throws clause.
        try {
            String str = s.B0(
                    s.j0(uri.getPathSegments(), 1),
                    "/",
                    null,
                    null,
                    0,
                    null,
                    null,
                    62,
                    null
            );

            // str is used both as the name opened from the assets of options.g() and as the key
            // for the MIME lookup through MimeTypeMap.
            return new SourceResult(
                    q0_2.f(
                            Okio.buffer(Okio.source(options.g().getAssets().open(str))),
                            options.g(),
                            new b8.a_2(str)
                    ),
                    o8.l_2.j(
                            MimeTypeMap.getSingleton(),
                            str
                    ),
                    b8.e_2.DISK
            );
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any exception, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    public static final class AssetUriFactory implements FetcherFactory {
        @Override
        public Fetcher create(Object data, j8.m_2 options, z7.h_2 imageLoader) {
            Uri uri = (Uri) data;

            return createFetcher(uri, options, imageLoader);
        }

        public Fetcher createFetcher(Uri data, j8.m_2 options, z7.h_2 imageLoader) {
            // Returning null here follows the FetcherFactory contract for data this fetcher does
            // not handle.
            if (!o8.l_2.p(data)) {
                return null;
            }
            return new AssetUriFetcher(data, options);
        }
    }

}
