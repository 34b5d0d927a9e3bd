package com.sollario.reader_sdk.component.object.db.dao;

import com.sollario.reader_sdk.component.downloads2.cache.CachedObject;

import java.util.List;

/** The files held in the reader's download cache, found by key, URL, hashed URL, etag or file name. */
public abstract class CacheDao implements BaseDao<CachedObject> {

    public abstract void deleteByKey(String key);

    public abstract void deleteByFilename(String filename);

    public abstract List<CachedObject> getAllCachedObjects();

    public abstract CachedObject getCachedObjectByUrl(String url);

    public abstract CachedObject getCachedObjectByKey(String key);

    public abstract CachedObject getCachedObjectByHashedUrl(String hashedUrl);

    public abstract CachedObject getCachedObjectByEtag(String etag);

    public abstract CachedObject getCachedObjectByFilename(String filename);

    public abstract int getCachedObjectCount(List<String> keys);
}
