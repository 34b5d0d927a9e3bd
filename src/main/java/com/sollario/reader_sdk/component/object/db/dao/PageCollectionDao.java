/*
 * Builds filter maps from column names to values and passes them to the selection helpers of
 * BaseContentDao, which fetch PageCollection rows as one object, a list, or LiveData.
 */
package com.sollario.reader_sdk.component.object.db.dao;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.sollario.reader_sdk.component.object.content.PageCollection;

import java.util.HashMap;
import java.util.List;

public abstract class PageCollectionDao<T extends PageCollection> extends BaseContentDao<T> {
    private static final String TAG = "PS_" + PageCollectionDao.class.getSimpleName();

    public List<T> getEditions() {
        return getListSelection(null);
    }

    public List<T> getEditions(List<String> ids) {
        return getEditions(ids, null);
    }

    public List<T> getEditions(boolean isDownloaded) {
        return getEditions(null, isDownloaded);
    }

    /**
     * A null argument leaves its filter out, so getEditions(null, null) passes an empty map,
     * whereas getEditions() passes null.
     */
    public List<T> getEditions(List<String> editionGuids, Boolean isDownloaded) {
        HashMap<String, Object> where = new HashMap<>();
        // The whole id list is stored under one key; how a list value is matched is left to
        // getListSelection.
        if (editionGuids != null) {
            where.put("id", editionGuids);
        }
        if(isDownloaded != null){
            where.put("isDownloaded",isDownloaded);
        }
        List<T> result = getListSelection(where);
        return result;
    }

    public T getEdition(String editionGuid) {
        HashMap<String, Object> where = new HashMap<>();
        // A null or empty editionGuid adds no id filter, so getSelection receives an empty map.
        if (!TextUtils.isEmpty(editionGuid)) {
            where.put("id", editionGuid);
        }
        T result = getSelection(where);
        return result;
    }

    public LiveData getLiveAllEditions() {
        // No filter is applied, and rows are ordered by the pageNum column.
        return getLiveListSelection(null,"pageNum");
    }

    public LiveData getLiveEdition(String editionGuid) {
        HashMap<String, Object> where = new HashMap<>();
        if (!TextUtils.isEmpty(editionGuid)) {
            where.put("id", editionGuid);
        }
        return getLiveSelection(where);
    }

    public abstract String getPopupListUrlForEditionGuid(String editionGuid);
    public abstract String getPubGuidForEditionGuid(String editionGuid);

}
