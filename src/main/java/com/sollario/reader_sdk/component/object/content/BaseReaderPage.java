package com.sollario.reader_sdk.component.object.content;

/**
 * One page of an edition as the reader keeps it, known by its page id within its edition and page
 * type.
 */
public class BaseReaderPage extends BaseContent {

    private String mEditionGuid;
    private String mPageType;

    public BaseReaderPage(String id) {
        super(id);
    }

    public String getEditionGuid() {
        return mEditionGuid;
    }

    public void setEditionGuid(String editionGuid) {
        mEditionGuid = editionGuid;
    }

    public String getPageType() {
        return mPageType;
    }

    public void setPageType(String pageType) {
        mPageType = pageType;
    }
}
