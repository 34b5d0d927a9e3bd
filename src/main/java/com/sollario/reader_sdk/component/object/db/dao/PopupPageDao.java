package com.sollario.reader_sdk.component.object.db.dao;

import com.sollario.reader_sdk.component.object.content.PopupPage;

/** The popup pages of editions. */
public abstract class PopupPageDao extends BaseReaderPageDao<PopupPage> {
}
