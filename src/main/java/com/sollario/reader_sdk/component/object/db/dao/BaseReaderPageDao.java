/*
 * Provides page lookups, deletes and upserts for one page table as chains of overloads. Each chain
 * ends in a method that builds a where map and passes it to BaseContentDao's selection helpers. A
 * String named type always filters editionGuid, a String pageNum filters id, and an int pageNum
 * filters the pageNum column. Null or empty strings and non-positive ints drop their filter, so
 * fewer arguments widen the match. Every list query orders by pageNum except getPages(List,
 * String, int). Writes go through upsertPage, which merges by edition, page type and id.
 */
package com.sollario.reader_sdk.component.object.db.dao;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.livedata.DistinctLiveData;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ContentException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class BaseReaderPageDao<T extends BaseReaderPage> extends BaseContentDao<T> {
    private static final String TAG = "PS_" + BaseReaderPageDao.class.getSimpleName();

    /**
     * isDownloaded is always added, so false selects only pages that are not downloaded.
     */
    public List<T> getDownloadedPages(boolean isDownloaded) {
        return getDownloadedPages(null, isDownloaded);
    }

    /**
     * The String argument resolves to the three-String overload, so it is matched against id, not
     * the pageNum column.
     */
    public LiveData getLivePage(String pageNum) {
        return getLivePage(null, null, pageNum);
    }

    public LiveData getLivePages(String type) {
        return getLivePages(type, null);
    }

    /**
     * Resolves to getPage(type, pageNum) with a null type, so the value filters id across every
     * edition.
     */
    public T getPage(String pageNum) {
        return getPage(null, pageNum);
    }

    public List<T> getPages(List<String> guids) {
        return getPages(guids, null);
    }

    public List<T> getDownloadedPages(String type, boolean isDownloaded) {
        HashMap<String, Object> where = new HashMap<>();
        if (!TextUtils.isEmpty(type)) {
            where.put("editionGuid", type);
        }
        where.put("isDownloaded", isDownloaded);
        return getListSelection(where, "pageNum");
    }

    /**
     * The int resolves to the (String, String, int) overload, so this filters the pageNum column.
     */
    public LiveData getLivePage(String type, int pageNum) {
        return getLivePage(type, null, pageNum);
    }

    public LiveData getLivePages(String type, String pageType) {
        HashMap<String, Object> where = new HashMap<>();
        if (!TextUtils.isEmpty(type)) {
            where.put("editionGuid", type);
        }
        if (!TextUtils.isEmpty(pageType)) {
            where.put("pageType", pageType);
        }
        return getLiveListSelection(where, "pageNum");
    }

    public T getPage(String type, String pageNum) {
        return getPage(type, null, pageNum, -1);
    }

    /**
     * Terms appear in insertion order. For example, pageType "ad" with ids [a, b] gives "pageType
     * = ? AND id IN ('a','b')" with the single argument "ad"; the ids list itself is left
     * unchanged.
     */
    public List<T> getPages(List<String> ids, String pageType) {
        LinkedHashMap<String, Object> where = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(pageType)) {
            where.put("pageType", pageType);
        }
        if (ids!=null && !ids.isEmpty()) {
            where.put("id", ids);
        }
        return getListSelection(where, "pageNum");
    }

    /**
     * Casting null to String selects the String overload, so neither an id nor a pageNum filter is
     * applied.
     */
    public LiveData getLivePage(String type, String pageType) {
        return getLivePage(type, pageType, (String) null);
    }

    public T getPage(String type, int pageNum) {
        return getPage(type, null, pageNum);
    }

    public LiveData getLivePage(String type, String pageType, String pageNum) {
        return getLivePage(type, pageType, pageNum, -1);
    }

    public T getPage(String type, String pageType, String pageNum) {
        return getPage(type, pageType, pageNum, -1);
    }

    public LiveData getLivePage(String type, String pageType, int pageNum) {
        return getLivePage(type, pageType, null, pageNum);
    }

    public T getPage(String type, String pageType, int pageNum) {
        return getPage(type, pageType, null, pageNum);
    }

    /**
     * Both id and pageNum can filter at once; the -1 passed by the shorter overloads is never
     * positive, so it adds no filter.
     */
    public LiveData getLivePage(String type, String pageType, String pageNum, int pageNumInt) {
        HashMap<String, Object> where = new HashMap<>();
        if (!TextUtils.isEmpty(type)) {
            where.put("editionGuid", type);
        }
        if (!TextUtils.isEmpty(pageType)) {
            where.put("pageType", pageType);
        }
        if (!TextUtils.isEmpty(pageNum)) {
            where.put("id", pageNum);
        }
        if (pageNumInt > 0) {
            where.put("pageNum", pageNumInt);
        }
        return getLiveSelection(where);
    }

    public T getPage(String type, String pageType, String pageNum, int pageNumInt) {
        HashMap<String, Object> where = new HashMap<>();
        if (!TextUtils.isEmpty(type)) {
            where.put("editionGuid", type);
        }
        if (!TextUtils.isEmpty(pageType)) {
            where.put("pageType", pageType);
        }
        if (!TextUtils.isEmpty(pageNum)) {
            where.put("id", pageNum);
        }
        if (pageNumInt > 0) {
            where.put("pageNum", pageNumInt);
        }
        return getSelection(where);
    }

    public LiveData getLivePages(boolean isBookmarked) {
        return getLivePages(null, isBookmarked);
    }

    public List<T> getPages(String type) {
        return getPages(type, null);
    }

    /**
     * The isBookmarked flag is always a filter here, so false returns only unbookmarked pages.
     */
    public LiveData getLivePages(String type, boolean isBookmarked) {
        return getLivePages(type, null, isBookmarked);
    }

    public List<T> getPages(String type, String pageType) {
        HashMap<String, Object> where = new HashMap<>();
        if (!TextUtils.isEmpty(type)) {
            where.put("editionGuid", type);
        }
        if (!TextUtils.isEmpty(pageType)) {
            where.put("pageType", pageType);
        }
        return getListSelection(where, "pageNum");
    }

    public LiveData getLivePages(String type, String pageType, boolean isBookmarked) {
        HashMap<String, Object> where = new HashMap<>();
        if (!TextUtils.isEmpty(type)) {
            where.put("editionGuid", type);
        }
        if (!TextUtils.isEmpty(pageType)) {
            where.put("pageType", pageType);
        }
        where.put("isBookmarked", isBookmarked);
        return getLiveListSelection(where, "pageNum");
    }

    public List<T> getPages(String type, boolean isBookmarked) {
        return getPages(type, null, isBookmarked);
    }

    public List<T> getPages(String type, String pageType, boolean isBookmarked) {
        HashMap<String, Object> where = new HashMap<>();
        if (!TextUtils.isEmpty(type)) {
            where.put("editionGuid", type);
        }
        if (!TextUtils.isEmpty(pageType)) {
            where.put("pageType", pageType);
        }
        where.put("isBookmarked", isBookmarked);
        return getListSelection(where, "pageNum");
    }

    public List<T> getPages(boolean isBookmarked) {
        return getPages(null, null, isBookmarked);
    }

    /**
     * A non-null list of guids becomes an inlined IN clause on editionGuid. This query has no
     * ordering.
     */
    public List<T> getPages(List<String> type, String pageType, int pageNum) {
        HashMap<String, Object> where = new HashMap<>();
        if (type != null) {
            where.put("editionGuid", type);
        }
        if (!TextUtils.isEmpty(pageType)) {
            where.put("pageType", pageType);
        }
        if (pageNum > 0) {
            where.put("pageNum", pageNum);
        }
        return getListSelection(where);
    }

    /**
     * When every argument is empty or non-positive, the where map stays empty and every row of
     * getTableName is deleted. Errors are reported, not thrown.
     */
    public void deletePages(String type, String pageType, String pageNum, int pageNumInt) {
        try {
            HashMap<String, Object> where = new HashMap<>();
            if (!TextUtils.isEmpty(type)) {
                where.put("editionGuid", type);
            }
            if (!TextUtils.isEmpty(pageType)) {
                where.put("pageType", pageType);
            }
            if (!TextUtils.isEmpty(pageNum)) {
                where.put("id", pageNum);
            }
            if (pageNumInt > 0) {
                where.put("pageNum", pageNumInt);
            }
            deleteSelection(getTableName(), where);
        } catch (Throwable throwable) {
            ContentException e = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            e.setInternalException(throwable);
            ReaderManager.reportError(e);
        }
    }

    /**
     * Runs one synchronous query for the current pages, then builds one LiveData per page that
     * looks that page up by id. Pages added later are not part of the returned list.
     */
    public List<LiveData> getDistinctPages(final String type, final String pageType) {
        List<T> pageList = getPages(type, pageType);
        ArrayList<LiveData> pages = new ArrayList<>();
        for (final BaseReaderPage page : pageList) {
            DistinctLiveData<T> distinctLiveData = new DistinctLiveData<T>() {
                @Override
                protected LiveData load() {
                    return getLivePage(type, pageType, page.getId());
                }
            };
            pages.add(distinctLiveData.asLiveData());
        }
        return pages;
    }

    /**
     * getLivePages(String, boolean) already treats its string as the edition guid, so this variant
     * exists to filter by pageType instead.
     */
    public LiveData getLivePages2(String pageType, boolean isBookmarked) {
        return getLivePages(null, pageType, isBookmarked);
    }

    public List<T> getPages2(String pageType, boolean isBookmarked) {
        return getPages(null, pageType, isBookmarked);
    }

    /**
     * upsertPage reports its own errors, so this catch only sees failures from the list itself,
     * such as a null list.
     */
    public void insertPages(List<? extends T> pages) {
        try {
            for (T page : pages) {
                upsertPage(page);
            }
        } catch (Throwable throwable) {
            ContentException e = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            e.setInternalException(throwable);
            ReaderManager.reportError(e);
        }
    }

    /**
     * Mirrors upsert, but finds the stored page by editionGuid, pageType and id rather than by id
     * alone; an empty guid or pageType widens that lookup. Successful inserts are logged even
     * outside debug builds.
     */
    public void upsertPage(T page) {
        try {
            if (insert(page) == -1) {
                //item already exists, attempt to merge
                T item;
                if (!page.hasContent()) {
                    // The String id selects the three-String overload, so the lookup filters id,
                    // not the pageNum column.
                    item = getPage(page.getEditionGuid(), page.getPageType(), page.getId());
                    if (item != null && !item.equals(page)) {
                        item.mergeWith(page);
                    } else {
                        item = null;
                    }
                } else {
                    item = page;
                }
                if (item != null) {
                    replace(item);
                }
            } else {
                Log.d(TAG,"upsertPage: insert "+page.getPageType()+", "+page.getId());
            }
        } catch (Throwable throwable) {
            ContentException e = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            e.setInternalException(throwable);
            ReaderManager.reportError(e);
        }
    }
}
