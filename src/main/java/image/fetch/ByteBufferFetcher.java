package image.fetch;

import b8.q0_2;

import java.nio.ByteBuffer;

import okio.Buffer;

/**
 * A [Fetcher] that provides image data from a [ByteBuffer] already in memory.
 *
 * This class reads the byte buffer into an internal buffer and returns it as a [SourceResult].
 * It also resets the original buffer's position to zero after reading.
 *
 * @param buffer The [ByteBuffer] containing the image data.
 * @param options Configuration options.
 */
public final class ByteBufferFetcher implements Fetcher {
    private final ByteBuffer buffer;
    private final j8.m_2 options;

    // region Constructor
    public ByteBufferFetcher(ByteBuffer buffer, j8.m_2 options){
        this.buffer = buffer;
        this.options = options;
    }
    // endregion


    @Override
    public Object fetch(ya0.d_2 continuation){
        Buffer bufferTemp;
        // The position is reset to 0 even if the copy fails, so the buffer can be read again. A
        // buffer that started above 0 still ends at 0.
        try {
            bufferTemp = new Buffer();
            // Copies the bytes from position to limit, which moves the source buffer's position to
            // its limit.
            bufferTemp.write(buffer);
        } finally {
            ((java.nio.Buffer)buffer).position(0);

        }
        // No MIME type is given because raw bytes carry no name or extension.
        return new SourceResult(q0_2.e(bufferTemp, options.g()), null, b8.e_2.MEMORY);
    }

    public static final class ByteBufferFetcherFactory implements FetcherFactory {
        @Override
        public Fetcher create(Object data, j8.m_2 options, z7.h_2 imageLoader) {
            ByteBuffer byteBuffer = (ByteBuffer) data;

            return createFetcher(byteBuffer, options, imageLoader);
        }

        public Fetcher createFetcher(ByteBuffer data, j8.m_2 options, z7.h_2 imageLoader) {
            // Every ByteBuffer is accepted, so this factory never returns null.
            return new ByteBufferFetcher(data, options);
        }
    }

}
