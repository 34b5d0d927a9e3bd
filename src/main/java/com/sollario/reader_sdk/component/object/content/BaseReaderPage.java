/*
 * Holds one edition page's data as plain properties on top of BaseContent's id and content
 * directory. The page id is the content id. The other fields are set one at a time by whoever
 * builds the page and read back unchanged, with no checks and no derived values. Three getters
 * (isBookmarked, getDisplayName and getUrl) override defaults from BaseContent or IContent, so
 * code that handles any BaseContent sees the page's own flag, name and URL. BaseContent.mergeWith
 * copies only the content directory, so in a merge every field here keeps the receiving page's
 * value. ReaderPage and PopupPage extend this class, and ReaderPage reads the Coral fields as its
 * commenting state.
 */
package com.sollario.reader_sdk.component.object.content;

import com.google.gson.JsonObject;
import java.util.List;

/**
 * One page of an edition as the reader keeps it, known by its page id within its edition and page
 * type.
 */
public class BaseReaderPage extends BaseContent {

    /**
     * Null until set. The constructors take only the page id, so the edition link has to be set
     * separately.
     */
    private String mEditionGuid;
    /**
     * Stored as given and never checked, so the type string and the subclass (ReaderPage or
     * PopupPage) are not tied to each other here.
     */
    private String mPageType;

    /**
     * Leaves every field at its default (null, false or 0), and callers fill the page through the
     * setters.
     */
    public BaseReaderPage() {
    }

    /**
     * Sets only the id, which getPageId and getId then return.
     */
    public BaseReaderPage(String id) {
        super(id);
    }

    /** The page's GUID, which is its content id. */
    public String getPageId() {
        // Reads the id that BaseContent holds, so setId changes the page id as well.
        return getId();
    }

    public String getEditionGuid() {
        return mEditionGuid;
    }

    public void setEditionGuid(String editionGuid) {
        mEditionGuid = editionGuid;
    }

    public String getPageType() {
        return mPageType;
    }

    public void setPageType(String pageType) {
        mPageType = pageType;
    }

    private String customUniqueId;
    private String author;
    private String customArticleId;
    /**
     * ReaderPage answers isCommentingEnabled, getCommentArticleId, getCommentPublicUrl and
     * isCommentsShown from coralEnabled, coralAssetId, coralPublicUrl and coralCommentsShown.
     */
    private boolean coralEnabled;
    private String coralAssetId;
    private String coralPublicUrl;
    private boolean coralCommentsShown;
    private boolean loadedSafely;
    /**
     * Raw JSON objects, null until set and kept as the very list the setter was given.
     */
    private List<JsonObject> mediaObjects;
    private String mediaObjectsFileName;
    private String mediaObjectsUrl;
    private String pageFileName;
    private boolean preview;
    private boolean suggestDoublePageMode;
    private String thumbnailFileName;
    private String thumbnailUrl;
    private String thumbsPageId;
    private String viewId;
    private String name;
    /**
     * These counters read 0 until set, so a 0 here cannot tell an unset value from a set zero.
     */
    private int pageCount;
    private int pageNum;
    private int parentPage;
    private String pubGuid;
    private String iosPid;
    private String displayName;
    private String contentType;
    private String fileName;
    /**
     * Separate from BaseContent. The isBookmarked getter below returns this flag in place of
     * BaseContent's constant false.
     */
    private boolean isBookmarked;
    private boolean isDownloaded;
    private String url;
    private String key;
    private boolean isFromZip;
    private boolean isEncrypted;
    private long lastModified;
    private boolean isFromCache;

    public String getCustomUniqueId() {
        return customUniqueId;
    }

    public void setCustomUniqueId(String customUniqueId) {
        this.customUniqueId = customUniqueId;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCustomArticleId() {
        return customArticleId;
    }

    public void setCustomArticleId(String customArticleId) {
        this.customArticleId = customArticleId;
    }

    public boolean isCoralEnabled() {
        return coralEnabled;
    }

    public void setCoralEnabled(boolean coralEnabled) {
        this.coralEnabled = coralEnabled;
    }

    public String getCoralAssetId() {
        return coralAssetId;
    }

    public void setCoralAssetId(String coralAssetId) {
        this.coralAssetId = coralAssetId;
    }

    public String getCoralPublicUrl() {
        return coralPublicUrl;
    }

    public void setCoralPublicUrl(String coralPublicUrl) {
        this.coralPublicUrl = coralPublicUrl;
    }

    public boolean isCoralCommentsShown() {
        return coralCommentsShown;
    }

    public void setCoralCommentsShown(boolean coralCommentsShown) {
        this.coralCommentsShown = coralCommentsShown;
    }

    public boolean isLoadedSafely() {
        return loadedSafely;
    }

    public void setLoadedSafely(boolean loadedSafely) {
        this.loadedSafely = loadedSafely;
    }

    public List<JsonObject> getMediaObjects() {
        return mediaObjects;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getMediaObjects.
     */
    public void setMediaObjects(List<JsonObject> mediaObjects) {
        this.mediaObjects = mediaObjects;
    }

    public String getMediaObjectsFileName() {
        return mediaObjectsFileName;
    }

    public void setMediaObjectsFileName(String mediaObjectsFileName) {
        this.mediaObjectsFileName = mediaObjectsFileName;
    }

    public String getMediaObjectsUrl() {
        return mediaObjectsUrl;
    }

    public void setMediaObjectsUrl(String mediaObjectsUrl) {
        this.mediaObjectsUrl = mediaObjectsUrl;
    }

    public String getPageFileName() {
        return pageFileName;
    }

    public void setPageFileName(String pageFileName) {
        this.pageFileName = pageFileName;
    }

    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public boolean isSuggestDoublePageMode() {
        return suggestDoublePageMode;
    }

    public void setSuggestDoublePageMode(boolean suggestDoublePageMode) {
        this.suggestDoublePageMode = suggestDoublePageMode;
    }

    public String getThumbnailFileName() {
        return thumbnailFileName;
    }

    public void setThumbnailFileName(String thumbnailFileName) {
        this.thumbnailFileName = thumbnailFileName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getThumbsPageId() {
        return thumbsPageId;
    }

    public void setThumbsPageId(String thumbsPageId) {
        this.thumbsPageId = thumbsPageId;
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getParentPage() {
        return parentPage;
    }

    public void setParentPage(int parentPage) {
        this.parentPage = parentPage;
    }

    public String getPubGuid() {
        return pubGuid;
    }

    public void setPubGuid(String pubGuid) {
        this.pubGuid = pubGuid;
    }

    public String getIosPid() {
        return iosPid;
    }

    public void setIosPid(String iosPid) {
        this.iosPid = iosPid;
    }

    /**
     * Overrides BaseContent.getDisplayName, which answers null, so the page's name reaches code
     * that holds the page only as BaseContent.
     */
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Its signature matches BaseContent.isBookmarked, so it overrides it: a page given
     * setIsBookmarked(true) answers true even when it is seen as BaseContent.
     */
    public boolean isBookmarked() {
        return isBookmarked;
    }

    public void setIsBookmarked(boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setIsDownloaded(boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    /**
     * Overrides IContent's default getUrl, which answers null, so callers holding the page as
     * IContent get this stored URL.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * isFromZip, isEncrypted and isFromCache are independent flags, and nothing here sets one from
     * another.
     */
    public boolean isFromZip() {
        return isFromZip;
    }

    public void setIsFromZip(boolean isFromZip) {
        this.isFromZip = isFromZip;
    }

    public boolean isEncrypted() {
        return isEncrypted;
    }

    public void setIsEncrypted(boolean isEncrypted) {
        this.isEncrypted = isEncrypted;
    }

    /**
     * Kept as a plain number and 0 until set, with no unit or check applied here.
     */
    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Whether the page was served from the reader's cache rather than fetched.
     */
    public boolean isFromCache() {
        return isFromCache;
    }

    public void setIsFromCache(boolean isFromCache) {
        this.isFromCache = isFromCache;
    }
}
