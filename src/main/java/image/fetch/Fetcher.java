package image.fetch;

/**
 * Turns a single data object into a fetch result.
 */
public interface Fetcher {

    /**
     * Performs the fetch.
     *
     * @return The fetch result.
     */
    Object fetch(ya0.d_2 continuation);

    /**
     * Creates a {@link Fetcher} for a data object, or returns null when the data is not handled.
     */
    interface FetcherFactory{

        /**
         * The factories shown cast data without checking, so a mismatched type throws
         * ClassCastException.
         */
        Fetcher create(Object data, j8.m_2 options, z7.h_2 imageLoader);
    }
}
