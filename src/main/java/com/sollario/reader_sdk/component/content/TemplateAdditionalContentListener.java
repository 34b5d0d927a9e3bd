package com.sollario.reader_sdk.component.content;

import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.PageCollection;

import java.util.List;

/**
 * Final step for a template edition once its additional content (its pages) is loaded: the edition
 * is inserted as a normal edition is, or a missing page list is reported for its guid as a cache
 * error.
 */
class TemplateAdditionalContentListener implements IContentManager.IContentListener<PageCollection> {
    private final CachedEditionListener cachedListener;
    private final PageCollection edition;

    TemplateAdditionalContentListener(CachedEditionListener cachedListener, PageCollection edition) {
        this.cachedListener = cachedListener;
        this.edition = edition;
    }

    @Override
    public void deliverContent(PageCollection content) {
        final EditionAddListener addListener = cachedListener.addListener;
        final PageCollection newEdition = content != null ? content : edition;
        final List<BaseReaderPage> pages = newEdition.getPages();
        if (pages != null) {
            for (BaseReaderPage page : pages) {
                page.setIsFromCache(newEdition.isFromCache());
            }
            addListener.manager.insertEditionIfNeeded(newEdition, pages, "template", new InsertEditionListener(cachedListener));
        } else {
            addListener.manager.notifyContentListeners(addListener.editionGuid, new ContentException(ContentException.Reason.CACHE_ERROR, PSContentManager.getTag()), null);
        }
    }

    @Override
    public void failed(ContentException exception) {
        final EditionAddListener addListener = cachedListener.addListener;
        addListener.manager.notifyContentListeners(addListener.editionGuid, exception, null);
    }
}
