/*
 * Turns column-to-value maps into SQL queries and runs them through abstract executors that
 * subclasses supply, and adds an upsert that falls back to merging with the stored row. A where
 * map becomes "key = ?" terms joined by AND. List values are inlined as quoted IN lists and
 * removed from the map, and the values left in the map are bound as arguments in the map's own
 * iteration order. getTableName returns null here, so the query builders need a subclass override.
 * Failures in upsert and mergeContent are passed to ReaderManager.reportError rather than thrown.
 */
package com.sollario.reader_sdk.component.object.db.dao;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.object.content.BaseContent;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.util.PSUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;

public abstract class BaseContentDao<T extends BaseContent> implements BaseDao<T> {
    private static final String TAG = "PS_" + BaseContentDao.class.getSimpleName();
    /**
     * These fragments are spliced into the selection text. The ? in IN_SQL is replaced by the
     * inlined list text, not bound as an argument.
     */
    protected static final String PLACEHOLDER = " = ?";
    protected static final String IN_SQL = " IN (?)";
    protected static final String AND_SQL = " AND ";
    protected static final String COMMA = ",";
    protected static final String SINGLEQUOTE = "'";
    protected static final String DOUBLEQUOTE = "\"";

    /**
     * The null default gives the builders no table, so every subclass that selects, checks
     * bookmarks or deletes through getTableName must override it.
     */
    protected String getTableName() {
        return null;
    }

    /**
     * The overloads without orderBy pass null, which adds no ORDER BY clause.
     */
    public List<T> getListSelection(HashMap<String, Object> where) {
        return getListSelection(where, null);
    }

    public LiveData getLiveListSelection(HashMap<String, Object> where) {
        return getLiveListSelection(where, null);
    }

    public LiveData getLiveSelection(HashMap<String, Object> where) {
        return getLiveSelection(where, null);
    }

    public T getSelection(HashMap<String, Object> where) {
        return getSelection(where, null);
    }

    public List<T> getListSelection(HashMap<String, Object> where, String orderBy) {
        return getList(buildGetQuery(where, orderBy));
    }

    public LiveData getLiveListSelection(HashMap<String, Object> where, String orderBy) {
        return getLiveList(buildGetQuery(where, orderBy));
    }

    public LiveData getLiveSelection(HashMap<String, Object> where, String orderBy) {
        return getLive(buildGetQuery(where, orderBy));
    }

    public T getSelection(HashMap<String, Object> where, String orderBy) {
        return get(buildGetQuery(where, orderBy));
    }

    /**
     * Only a non-empty guid, a non-empty type and a positive pageNum become filters, and type is
     * matched against the id column. For example, isBookmarked(null, 0, "g1") queries WHERE
     * editionGuid = ? with the single argument "g1".
     */
    public boolean isBookmarked(String type, int pageNum, String editionGuid) {
        HashMap<String, Object> where = new HashMap<>();
        if (!TextUtils.isEmpty(editionGuid)) {
            where.put("editionGuid", editionGuid);
        }
        if (!TextUtils.isEmpty(type)) {
            where.put("id", type);
        }
        if (pageNum > 0) {
            where.put("pageNum", pageNum);
        }
        return isBookmarkedSelection(where);
    }

    public boolean isBookmarkedSelection(HashMap<String, Object> where) {
        return isBookmarkedQuery(buildIsBookmarkedQuery(where));
    }

    public boolean deleteSelection(String table, HashMap<String, Object> where) {
        return delete(buildDeleteQuery(table, where));
    }

    /**
     * An insert result of -1 is taken to mean the row already exists. An object with content then
     * replaces the stored row as it is. An object without content is merged via mergeContent, and
     * if that returns null nothing is written.
     */
    @Override
    public void upsert(T object) {
        BaseContent toInsert;
        String operation = "insert";
        try {
            if (insert(object) == -1) {
                String operationNote = "not updating";
                String mergeNote = (!object.hasContent()) ? " attemptMerge":"";
                //item already exists, attempt to merge
                toInsert = (!object.hasContent()) ? mergeContent(object) : object;
                if (toInsert != null) {
                    // The cast is needed because toInsert is declared as BaseContent; both
                    // branches produce a T.
                    replace((T) toInsert);
                    operationNote = "updating";
                }
                if(PSUtils.isDebug()) Log.d(TAG, operationNote + mergeNote);
                operation = "update";
            }

            if(PSUtils.isDebug()) Log.d(TAG,"Upsert-"+ operation +": "+object.getContentDir()+", "+object.getId());
        } catch (Throwable throwable) {
            ContentException e = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            e.setInternalException(throwable);
            ReaderManager.reportError(e);
        }
    }

    /**
     * Looks up the stored row by id alone. It returns that row with the incoming object merged
     * into it. It returns null when no row is found or the stored row equals the incoming one,
     * meaning there is nothing to write. On any exception it returns the incoming object, so the
     * caller replaces the row unmerged.
     */
    protected T mergeContent(T object) {
        T toInsert = null;
        if(object!=null) {
            try {
                HashMap<String, Object> where = new HashMap<String, Object>(1);
                where.put("id", object.getId());
                toInsert = getSelection(where);
                if (toInsert != null && !toInsert.equals(object)) {
                    toInsert.mergeWith(object);
                } else {
                    toInsert = null;
                }
            } catch (Throwable throwable) {
                toInsert = object;
                ContentException e = new ContentException(ContentException.Reason.EXCEPTION, TAG);
                e.setInternalException(throwable);
                ReaderManager.reportError(e);
            }
        }
        return toInsert;
    }

    /**
     * The four executors receive fully built queries and differ only in whether they return one
     * row or a list, directly or as LiveData.
     */
    abstract T get(SupportSQLiteQuery query);

    abstract List<T> getList(SupportSQLiteQuery query);

    abstract LiveData getLive(SupportSQLiteQuery query);

    abstract LiveData getLiveList(SupportSQLiteQuery query);

    /**
     * Skipped when subSet is null or empty, so no bare WHERE is left dangling.
     */
    private static void appendClause(StringBuilder sbQuery, String clause, String subSet) {
        if (!TextUtils.isEmpty(subSet)) {
            sbQuery.append(clause);
            sbQuery.append(subSet);
        }
    }

    /**
     * Selects every column from getTableName; a null or empty where adds no WHERE clause. For
     * example, {editionGuid:"g1", pageNum:3} with orderBy "pageNum" yields "editionGuid = ? AND
     * pageNum = ?" ordered by pageNum, with arguments "g1" and 3 in the map's iteration order.
     */
    protected SupportSQLiteQuery buildGetQuery(HashMap<String, Object> where, String orderBy) {
        String selection = null;
        Object[] whereVals = null;
        if ((where != null) && !where.isEmpty()) {
            // Keys must be built before values, because getSelectionKeys removes List entries from
            // the map; otherwise the lists would be bound as extra arguments.
            selection = getSelectionKeys(where);
            whereVals = getSelectionVals(where.values());
        }
        return SupportSQLiteQueryBuilder.builder(getTableName())
                .selection(selection, whereVals)
                .orderBy(orderBy)
                .create();
    }

    /**
     * The table is passed in explicitly. A null or empty where deletes every row of that table.
     */
    protected SupportSQLiteQuery buildDeleteQuery(String table, HashMap<String, Object> where) {
        String selection = null;
        Object[] whereVals = null;
        if ((where != null) && !where.isEmpty()) {
            selection = getSelectionKeys(where);
            whereVals = getSelectionVals(where.values());
        }
        StringBuilder sbQuery = new StringBuilder(120);
        sbQuery.append("DELETE ");
        sbQuery.append(" FROM ");
        sbQuery.append(table);
        appendClause(sbQuery, " WHERE ", selection);
        return new SimpleSQLiteQuery(sbQuery.toString(), whereVals);
    }

    protected SupportSQLiteQuery buildIsBookmarkedQuery(HashMap<String, Object> where) {
        String selection = null;
        Object[] whereVals = null;
        if ((where != null) && !where.isEmpty()) {
            selection = getSelectionKeys(where);
            whereVals = getSelectionVals(where.values());
        }
        // Only the isBookmarked column is selected; isBookmarkedQuery decides how the result maps
        // to a boolean.
        String[] statement = new String[1];
        statement[0] = "isBookmarked";
        return SupportSQLiteQueryBuilder.builder(getTableName())
                .columns(statement)
                .selection(selection, whereVals)
                .create();
    }

    public abstract boolean isBookmarkedQuery(SupportSQLiteQuery query);

    public abstract boolean delete(SupportSQLiteQuery query);

    /**
     * Mutates the caller's map by removing List entries. Keys are appended unquoted. For example,
     * {pageType:"ad", id:["a","b'c"]} gives "pageType = ? AND id IN ('a','b''c')", with the terms
     * in iteration order, and leaves only "ad" to bind.
     */
    protected String getSelectionKeys(HashMap<String, Object> where) {
        StringBuilder sbSelection = new StringBuilder();

        if (where != null) {
            // The keys are copied into an array first, so removing entries inside the loop does
            // not disturb the iteration.
            Object[] keys = where.keySet().toArray(new String[0]);
            for (int i = 0; i < keys.length; i++) {
                String key = (String) keys[i];
                sbSelection.append(key);
                Object value = where.get(key);
                if (value instanceof List) {
                    List listIn = (List)value;
                    StringBuilder sbIn = new StringBuilder();
                    int size = listIn.size();
                    for (int y = 0; y < size; y++) {
                        Object valueIn = listIn.get(y);
                        // Only String elements are inlined; elements of other types are skipped.
                        if(valueIn instanceof String) {
                            sbIn.append(SINGLEQUOTE);
                            // list values are inlined, so embedded quotes are escaped
                            sbIn.append(((String) valueIn).replace(SINGLEQUOTE, "''"));
                            sbIn.append(SINGLEQUOTE);
                            if(y<(size-1))
                                sbIn.append(COMMA);
                        }
                    }
                    where.remove(key);
                    String replacement = IN_SQL.replace("?", sbIn.toString());
                    sbSelection.append(replacement);
                } else {
                    sbSelection.append(PLACEHOLDER);
                }
                // AND goes between terms, so no trailing AND follows the last key.
                if (i < (keys.length - 1)) {
                    sbSelection.append(AND_SQL);
                }
            }
        }
        return sbSelection.toString();
    }

    /**
     * Returns values in the map's iteration order, which matches the key order used by
     * getSelectionKeys for the same, already trimmed, map.
     */
    protected Object[] getSelectionVals(Collection<Object> where) {
        return where.toArray(new Object[0]);
    }

}
