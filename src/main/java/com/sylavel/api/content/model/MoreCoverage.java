/*
 * Carries a related story's id, link, thumbnail and title; having no setters or constructor, the
 * fields stay null unless a reflective reader such as Gson fills them.
 */
package com.sylavel.api.content.model;

import java.io.Serializable;

/**
 * A link to another story on the same subject.
 */
public class MoreCoverage implements Serializable {
    private String id;
    private String link;
    private String thumbnail;
    private String title;

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }
}
