package com.sollario.reader_sdk.component.content;

import androidx.lifecycle.LiveData;

import java.util.List;

import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ByteContent;
import com.sollario.reader_sdk.component.downloads2.edition.PSEditionManager;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.Feed;
import com.sollario.reader_sdk.component.object.content.PageCollection;

/**
 * The reader's content store: the pages it keeps for each edition, read as live lists that follow
 * later changes. Each list query's last argument keeps only bookmarked pages when true.
 */
public interface IContentManager {

    /**
     * Receives one piece of content, or the failure met while getting or storing it.
     */
    interface IContentListener<T> {
        void deliverContent(T content);

        void failed(ContentException exception);
    }

    /**
     * Receives a list of content (pages, editions), or the failure met while getting or changing
     * it.
     */
    interface IContentListListener<T> {
        void deliverContent(T content);

        void failed(ContentException exception);
    }

    /**
     * Hears a download: its progress (percent of the URL fetched, and its state), then the content
     * or the failure.
     */
    interface IContentProgressListener<T> extends IContentListener<T> {
        void progressUpdate(String url, int progress, PSEditionManager.PSDownloadState state);
    }

    /**
     * Hears whether a request for some content is new (true) or joins one already running (false).
     */
    interface IAddListener {
        void deliverResult(boolean add);
    }

    LiveData getLivePageListFromDb(boolean bookmarkedOnly);

    LiveData getLivePageListFromDb(String editionGuid, boolean bookmarkedOnly);

    LiveData getLivePageListFromDb(String editionGuid, String deviceUdid, boolean bookmarkedOnly);

    LiveData getLivePageListFromDb2(String pageType, boolean bookmarkedOnly);

    /**
     * Stores the page's changed state (its bookmark, for one); the listener, when given, hears the
     * stored page or the failure.
     */
    void updatePage(BaseReaderPage page, IContentListener<BaseReaderPage> listener);

    /**
     * Fetches an image's bytes from the network; the listener hears them or the failure.
     */
    void getImage(String url, ContentOptions options, IContentListener<ByteContent> listener);

    /**
     * Fetches the text at url as a Feed, as the options' cache strategy says; the listener hears
     * it or the failure.
     */
    void getFeed(String url, ContentOptions options, IContentListener<Feed> listener);

    /**
     * Stops the running fetch of this URL, if any; its listener hears the failure.
     */
    void cancel(String tag);

    /**
     * Stores the edition (merged into the stored row); the listener, when given, hears it or the
     * failure.
     */
    void insertEdition(PageCollection edition, IContentListener<PageCollection> listener);

    /**
     * The editions the download store holds (only those downloaded, with downloadedOnly), each by its guid.
     */
    void getEditionListFromDb(boolean downloadedOnly, IContentListListener<List<PageCollection>> listener);

    /**
     * Deletes the downloaded editions' files and download entries; the listener hears the editions deleted.
     */
    void deleteCachedEditions(IContentListListener<List<PageCollection>> listener);
}
