package com.sollario.reader_sdk.component.object.content;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Content made of pages, such as an edition, known by its edition guid: its date, its pages, the
 * URL its feed comes from and where its files are kept, and the user's bookmark and download flags.
 */
public abstract class PageCollection extends BaseContent {

    private String mName;
    private String mDate;
    private String mUrl;
    private String mFileName;
    private String mPublicationId;
    private long mLastModified;
    private int mPageCount;
    private boolean mIsFromCache;
    private boolean mIsBookmarked;
    private boolean mIsDownloaded;
    private List<BaseReaderPage> mPages;

    protected PageCollection() {
    }

    protected PageCollection(String id) {
        super(id);
    }

    /**
     * The edition's guid is its id.
     */
    public String getEditionGuid() {
        return getId();
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public String getPublicationId() {
        return mPublicationId;
    }

    public void setPublicationId(String publicationId) {
        mPublicationId = publicationId;
    }

    public long getLastModified() {
        return mLastModified;
    }

    public void setLastModified(long lastModified) {
        mLastModified = lastModified;
    }

    public int getPageCount() {
        return mPageCount;
    }

    public void setPageCount(int pageCount) {
        mPageCount = pageCount;
    }

    public boolean isFromCache() {
        return mIsFromCache;
    }

    public void setIsFromCache(boolean isFromCache) {
        mIsFromCache = isFromCache;
    }

    public boolean isBookmarked() {
        return mIsBookmarked;
    }

    public void setIsBookmarked(boolean isBookmarked) {
        mIsBookmarked = isBookmarked;
    }

    public boolean isDownloaded() {
        return mIsDownloaded;
    }

    public void setIsDownloaded(boolean isDownloaded) {
        mIsDownloaded = isDownloaded;
    }

    public List<BaseReaderPage> getPages() {
        return mPages;
    }

    public void setPages(List<? extends BaseReaderPage> pages) {
        mPages = pages != null ? new ArrayList<BaseReaderPage>(pages) : null;
    }

    /**
     * The stored feed file of this collection (its content directory and file name), or null while
     * either is unknown.
     */
    public String getFullPath() {
        if (TextUtils.isEmpty(getContentDir()) || TextUtils.isEmpty(mFileName)) {
            return null;
        }
        return new File(getContentDir(), mFileName).getPath();
    }

    /**
     * Takes the latest properties of a freshly loaded copy of this collection: whatever other has
     * set replaces the stored value, while the user's bookmark and download flags stay as stored.
     */
    public void addContent(PageCollection other) {
        if (other == null) {
            return;
        }
        mergeWith(other);
        if (!TextUtils.isEmpty(other.mName)) {
            mName = other.mName;
        }
        if (!TextUtils.isEmpty(other.mDate)) {
            mDate = other.mDate;
        }
        if (!TextUtils.isEmpty(other.mUrl)) {
            mUrl = other.mUrl;
        }
        if (!TextUtils.isEmpty(other.mFileName)) {
            mFileName = other.mFileName;
        }
        if (!TextUtils.isEmpty(other.mPublicationId)) {
            mPublicationId = other.mPublicationId;
        }
        if (other.mLastModified != 0) {
            mLastModified = other.mLastModified;
        }
        if (other.mPageCount > 0) {
            mPageCount = other.mPageCount;
        }
        if (other.mPages != null) {
            mPages = other.mPages;
        }
        mIsFromCache = other.mIsFromCache;
    }
}
