package com.sollario.reader_sdk.component.object.db.dao;

import com.sollario.reader_sdk.component.object.content.ReaderPage;

/** The replica pages of reader editions; Room's generated subclass implements it. */
public abstract class ReaderPageDao extends BaseReaderPageDao<ReaderPage> {

    @Override
    protected String getTableName() {
        return ReaderPage.class.getSimpleName();
    }
}
