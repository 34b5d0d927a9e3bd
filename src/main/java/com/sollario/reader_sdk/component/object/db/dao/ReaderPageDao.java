package com.sollario.reader_sdk.component.object.db.dao;

/** The replica pages of reader editions; Room's generated subclass implements it. */
public abstract class ReaderPageDao {
}
