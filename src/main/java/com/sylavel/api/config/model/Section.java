package com.sylavel.api.config.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A section of the site map, with its sub-sections.
 */
public class Section implements Serializable {

    public String id;
    public String title;
    public String icon;
    public String slug;
    public String url;
    public String parent;
    public String path;
    public String endpoint;
    private String domain;

    @SerializedName("article_limit")
    public Integer articleLimit;
    @SerializedName("position_above")
    public String positionAbove;
    @SerializedName("position_below")
    public String positionBelow;
    public Integer order;

    @SerializedName("is_premium")
    public boolean isPremium;
    @SerializedName("package_name")
    public String packageName;
    @SerializedName("show_only_for_subscribers")
    public boolean showOnlyForSubscribers;
    @SerializedName("show_logged_in_only")
    public boolean showLoggedInOnly;
    public boolean locked;

    @SerializedName("sub_sections")
    public List<Section> subSections;
    @SerializedName("sitemap_content_type")
    public SitemapContentType sitemapContentType = new SitemapContentType();

    public Section() {
    }

    public Section(String title, String slug, boolean locked) {
        this.title = title;
        this.slug = slug;
        this.locked = locked;
    }

    public String getDomain() {
        return domain;
    }

    /**
     * What a site-map entry holds: its type and the value that goes with it (e.g. an author id).
     */
    public static class SitemapContentType implements Serializable {
        public String type;
        public String value;
    }
}
