/*
 * Points the selection helpers of PageCollectionDao at the table named after the TemplateEdition
 * class.
 */
package com.sollario.reader_sdk.component.object.db.dao;

import androidx.lifecycle.LiveData;

import com.sollario.reader_sdk.component.object.content.template.TemplateEdition;

public abstract class TemplateEditionDao extends PageCollectionDao<TemplateEdition> {
    private static final String TAG = "PS_" + TemplateEditionDao.class.getSimpleName();


    @Override
    protected String getTableName() {
        return TemplateEdition.class.getSimpleName();
    }

    @Override
    public LiveData getLiveEdition(String editionGuid) {
        return super.getLiveEdition(editionGuid);
    }
}
