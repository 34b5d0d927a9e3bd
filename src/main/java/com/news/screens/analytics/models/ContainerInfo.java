package com.news.screens.analytics.models;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

/**
 * What a container (screen) shows, for analytics: its type ("article", "collection"...), id and theater.
 */
public class ContainerInfo implements Serializable {
    public enum SourceInitiation {
        USER
    }

    public String type;
    public String id;
    public String theater;
    @Nullable public String title;
    @Nullable public String domain;
    @Nullable public String shareUrl;
    /** The screen's template, its publish date and its authors, as an article screen reports them. */
    @Nullable public String template;
    @Nullable public String publishDate;
    @Nullable public List<String> authors;
    public SourceInitiation sourceInitiation = SourceInitiation.USER;

    public ContainerInfo() {
    }

    public ContainerInfo(String type, String id, String theater) {
        this.type = type;
        this.id = id;
        this.theater = theater;
    }

    /**
     * Takes title, domain, share url and source initiation from {@code from}, when given.
     */
    public ContainerInfo(String type, String id, String theater, @Nullable ContainerInfo from) {
        this(type, id, theater);
        if (from != null) {
            title = from.title;
            domain = from.domain;
            shareUrl = from.shareUrl;
            template = from.template;
            publishDate = from.publishDate;
            authors = from.authors;
            sourceInitiation = from.sourceInitiation;
        }
    }

    public ContainerInfo(ContainerInfo from) {
        this(from.type, from.id, from.theater, from);
    }

    @Override
    public String toString() {
        return "ContainerInfo{type='" + type + "', id='" + id + "', theater='" + theater + "', title='" + title
                + "', domain='" + domain + "', sourceInitiation=" + sourceInitiation + "}";
    }
}
