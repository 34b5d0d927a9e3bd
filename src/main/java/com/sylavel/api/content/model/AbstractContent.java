/*
 * Base of the content models. It holds the id, type, source, caption, dates and author list that
 * AbstractContentDeserializationHelper fills, and it provides the getters that Content declares.
 * Subclasses set their own ContentType in their constructors through setContentType; the helper
 * may replace that with the type named in the JSON. Dates are kept as the strings the JSON gave,
 * not parsed.
 */
package com.sylavel.api.content.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The fields that every kind of content carries.
 */
public abstract class AbstractContent implements Content {

    private String id;
    /**
     * Gson maps the JSON key content_type to this field instead of the key contentType.
     */
    @SerializedName("content_type")
    private ContentType contentType;
    private String originalSource;
    private String originId;
    private String caption;
    private String dateUpdated;
    private String dateCustom;
    /**
     * Stays null until a JSON object with authors_profiles is read.
     */
    private List<AuthorProfile> authorsProfiles;

    /**
     * An author named on a piece of content, with the photo, dinkus and handle shown beside the
     * byline.
     */
    public static class AuthorProfile implements Serializable {
        /**
         * These fields have no setters; Gson sets them by reflection from the keys of each
         * authors_profiles entry, and a key the entry lacks leaves its field null.
         */
        private String id;
        private String name;
        private String photo;
        private String twitter;
        @SerializedName("dinkus_url")
        private String dinkusUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getTwitter() {
            return twitter;
        }

        public String getDinkusUrl() {
            return dinkusUrl;
        }
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public ContentType getContentType() {
        return contentType;
    }

    @Override
    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    @Override
    public String getOriginalSource() {
        return originalSource;
    }

    public void setOriginalSource(String originalSource) {
        this.originalSource = originalSource;
    }

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getDateUpdated() {
        return dateUpdated;
    }

    public void setDateUpdated(String dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public String getDateCustom() {
        return dateCustom;
    }

    public void setDateCustom(String dateCustom) {
        this.dateCustom = dateCustom;
    }

    public List<AuthorProfile> getAuthorsProfiles() {
        return authorsProfiles;
    }

    public void setAuthorsProfiles(List<AuthorProfile> authorsProfiles) {
        this.authorsProfiles = authorsProfiles;
    }
}
