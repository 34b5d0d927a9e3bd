package com.sollario.reader_sdk.component.object.content;

import com.sollario.reader_sdk.component.downloads2.cache.CachedObject;

/**
 * Raw bytes of one fetched item (an image, mostly), with the cache entry they came from when they
 * were read from the cache.
 */
public class ByteContent extends BaseContent {

    private byte[] mContent;
    private CachedObject mCachedObject;

    public ByteContent() {
    }

    /**
     * Content read from the cache: its bytes and its key.
     */
    public ByteContent(CachedObject cachedObject) {
        super(cachedObject.getKey());
        mCachedObject = cachedObject;
        mContent = cachedObject.data;
    }

    public byte[] getContent() {
        return mContent;
    }

    public void setContent(byte[] content) {
        mContent = content;
    }

    public CachedObject getCachedObject() {
        return mCachedObject;
    }

    public boolean isFromCache() {
        return mCachedObject != null && mCachedObject.isFromCache();
    }
}
