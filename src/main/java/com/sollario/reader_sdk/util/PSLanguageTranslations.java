package com.sollario.reader_sdk.util;

/**
 * Texts the app translates for the reader, replacing the reader's own string resources; a null or
 * empty text keeps the resource.
 */
public class PSLanguageTranslations {

    private static PSLanguageTranslations sInstance;

    /** "Page", before a page number. */
    public String page;
    /** "Article", before a popup article's number. */
    public String article;

    /**
     * The translations the app set; null when it set none.
     */
    public static synchronized PSLanguageTranslations getInstance() {
        return sInstance;
    }
}
