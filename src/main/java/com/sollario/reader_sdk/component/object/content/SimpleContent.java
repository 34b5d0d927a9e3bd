package com.sollario.reader_sdk.component.object.content;

/**
 * Content the reader shows as it is handed over (a URL, a file) rather than fetching it from its
 * store: the value itself, and the id of the content it belongs to.
 */
public abstract class SimpleContent<T> extends BaseContent {

    private T mContent;

    public abstract String getParentId();

    public T getContent() {
        return mContent;
    }

    public void setContent(T content) {
        mContent = content;
    }
}
