/*
 * Turns a File into a disk-backed SourceResult. The factory casts the data to File and always
 * builds a fetcher, ignoring the options and loader. fetch converts the file to an okio Path and
 * pairs the source with a MIME type.
 */
package image.fetch;

import android.webkit.MimeTypeMap;

import b8.q0_2;

import java.io.File;

import okio.Path;

/**
 * A [Fetcher] that fetches image data from a local file.
 *
 * @param file The file to fetch.
 */
public final class FileFetcher implements Fetcher {
    private final File file;

    // region Constructor
    public FileFetcher(File file){
        this.file = file;
    }
    // endregion


    @Override
    public Object fetch(ya0.d_2 continuation){
        File file = this.file;

        Path.Companion companion = Path.Companion;
        MimeTypeMap singleton = MimeTypeMap.getSingleton();

        // companion.get(file, false) builds the okio Path without normalizing it. The MIME lookup
        // returns null when the value eb0.f_2.o gives for the file matches no known extension.
        return new SourceResult(
                q0_2.h(
                        companion.get(file, false),
                        null,
                        null,
                        null,
                        14,
                        null
                ),
                singleton.getMimeTypeFromExtension(eb0.f_2.o(file)),
                b8.e_2.DISK
        );
    }

    public static final class FileFetcherFactory implements FetcherFactory {
        @Override
        public Fetcher create(Object data, j8.m_2 options, z7.h_2 imageLoader) {
            File file = (File) data;

            return createFetcher(file, options, imageLoader);
        }

        public Fetcher createFetcher(File data, j8.m_2 options, z7.h_2 imageLoader) {
            // The factory never returns null, and data that is not a File fails with
            // ClassCastException in create.
            return new FileFetcher(data);
        }
    }
}
