/*
 * Holds a publication's properties exactly as the feed parser sets them, with no merge logic or
 * checks of its own. Its id and content directory come from BaseContent, and BaseContent.mergeWith
 * copies only that directory, so a merge changes none of these fields. Each edition in its list
 * can merge fresher copies of itself through addContent.
 */
package com.sollario.reader_sdk.component.object.content;

import java.util.List;

/**
 * A publication (a masthead) and its editions, as the newsstand feed describes it.
 */
public class ReaderPublication extends BaseContent {

    private String mName;
    private String mDisplayName;
    private String mPublishDate;
    private String mProcessedDate;
    private String mLatestEditionGuid;
    /**
     * 0 until set, with no unit or check applied here.
     */
    private long mLastModified;
    private boolean mIsLive;
    private boolean mHasProcessed;
    private List<ReaderEdition> mEditions;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    /**
     * Overrides BaseContent.getDisplayName, which answers null, so the name reaches code that
     * holds the publication as BaseContent.
     */
    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public String getPublishDate() {
        return mPublishDate;
    }

    public void setPublishDate(String publishDate) {
        mPublishDate = publishDate;
    }

    public String getProcessedDate() {
        return mProcessedDate;
    }

    public void setProcessedDate(String processedDate) {
        mProcessedDate = processedDate;
    }

    public String getLatestEditionGuid() {
        return mLatestEditionGuid;
    }

    public void setLatestEditionGuid(String latestEditionGuid) {
        mLatestEditionGuid = latestEditionGuid;
    }

    public long getLastModified() {
        return mLastModified;
    }

    public void setLastModified(long lastModified) {
        mLastModified = lastModified;
    }

    public boolean isLive() {
        return mIsLive;
    }

    public void setIsLive(boolean isLive) {
        mIsLive = isLive;
    }

    public boolean hasProcessed() {
        return mHasProcessed;
    }

    public void setHasProcessed(boolean hasProcessed) {
        mHasProcessed = hasProcessed;
    }

    public List<ReaderEdition> getEditions() {
        return mEditions;
    }

    public void setEditions(List<ReaderEdition> editions) {
        // Keeps the given list itself rather than a copy, unlike PageCollection.setPages, so the
        // caller's later changes show here.
        mEditions = editions;
    }
}
