package com.sollario.reader_sdk.component.object.content;

/**
 * A downloaded feed: the text fetched from a URL (an edition's JSON, a list of comment counts...)
 * with where it came from and where its files are kept. Its id is the guid of the content it
 * describes, once the caller sets it.
 */
public class Feed extends BaseContent {

    private String mUrl;
    private String mContent;
    private String mFileName;
    private String mKey;
    private boolean mIsFromCache;
    private boolean mIsFromZip;

    public Feed() {
    }

    public Feed(String url, String content) {
        mUrl = url;
        mContent = content;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public boolean isFromCache() {
        return mIsFromCache;
    }

    public void setIsFromCache(boolean isFromCache) {
        mIsFromCache = isFromCache;
    }

    public boolean isFromZip() {
        return mIsFromZip;
    }

    public void setIsFromZip(boolean isFromZip) {
        mIsFromZip = isFromZip;
    }
}
