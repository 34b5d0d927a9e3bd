package com.sollario.reader_sdk.component.downloads2.cache;

import java.util.List;
import java.util.Map;

/**
 * A downloaded file the reader keeps in its cache, as the CachedObject table keeps it: where it
 * lies, the URL it came from and the HTTP caching data (etag, dates, time to live, headers) that
 * say when it must be fetched again.
 */
public class CachedObject {

    public String etag;
    public long serverDate;
    public long lastModified;
    public long ttl;
    public long softTtl;
    public Map<String, String> responseHeaders;
    /** Every response header as one "Name: value" line, repeated names included. */
    public List<String> allResponseHeaders;

    /** The entry's bytes once read; null until then. */
    public byte[] data;

    private String dirPath;
    private String filename;
    private long downloadId;
    private String key;
    private String type;
    private String url;
    private String hashedUrl;
    private boolean isFromCache;
    private boolean isFromZip;

    public String getDirPath() {
        return dirPath;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHashedUrl() {
        return hashedUrl;
    }

    public void setHashedUrl(String hashedUrl) {
        this.hashedUrl = hashedUrl;
    }

    public boolean isFromCache() {
        return isFromCache;
    }

    public void setIsFromCache(boolean isFromCache) {
        this.isFromCache = isFromCache;
    }

    public boolean isFromZip() {
        return isFromZip;
    }

    public void setIsFromZip(boolean isFromZip) {
        this.isFromZip = isFromZip;
    }

    /**
     * ttl is the time (ms since epoch) the entry stops being fresh.
     */
    public boolean isExpired() {
        return ttl < System.currentTimeMillis();
    }
}
