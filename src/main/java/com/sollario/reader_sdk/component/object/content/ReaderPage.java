package com.sollario.reader_sdk.component.object.content;

import com.sollario.reader_sdk.component.commenting.ICommentable;

/**
 * A replica page of an edition (page type "normal"). It can carry Coral comments: commenting is on
 * when the page's Coral flag is set, under its Coral asset id and public URL.
 */
public class ReaderPage extends BaseReaderPage implements ICommentable {

    public ReaderPage() {
    }

    public ReaderPage(String id) {
        super(id);
    }

    @Override
    public String getCommentArticleId() {
        return getCoralAssetId();
    }

    @Override
    public String getCommentPublicUrl() {
        return getCoralPublicUrl();
    }

    @Override
    public boolean isCommentingEnabled() {
        return isCoralEnabled();
    }

    @Override
    public boolean isCommentsShown() {
        return isCoralCommentsShown();
    }
}
