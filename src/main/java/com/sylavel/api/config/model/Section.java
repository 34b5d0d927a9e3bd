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

    public String image;
    public String route;
    /**
     * For the reader's local section: the suburb, as a slug ("box-hill").
     */
    public String suburb;
    @SerializedName("author_id")
    public String authorId;
    /**
     * Where the section stands in the list it is shown in.
     */
    public int position;
    public boolean primary;
    /**
     * Scripts the web view runs on this section's pages.
     */
    @SerializedName("js_items")
    public List<JSItem> jsItems;
    @SerializedName("is_author")
    private boolean isAuthor;
    private boolean myLocalSection;

    public Section() {
    }

    public Section(String slug) {
        this.slug = slug;
    }

    public Section(String title, String slug, boolean primary) {
        this.title = title;
        this.slug = slug;
        this.primary = primary;
    }

    public Section(String title, String route, String domain) {
        this.title = title;
        this.route = route;
        this.slug = route;
        this.domain = domain;
    }

    public Section(String title, String slug, int order, String domain, boolean isAuthor) {
        this.title = title;
        this.slug = slug;
        this.order = order;
        this.domain = domain;
        this.isAuthor = isAuthor;
    }

    public boolean isAuthor() {
        return isAuthor;
    }

    public void setAuthor(boolean isAuthor) {
        this.isAuthor = isAuthor;
    }

    public boolean isMyLocalSection() {
        return myLocalSection;
    }

    public String getSuburb() {
        return suburb;
    }

    public void setMyLocalSection(boolean myLocalSection) {
        this.myLocalSection = myLocalSection;
    }

    /**
     * A site-map entry that stands for an author; its value is the author's id.
     */
    public boolean isSitemapContentAuthor() {
        return sitemapContentType != null && "author".equals(sitemapContentType.type);
    }

    /**
     * A heading of the drawer menu: a site-map entry of type "title".
     */
    public boolean isTitleItem() {
        return sitemapContentType != null && "title".equals(sitemapContentType.type);
    }

    /**
     * A link to another app, named by its package.
     */
    public boolean isAppItem() {
        return packageName != null && !packageName.isEmpty();
    }

    /**
     * A section of the site itself: neither a heading nor an app link.
     */
    public boolean isSectionItem() {
        return !isTitleItem() && !isAppItem();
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

    /**
     * A script a section's web page is given: JWT hands it the reader's id token.
     */
    public enum JSItem {
        JWT
    }
}
