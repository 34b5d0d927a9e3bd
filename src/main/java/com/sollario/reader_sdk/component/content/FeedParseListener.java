/*
 * Turns a raw feed for the requested edition into a PageCollection and passes it to the next
 * listener, which EditionAddListener supplies as a CachedEditionListener. The "template" page type
 * uses the reader manager's template parser, configured through Bundle extras. Other page types
 * use a ReaderEditionParser with a fallback date. Any Throwable from parsing or from the next
 * listener goes to manager.onError with the original content listener.
 */
package com.sollario.reader_sdk.component.content;

import android.os.Bundle;
import android.text.TextUtils;

import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.Feed;
import com.sollario.reader_sdk.component.object.content.PageCollection;
import com.sollario.reader_sdk.component.object.content.template.TemplateEdition;
import com.sollario.reader_sdk.component.parser.BasicParser;
import com.sollario.reader_sdk.component.parser.content.ReaderEditionParser;

class FeedParseListener implements IContentManager.IContentListener<Feed> {
  private final EditionAddListener addListener;
  private final PageCollection dbEdition;
  private final IContentManager.IContentListener editionListener;

  FeedParseListener(EditionAddListener addListener, PageCollection dbEdition, IContentManager.IContentListener editionListener) {
    super();
    this.addListener = addListener;
    this.dbEdition = dbEdition;
    this.editionListener = editionListener;
  }

  @Override
  public void deliverContent(Feed feed) {
    try {
      // The guid is set on the feed before parsing, so it is on the feed that onError receives if
      // parsing fails.
      feed.setId(addListener.editionGuid);

      final PageCollection returnEdition;
      // The comparison is case-insensitive, so "TEMPLATE" also takes the template parser.
      if ("template".equalsIgnoreCase(addListener.options.pageType)) {
        final BasicParser<TemplateEdition> parser = addListener.manager.mReaderManager.getParserManager().getTemplateEditionParser();

        final Bundle bundle = new Bundle();
        // The extras carry the publication id from options.uniqueId plus the feed's file name and
        // content directory.
        bundle.putString("pub_guid", addListener.options.uniqueId);
        bundle.putString("filename", feed.getFileName());
        bundle.putString("content_dir", feed.getContentDir());
        parser.setExtras(bundle);

        returnEdition = PSContentManager.getParseHelper(addListener.manager).parse(parser, feed.getContent(), null);
      } else {
        final ReaderEditionParser parser = new ReaderEditionParser(feed);
        parser.setParsePages(!TextUtils.isEmpty(addListener.options.pageType)); // only parse pages when a page type is set

        // The fallback date comes first from the stored edition, then from the date cache. If
        // neither has one, no fallback date is set.
        if (dbEdition != null && !TextUtils.isEmpty(dbEdition.getDate())) {
          parser.setFallbackDate(dbEdition.getDate());
        } else {
          final String cachedDate = PSContentManager.getDateCache(addListener.manager).get(addListener.editionGuid);
          if (!TextUtils.isEmpty(cachedDate)) {
            parser.setFallbackDate(cachedDate);
          }
        }

        returnEdition = PSContentManager.getParseHelper(addListener.manager).parse(parser, feed.getContent(), null);
      }

      // This call is inside the try, so exceptions thrown by the downstream listener are also
      // reported through onError together with the feed.
      editionListener.deliverContent(returnEdition);
    } catch (Throwable e) {
      addListener.manager.onError(feed, e, addListener.contentListener);
    }
  }

  @Override
  public void failed(ContentException exception) {
    try {
      // If forwarding the failure throws, the error is reported with a null feed, because no feed
      // exists here.
      editionListener.failed(exception);
    } catch (Throwable e) {
      addListener.manager.onError(null, e, addListener.contentListener);
    }
  }
}
