package com.sollario.reader_sdk.component.object.db.dao;

/** The reader editions of the content database; Room's generated subclass implements it. */
public abstract class ReaderEditionDao {
}
