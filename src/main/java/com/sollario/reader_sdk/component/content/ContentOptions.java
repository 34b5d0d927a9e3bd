package com.sollario.reader_sdk.component.content;

/**
 * Options a piece of content was fetched with, kept beside a download so it can be fetched again
 * the same way.
 */
public class ContentOptions {

    /** The directory the fetched file is kept in; null for the default. */
    public String requestedPath;

    /** "network_only", "prefer_network", or anything else to serve what is stored first. */
    public String cacheStrategy;
    /** The page type of the edition asked for ("normal", "popup", "template"...). */
    public String pageType;
    /** A URL to fetch instead of the edition's own. */
    public String additionalUrl;
    /** The publication the content belongs to. */
    public String uniqueId;
    /** Milliseconds a request may take. */
    public int timeout;
    /** 0 for GET. */
    public int httpRequestMethod;
    /** The edition's last change as the caller knows it; 0 when unknown. */
    public long lastModified;
    /** When set, the edition fetched is stored with this bookmark flag. */
    public Boolean bookmarked;
    /** When set, the edition fetched is stored with this download flag. */
    public Boolean downloaded;

    public ContentOptions() {
    }

    /**
     * The fetch options of an image load.
     */
    public ContentOptions(com.sollario.reader_sdk.component.images.ImageOptions options) {
        requestedPath = options.requestedPath;
    }
}
