/*
 * Lists the content kinds the model knows; getInstance maps a name string back to one of them.
 */
package com.sylavel.api.content.model;

public enum ContentType {
    NEWS_STORY,
    IMAGE,
    VIDEO,
    IMAGE_GALLERY,
    COLLECTION,
    PROMO,
    IFRAME,
    BLOB,
    UNCLASSIFIED,
    COMPONENT,
    CATEGORY,
    AUTHOR,
    HTML,
    AD,
    CUSTOM,
    ANIMATION,
    RECIPE,
    OTHER;

    /**
     * Matches each constant's name exactly and case-sensitively, so "video" or null returns null
     * where valueOf would throw.
     */
    public static ContentType getInstance(String type) {

        for(ContentType t : ContentType.values()) {
            if(t.toString().equals(type)) {
                return t;
            }
        }
        return null;

    }
}
