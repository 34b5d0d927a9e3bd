/*
 * Takes a parsed or stored edition, merges it into the stored copy if one exists, and fills a
 * missing date from the date cache. It then sends the edition on by type. A TemplateEdition goes
 * to fetch its additional content. Any other edition has its pages marked with the cache origin
 * and the bookmark and download options, and is then handed to the store for insertion. A missing
 * page list or a failure is reported to the content listeners registered for the edition guid,
 * which comes from the shared EditionAddListener.
 */
package com.sollario.reader_sdk.component.content;

import android.text.TextUtils;

import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.PageCollection;
import com.sollario.reader_sdk.component.object.content.template.TemplateEdition;

import java.util.List;

class CachedEditionListener implements IContentManager.IContentListener<PageCollection> {
  /**
   * Package-visible so that InsertEditionListener can reach the manager and guid through this
   * listener.
   */
  final EditionAddListener addListener;
  /**
   * Stored copy found when the request started. When it is null, the delivered content is used as
   * is and checkReaderPages is skipped.
   */
  private final PageCollection editionFromDB;

  CachedEditionListener(EditionAddListener addListener, PageCollection edition) {
    super();
    this.addListener = addListener;
    this.editionFromDB = edition;
  }

  @Override
  public void deliverContent(PageCollection content) {
    final PageCollection newEdition;
    if (editionFromDB != null) {
      editionFromDB.addContent(content); // update the stored PageCollection with the latest properties
      newEdition = editionFromDB;
    } else {
      newEdition = content;
    }

    // The date cache is read only when the merged edition has no date; an empty cached value
    // leaves the date unset.
    if (TextUtils.isEmpty(newEdition.getDate())) {
      final String cachedDate = PSContentManager.getDateCache(addListener.manager).get(addListener.editionGuid);
      if (!TextUtils.isEmpty(cachedDate)) {
        newEdition.setDate(cachedDate);
      }
    }

    if (newEdition instanceof TemplateEdition) {
      if (editionFromDB != null) {
        addListener.manager.checkReaderPages(newEdition, "template");
      }

      addListener.manager.getEditionAdditionalContent(newEdition, addListener.options, new TemplateAdditionalContentListener(this, newEdition));
    } else {
      if (editionFromDB != null) {
        addListener.manager.checkReaderPages(newEdition, "normal");
      }

      final List<BaseReaderPage> pages = newEdition.getPages();

      if (pages != null) {
        for (BaseReaderPage page : pages) {
          // Every page gets the edition's cache flag, so that the pages and their edition agree on
          // where they came from.
          page.setIsFromCache(newEdition.isFromCache());
        }

        // A null bookmarked or downloaded option leaves that flag on the edition unchanged.
        if (addListener.options != null) {
          if (addListener.options.bookmarked != null) {
            newEdition.setIsBookmarked(addListener.options.bookmarked);
          }

          if (addListener.options.downloaded != null) {
            newEdition.setIsDownloaded(addListener.options.downloaded);
          }
        }

        // The page type falls back to "normal" when options is null or its pageType is empty, so
        // an empty pageType is inserted as "normal".
        addListener.manager.insertEditionIfNeeded(newEdition, pages, addListener.options != null && !TextUtils.isEmpty(addListener.options.pageType) ? addListener.options.pageType : "normal", new InsertEditionListener(this));
      } else {
        // Reached only for non-template editions without a page list, which are reported as
        // CACHE_ERROR.
        final ContentException exception = new ContentException(ContentException.Reason.CACHE_ERROR, PSContentManager.getTag());
        addListener.manager.notifyContentListeners(addListener.editionGuid, exception, null);
      }
    }
  }

  @Override
  public void failed(ContentException exception) {
    // The failure is forwarded only when the original request supplied a listener.
    if (addListener.contentListener != null) {
      addListener.manager.notifyContentListeners(addListener.editionGuid, exception, null);
    }
  }
}
