package com.sylavel.api.content.model;

import com.google.gson.annotations.SerializedName;

/**
 * The fields that every kind of content carries.
 */
public abstract class AbstractContent implements Content {

    private String id;
    @SerializedName("content_type")
    private ContentType contentType;
    private String originalSource;
    private String originId;
    private String caption;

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
}
