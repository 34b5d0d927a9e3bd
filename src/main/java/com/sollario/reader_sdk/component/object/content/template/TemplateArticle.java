/*
 * Holds one template article as plain mutable fields with a getter and setter each; nothing is
 * validated, derived or copied. articleGuid is the identity other code goes by:
 * TemplateArticleStub points at it, and TemplateArticleDao.getArticles keys its lookup map on it
 * to put fetched articles in the requested order. Media and other structured parts stay as Gson
 * JsonObject lists, and dates stay as the strings they were given.
 */
package com.sollario.reader_sdk.component.object.content.template;

import com.google.gson.JsonObject;
import java.util.List;

/**
 * An article of a template edition, as the TemplateArticle table keeps it, known by its guid.
 */
public class TemplateArticle {

    /**
     * The key getArticles matches on; if two fetched articles share a guid, the HashMap there
     * keeps whichever comes later in the unordered result, and an article whose guid is never
     * asked for is dropped.
     */
    private String articleGuid;

    public String getArticleGuid() {
        return articleGuid;
    }

    public void setArticleGuid(String articleGuid) {
        this.articleGuid = articleGuid;
    }

    private String byline;
    /**
     * Images and videos are raw JsonObjects with no schema checked here; Converters has a JSON
     * text round trip for List<JsonObject>, where a null list stays null and an empty one becomes
     * "[]".
     */
    private List<JsonObject> images;
    private List<JsonObject> videos;
    private String headline;
    private String uniqueId;
    private String shareLink;
    /**
     * Kept as the text given; nothing here parses or checks it, and the same holds for
     * publishDatetime.
     */
    private String dateCreated;
    private String description;
    private String subHeadline;
    private String label;
    private String shortHeadline;
    private String articleTemplate;
    private String textDescription;
    private String descriptionNoScript;
    /**
     * Only a string; nothing here checks that it names a stored TemplateEdition.
     */
    private String editionGuid;
    private String sectionColour;
    /**
     * Left unset it reads 0, which cannot be told apart from an explicit 0.
     */
    private int orderInSection;
    private String publishDatetime;
    private String author;
    private String authoremail;
    /**
     * False when never set.
     */
    private boolean dropcapsDisabled;
    private String sectionName;

    public String getByline() {
        return byline;
    }

    public void setByline(String byline) {
        this.byline = byline;
    }

    /**
     * Returns the held list itself, so a caller that changes it changes this article.
     */
    public List<JsonObject> getImages() {
        return images;
    }

    public void setImages(List<JsonObject> images) {
        this.images = images;
    }

    public List<JsonObject> getVideos() {
        return videos;
    }

    public void setVideos(List<JsonObject> videos) {
        this.videos = videos;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubHeadline() {
        return subHeadline;
    }

    public void setSubHeadline(String subHeadline) {
        this.subHeadline = subHeadline;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getShortHeadline() {
        return shortHeadline;
    }

    public void setShortHeadline(String shortHeadline) {
        this.shortHeadline = shortHeadline;
    }

    public String getArticleTemplate() {
        return articleTemplate;
    }

    public void setArticleTemplate(String articleTemplate) {
        this.articleTemplate = articleTemplate;
    }

    public String getTextDescription() {
        return textDescription;
    }

    public void setTextDescription(String textDescription) {
        this.textDescription = textDescription;
    }

    public String getDescriptionNoScript() {
        return descriptionNoScript;
    }

    public void setDescriptionNoScript(String descriptionNoScript) {
        this.descriptionNoScript = descriptionNoScript;
    }

    public String getEditionGuid() {
        return editionGuid;
    }

    public void setEditionGuid(String editionGuid) {
        this.editionGuid = editionGuid;
    }

    public String getSectionColour() {
        return sectionColour;
    }

    public void setSectionColour(String sectionColour) {
        this.sectionColour = sectionColour;
    }

    public int getOrderInSection() {
        return orderInSection;
    }

    public void setOrderInSection(int orderInSection) {
        this.orderInSection = orderInSection;
    }

    public String getPublishDatetime() {
        return publishDatetime;
    }

    public void setPublishDatetime(String publishDatetime) {
        this.publishDatetime = publishDatetime;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthoremail() {
        return authoremail;
    }

    public void setAuthoremail(String authoremail) {
        this.authoremail = authoremail;
    }

    public boolean isDropcapsDisabled() {
        return dropcapsDisabled;
    }

    public void setDropcapsDisabled(boolean dropcapsDisabled) {
        this.dropcapsDisabled = dropcapsDisabled;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
