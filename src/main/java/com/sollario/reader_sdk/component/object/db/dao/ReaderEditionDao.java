package com.sollario.reader_sdk.component.object.db.dao;

import com.sollario.reader_sdk.component.object.content.ReaderEdition;

/** The reader editions of the content database; Room's generated subclass implements it. */
public abstract class ReaderEditionDao extends PageCollectionDao<ReaderEdition> {

    @Override
    protected String getTableName() {
        return ReaderEdition.class.getSimpleName();
    }
}
