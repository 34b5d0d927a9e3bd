/*
 * Receives the outcome of inserting an edition into the store. A failure is broadcast to the
 * content listeners registered for the edition's guid, reached through the CachedEditionListener.
 * A successful delivery triggers nothing here.
 */
package com.sollario.reader_sdk.component.content;

import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.PageCollection;

class InsertEditionListener implements IContentManager.IContentListener<PageCollection> {
  private final CachedEditionListener cachedListener;

  @Override
  public void deliverContent(PageCollection content) {
  }

  InsertEditionListener(CachedEditionListener cachedListener) {
    super();
    this.cachedListener = cachedListener;
  }

  @Override
  public void failed(ContentException exception) {
    final EditionAddListener addListener = cachedListener.addListener;
    addListener.manager.notifyContentListeners(addListener.editionGuid, exception, null);
  }
}
