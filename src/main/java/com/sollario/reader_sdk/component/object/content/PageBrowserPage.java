package com.sollario.reader_sdk.component.object.content;

/**
 * One item of the page browser (the carousel of page thumbnails or popup articles): the image to
 * show, the page's names, and its commenting state.
 */
public class PageBrowserPage {

    public String id;
    /** The thumbnail image. */
    public String url;
    /** The headline of a popup article. */
    public String name;
    public String displayName;
    public boolean isEncrypted;
    /** When the page last changed, in milliseconds; its URL carries it as the "lm" parameter. */
    public long lastModified;
    public boolean commentingEnabled;
    public String commentArticleId;
}
