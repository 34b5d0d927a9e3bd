package com.sollario.reader_sdk.component.object.content;

/**
 * A section of a replica edition (News, Sport...) and the page it starts on.
 */
public class ReaderSection {

    private String mName;
    private int mPageNum;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getPageNum() {
        return mPageNum;
    }

    public void setPageNum(int pageNum) {
        mPageNum = pageNum;
    }
}
