package com.sollario.reader_sdk.component.bookmarks;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.listener.ReaderLoadListener;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.PageCollection;

import java.util.List;

/**
 * Bookmark operations for reader pages. Add, remove and toggle each come in overloads that
 * identify the page by number, by GUID, or by page object with its edition. Only the page-object
 * add and remove overloads take a flag for the remote copy. Results come back through the listener
 * callbacks rather than return values, so callers learn of success or failure only there. The
 * automatic flags decide whether the local edition database changes as well. On toggle the flag is
 * named removeAutomatically but applies to whichever of add or remove happens. The get methods
 * deliver one result through a listener, while the getLive methods return a living feed. The
 * page-number overload of openBookmarkedPage takes the number as a String, unlike the int used by
 * add, remove and toggle.
 */
public interface IBookmarkManager {
    /**
     * Add a page to the Bookmark collection
     * @param pageNumber Page number you wish to bookmark
     * @param editionGuid Edition GUID of the page you wish to bookmark
     * @param addAutomatically Flagged as True if you wish for the results to automatically be inserted into the local Edition Database
     * @param addedListener Listener to return success or failure result
     */
    void addBookmark(int pageNumber, String editionGuid, boolean addAutomatically, IContentManager.IContentListener<BaseReaderPage> addedListener);

    /**
     * Add a page to the Bookmark collection
     * @param pageGuid Page GUID you wish to bookmark
     * @param editionGuid Edition GUID of the page you wish to bookmark
     * @param addAutomatically Flagged as True if you wish for the results to automatically be inserted into the local Edition Database
     * @param addedListener Listener to return success or failure result
     */
    void addBookmark(String pageGuid, String editionGuid, boolean addAutomatically, IContentManager.IContentListener<BaseReaderPage> addedListener);

    /**
     * Add a page to the Bookmark collection
     * @param page The page of the Bookmark that needs to be added
     * @param currentEdition The Edition of the Bookmark that needs to be added
     * @param addAutomatically Flagged as True if you wish for the results to automatically be inserted into the local Edition Database
     * @param addedListener Listener to return success or failure result
     */
    void addBookmark(BaseReaderPage page, PageCollection currentEdition, boolean addAutomatically, IContentManager.IContentListener<BaseReaderPage> addedListener);

    /**
     * Add a page to the Bookmark collection
     * @param page The page of the Bookmark that needs to be added
     * @param currentEdition The Edition of the Bookmark that needs to be added
     * @param addAutomatically Flagged as True if you wish for the results to automatically be inserted into the local Edition Database
     * @param addToRemote Flagged as True if you wish for the Bookmark to be added remotely as well
     * @param addedListener Listener to return success or failure result
     */
    void addBookmark(BaseReaderPage page, PageCollection currentEdition, boolean addAutomatically, boolean addToRemote, IContentManager.IContentListener<BaseReaderPage> addedListener);

    /**
     * Remove a page from the Bookmark collection
     * @param pageNumber Page number you wish to delete
     * @param editionGuid Edition GUID of the page you wish to delete
     * @param removeAutomatically Flagged as True if you wish for the results to automatically be removed from the local Edition Database
     * @param removedListener Listener to return success or failure result
     */
    void removeBookmark(int pageNumber, String editionGuid, boolean removeAutomatically, IContentManager.IContentListener<BaseReaderPage> removedListener);

    /**
     * Remove bookmark pages from the Bookmark collection
     * @param pages Pages you wish to delete
     * @param edition Edition of the pages you wish to delete
     * @param removeAutomatically Flagged as True if you wish for the results to automatically be removed from the local Edition Database
     * @param removedListener Listener to return success or failure result
     */
    void removeBookmarks(List<BaseReaderPage> pages, PageCollection edition, boolean removeAutomatically, IContentManager.IContentListListener<List<BaseReaderPage>> removedListener);

    /**
     * Remove a page from the Bookmark collection
     * @param pageGuid Page Guid you wish to delete from the Bookmark database
     * @param editionGuid Edition GUID of the page you wish to delete
     * @param removeAutomatically Flagged as True if you wish for the results to automatically be removed from the local Edition Database
     * @param removedListener Listener to return success or failure result
     */
    void removeBookmark(String pageGuid, String editionGuid, boolean removeAutomatically, IContentManager.IContentListener<BaseReaderPage> removedListener);

    /**
     * Remove a page from the Bookmark collection
     * @param page The page of the Bookmark that needs to be removed
     * @param currentEdition The Edition of the Bookmark that needs to be removed
     * @param removeAutomatically Flagged as True if you wish for the results to automatically be removed from the local Edition Database
     * @param removedListener Listener to return success or failure result
     */
    void removeBookmark(BaseReaderPage page, PageCollection currentEdition, boolean removeAutomatically, IContentManager.IContentListener<BaseReaderPage> removedListener);

    /**
     * Remove a page from the Bookmark collection
     * @param page The page of the Bookmark that needs to be removed
     * @param currentEdition The Edition of the Bookmark that needs to be removed
     * @param removeAutomatically Flagged as True if you wish for the results to automatically be removed from the local Edition Database
     * @param removeRemote Flagged as True if you wish for the Bookmark to be removed remotely as well
     * @param removedListener Listener to return success or failure result
     */
    void removeBookmark(BaseReaderPage page, PageCollection currentEdition, boolean removeAutomatically, boolean removeRemote, IContentManager.IContentListener<BaseReaderPage> removedListener);

    /**
     * Toggle a page in the Bookmark collection
     * @param pageNumber Page number you wish to toggle
     * @param editionGuid Edition GUID of the page you wish to toggle
     * @param removeAutomatically Flagged as True if you wish for the results to automatically be applied to the local Edition Database
     * @param removedOrAddedListener Listener to return success or failure result
     */
    void toggleBookmark(int pageNumber, String editionGuid, boolean removeAutomatically, IContentManager.IContentListener<BaseReaderPage> removedOrAddedListener);

    /**
     * Toggle a page in the Bookmark collection
     * @param pageGuid Page Guid you wish to toggle
     * @param editionGuid Edition GUID of the page you wish to toggle
     * @param removeAutomatically Flagged as True if you wish for the results to automatically be applied to the local Edition Database
     * @param removedOrAddedListener Listener to return success or failure result
     */
    void toggleBookmark(String pageGuid, String editionGuid, boolean removeAutomatically, IContentManager.IContentListener<BaseReaderPage> removedOrAddedListener);

    /**
     * Toggle a page in the Bookmark collection
     * @param page The page of the Bookmark that needs to be toggled
     * @param currentEdition The Edition of the Bookmark that needs to be toggled
     * @param removeAutomatically Flagged as True if you wish for the results to automatically be applied to the local Edition Database
     * @param removedOrAddedListener Listener to return success or failure result
     */
    void toggleBookmark(BaseReaderPage page, PageCollection currentEdition, boolean removeAutomatically, IContentManager.IContentListener<BaseReaderPage> removedOrAddedListener);

    /**
     * Get a list of all Bookmarks
     * @param listListener Listener to receive the returned Bookmark pages
     */
    void getAllBookmarks(IContentManager.IContentListListener<List<? extends BaseReaderPage>> listListener);

    /**
     * Get a list of all Bookmarks
     * @param contentOptions Content Options instance
     * @param listListener Listener to receive the returned Bookmark pages
     */
    void getAllBookmarks(ContentOptions contentOptions, IContentManager.IContentListListener<List<? extends BaseReaderPage>> listListener);

    /**
     * Gets a list of Bookmark Pages associated to the provided edition guid
     * @param editionGuid The unique Guid of the edition you wish to fetch all Bookmarks for
     * @param listListener Listener to receive the returned Bookmark pages
     */
    void getBookmarksForEditionGuid(String editionGuid, IContentManager.IContentListListener<List<? extends BaseReaderPage>> listListener);

    /**
     * Gets a list of Bookmark Pages associated to the provided edition
     * @param editionObj The Edition Object you wish to fetch all Bookmarks for
     * @param listListener Listener to receive the returned Bookmark pages
     */
    void getBookmarksForEdition(PageCollection editionObj, IContentManager.IContentListListener<List<? extends BaseReaderPage>> listListener);

    /**
     * Gets a living feed of all Bookmark Pages
     * @return live feed of the Bookmark pages
     */
    LiveData getLiveBookmarks();

    /**
     * Gets a living feed of all Bookmark Pages associated to the provided edition guid
     * @param editionGuid The unique Guid of the Edition you wish to pull the Bookmarks from
     * @return live feed of the Bookmark pages
     */
    LiveData getLiveBookmarksForEditionGuid(String editionGuid);

    /**
     * Gets a living feed of all Bookmark Pages associated to the provided edition
     * @param edition The Edition you wish to pull the Bookmarks from
     * @return live feed of the Bookmark pages
     */
    LiveData getLiveBookmarksForEdition(PageCollection edition);

    /**
     * Opens the Bookmarked Page
     * @param origin AppCompactActivity that initiated the open bookmark page request
     * @param readerActivity AppCompactActivity that needs to be defined
     * @param page The page of the Bookmark that needs to be opened
     * @param edition The Edition of the Bookmark that needs to be opened
     * @param readerPageContentListener Optional ReaderLoadListener
     */
    void openBookmarkedPage(AppCompatActivity origin, AppCompatActivity readerActivity, BaseReaderPage page, PageCollection edition, ReaderLoadListener readerPageContentListener);

    /**
     * Opens the Bookmarked Page
     * @param origin AppCompactActivity that initiated the open bookmark page request
     * @param bookmarkedPage The Bookmarked page you wish to open
     */
    void openBookmarkedPage(AppCompatActivity origin, BaseReaderPage bookmarkedPage);

    /**
     * Opens the Bookmarked Page
     * @param origin AppCompactActivity that initiated the open bookmark page request
     * @param editionGuid The Guid of the Bookmarked Page
     * @param pageGuid The Guid of the Bookmarked Page
     * @param pageNumber The number of the Bookmarked Page
     */
    void openBookmarkedPage(AppCompatActivity origin, String editionGuid, String pageGuid, String pageNumber);
}
