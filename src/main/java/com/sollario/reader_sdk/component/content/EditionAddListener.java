/*
 * Runs once the manager has decided whether an edition request is new (add true) or a duplicate.
 * For a new request it picks the feed URI and builds the CachedEditionListener and
 * FeedParseListener chain around the stored edition. It then takes content from the first source
 * the cache strategy and stored state allow: the network, the stored edition itself, the stored
 * page list, or the feed. Its fields are shared by every listener in that chain.
 */
package com.sollario.reader_sdk.component.content;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.sollario.reader_sdk.component.object.content.PageCollection;
import com.melviza.zhao.util.NetworkUtils;

class EditionAddListener implements IContentManager.IAddListener {
  final PSContentManager manager;
  final ContentOptions options;
  final String editionGuid;
  final IContentManager.IContentListener contentListener;

  EditionAddListener(PSContentManager manager, ContentOptions options, String editionGuid, IContentManager.IContentListener contentListener) {
    super();
    this.manager = manager;
    this.options = options;
    this.editionGuid = editionGuid;
    this.contentListener = contentListener;
  }

  @Override
  public void deliverResult(boolean add) {
    if (add) {
      // Raises the timeout to at least 10000, so 3000 becomes 10000 and 15000 stays as it is.
      if (options.timeout < 10000) {
        options.timeout = 10000;
      }

      // Edition fetches always use request method 0, whatever the caller set.
      options.httpRequestMethod = 0;
      final PageCollection dbEdition = PSContentManager.getEditionStore(manager, options.pageType).getEdition(editionGuid);
      final Uri uri;

      // URI priority: the explicit additionalUrl, then the stored edition's URL, then the template
      // endpoint for "template" pages (case-insensitive), and otherwise the edition endpoint with
      // a last-modified value.
      if (options != null && !TextUtils.isEmpty(options.additionalUrl)) {
        uri = Uri.parse(options.additionalUrl);
      } else if (dbEdition != null && !TextUtils.isEmpty(dbEdition.getUrl())) {
        uri = Uri.parse(dbEdition.getUrl());
      } else if ("template".equalsIgnoreCase(options.pageType)) {
        uri = PSContentManager.getEndpoints(manager).getTemplateEditionEndpoint(editionGuid, 2);
      } else {
        final long lastModified;
        // An options value of 0 counts as unset. With options 0 and a stored value of 500, 500 is
        // used; with options 700, 700 is used whatever is stored.
        if (options.lastModified == 0 && dbEdition != null && dbEdition.getLastModified() != 0) {
          lastModified = dbEdition.getLastModified();
        } else {
          lastModified = options.lastModified;
        }

        uri = PSContentManager.getEndpoints(manager).getEditionEndpoint(editionGuid, lastModified);
      }

      final CachedEditionListener cachedListener = new CachedEditionListener(this, dbEdition);
      final FeedParseListener feedParseListener = new FeedParseListener(this, dbEdition, cachedListener);

      // "network_only" always fetches the feed, and "prefer_network" fetches only while connected.
      // Every other case falls through to the stored-data branches.
      if ("network_only".equals(options.cacheStrategy)) {
        manager.getFeed(uri.toString(), options, feedParseListener);
      } else if ("prefer_network".equals(options.cacheStrategy) && NetworkUtils.isConnected(manager.mApplication)) {
        manager.getFeed(uri.toString(), options, feedParseListener);
      } else if (dbEdition != null && dbEdition.hasContent()) {
        if (TextUtils.isEmpty(dbEdition.getDate())) {
          final String cachedDate = PSContentManager.getDateCache(manager).get(editionGuid);
          if (!TextUtils.isEmpty(cachedDate)) {
            dbEdition.setDate(cachedDate);
          }
        }

        if (contentListener != null) {
          manager.notifyContentListeners(editionGuid, dbEdition, null);
        }
      } else if (dbEdition != null && !TextUtils.isEmpty(dbEdition.getFullPath())) { // load the stored page list, falling back to the feed
        // The page-list listener keeps the URI and feed listener so that it can fall back to the
        // feed when the stored list is empty or fails.
        final PageListListener pageListener = new PageListListener(this, dbEdition, cachedListener, uri, feedParseListener);

        manager.getPageList(editionGuid, options, pageListener);
      } else {
        manager.getFeed(uri.toString(), options, feedParseListener);
      }
    } else {
      // A duplicate request starts no fetch; it is only logged.
      Log.d(PSContentManager.getTag(), "getEdition: dupllicate request for " + editionGuid);
    }
  }
}
