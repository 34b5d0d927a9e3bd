package com.sollario.reader_sdk.component.object.content;

/**
 * The pages shown together as one spread: a left and a right page, either of which may be absent.
 */
public class PageGroup {

    private final BaseReaderPage mLeft;
    private final BaseReaderPage mRight;

    public PageGroup(BaseReaderPage left, BaseReaderPage right) {
        mLeft = left;
        mRight = right;
    }

    public BaseReaderPage getLeft() {
        return mLeft;
    }

    public BaseReaderPage getRight() {
        return mRight;
    }
}
