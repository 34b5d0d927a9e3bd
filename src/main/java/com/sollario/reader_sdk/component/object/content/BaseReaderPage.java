package com.sollario.reader_sdk.component.object.content;

/**
 * One page of an edition as the reader keeps it, known by its page id.
 */
public class BaseReaderPage {

    private final String mId;

    public BaseReaderPage(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }
}
