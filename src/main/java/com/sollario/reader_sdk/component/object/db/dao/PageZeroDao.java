package com.sollario.reader_sdk.component.object.db.dao;

/** The page-zero (cover and section index) rows of editions; Room's generated subclass implements it. */
public abstract class PageZeroDao {
}
