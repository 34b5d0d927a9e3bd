/*
 * Handles the stored page list for an edition that has a saved path but no loaded content. A
 * non-empty list is attached to the stored edition and sent on to the edition listener. An empty
 * list or a failure falls back to the feed for the URI, and an empty list reuses a Feed already in
 * the feed cache when there is one.
 */
package com.sollario.reader_sdk.component.content;

import android.net.Uri;

import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.Feed;
import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.component.object.content.PageCollection;
import com.sollario.reader_sdk.component.object.content.PageGroups;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;

import java.util.List;

class PageListListener implements IContentManager.IContentListListener<List<? extends BaseReaderPage>> {
  private final EditionAddListener addListener;
  private final PageCollection dbEdition;
  private final IContentManager.IContentListener editionListener;
  private final Uri uri;
  private final IContentManager.IContentListener feedListener;

  PageListListener(EditionAddListener addListener, PageCollection dbEdition, IContentManager.IContentListener editionListener, Uri uri, IContentManager.IContentListener feedListener) {
    this.addListener = addListener;
    this.dbEdition = dbEdition;
    this.editionListener = editionListener;
    this.uri = uri;
    this.feedListener = feedListener;
  }

  @Override
  public void deliverContent(List<? extends BaseReaderPage> content) {
    if (content == null || content.size() <= 0) {
      // Locking the feed cache makes the lookup and any resulting getFeed call a single step for
      // other code that locks the same cache.
      synchronized (PSContentManager.getFeedCache(addListener.manager)) {
        final IContent cachedFeed = PSContentManager.getFeedCache(addListener.manager).get(uri.toString());
        if (cachedFeed != null && cachedFeed instanceof Feed) {
          feedListener.deliverContent((Feed) cachedFeed);
        } else {
          addListener.manager.getFeed(uri.toString(), addListener.options, feedListener);
        }
      }
    } else {
      // For the "popup" page type on a ReaderEdition, the pages are also stored as its articles,
      // wrapped in PageGroups.
      if (dbEdition instanceof ReaderEdition && addListener.options != null && "popup".equalsIgnoreCase(addListener.options.pageType)) {
        ((ReaderEdition) dbEdition).setArticles(new PageGroups(content));
      }

      // EditionAddListener creates this listener only when a stored edition with a full path
      // exists, so dbEdition is not null here.
      dbEdition.setPages(content);
      editionListener.deliverContent(dbEdition);
    }
  }

  @Override
  public void failed(ContentException exception) {
    // On failure the feed is requested directly, without checking the feed cache first.
    addListener.manager.getFeed(uri.toString(), addListener.options, feedListener);
  }
}
