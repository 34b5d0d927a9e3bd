/*
 * Serializable holder of six String attachment properties, each null until set, with plain getters
 * and setters and no validation.
 */
package com.sylavel.livefyre.comments.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared. Adding, removing or renaming a field changes the computed one,
 * and previously serialized instances then fail to deserialize.
 */
public class Attachments implements Serializable {
    /**
     * The accessor names copy the field spellings exactly, including the upper-case HTML and the
     * underscores.
     */
    private String HTML;
    private String link;
    private String provider_name;
    private String thumbnail_url;
    private String type;
    private String url;

    public String getHTML() {
        return HTML;
    }

    public String getLink() {
        return link;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setHTML(String HTML) {
        this.HTML = HTML;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setProvider_name(String provider_name) {
        this.provider_name = provider_name;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
