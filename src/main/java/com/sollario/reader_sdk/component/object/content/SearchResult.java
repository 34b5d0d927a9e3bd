package com.sollario.reader_sdk.component.object.content;

/**
 * A search hit: a page of an edition (the id is the edition's guid) and the text found there, as
 * HTML with the matches marked.
 */
public class SearchResult extends BaseContent {

    private int mPageNum;
    private long mLastModified;
    private String mDisplayName;
    private String mText;

    public int getPageNum() {
        return mPageNum;
    }

    public void setPageNum(int pageNum) {
        mPageNum = pageNum;
    }

    public long getLastModified() {
        return mLastModified;
    }

    public void setLastModified(long lastModified) {
        mLastModified = lastModified;
    }

    @Override
    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }
}
