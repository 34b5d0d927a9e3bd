/*
 * Holds one template page as plain mutable fields on top of BaseReaderPage's id. Articles come in
 * two lists: articles holds the stubs, each just an article guid, and fullArticles holds the
 * TemplateArticle objects resolved from them, which the class comment says the page DAO attaches
 * on read. Everything else is layout and behaviour data kept as given, with adverts and puzzles
 * left as raw JsonObject lists and whether the page opens a section held as a SectionEnum.
 */
package com.sollario.reader_sdk.component.object.content.template;

import com.google.gson.JsonObject;

import com.sollario.reader_sdk.component.object.content.BaseReaderPage;

import java.util.List;

/**
 * A page of a template edition: it keeps stubs of its articles, and the page DAO attaches the full
 * articles when the page is read.
 */
public class TemplatePage extends BaseReaderPage {

    /**
     * The page's own record of which articles it carries and in what order; Converters turns a
     * list of stubs into JSON text and back.
     */
    private List<TemplateArticleStub> articles;
    /**
     * If filled through TemplateArticleDao.getArticles, this follows the stubs' order but leaves
     * out guids with no stored article, so it can be shorter than articles and an index into one
     * need not match the other.
     */
    private List<TemplateArticle> fullArticles;

    /**
     * Leaves the id to whatever BaseReaderPage's no-argument constructor sets; the other
     * constructor passes it up.
     */
    public TemplatePage() {
    }

    public TemplatePage(String id) {
        super(id);
    }

    public List<TemplateArticleStub> getArticles() {
        return articles;
    }

    public void setArticles(List<TemplateArticleStub> articles) {
        this.articles = articles;
    }

    public List<TemplateArticle> getFullArticles() {
        return fullArticles;
    }

    public void setFullArticles(List<TemplateArticle> fullArticles) {
        this.fullArticles = fullArticles;
    }

    private String level;
    private String section;
    /**
     * A list of advert objects, unlike TemplateSection, which keeps its adverts as a single
     * JsonObject.
     */
    private List<JsonObject> adverts;
    private boolean fullPage;
    private int platformId;
    private String originalTemplateName;
    private String templateName;
    private String sectionColour;
    /**
     * Unset it reads 0, the same as an explicit 0.
     */
    private int orderBy;
    /**
     * A SectionEnum rather than a boolean, so it has a third state, null, when never set; it is
     * stored by enum name, and a stored name that is not TRUE or FALSE makes
     * Converters.fromStringToSectionEnum throw.
     */
    private SectionEnum isSectionPage;
    private List<JsonObject> puzzles;
    private List<String> hyperlinks;
    private String appendToUrl;
    private boolean external;
    private boolean interactive;
    private boolean disableDoubleTap;
    private boolean disableLoadInAdvance;
    private boolean pullout;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public List<JsonObject> getAdverts() {
        return adverts;
    }

    public void setAdverts(List<JsonObject> adverts) {
        this.adverts = adverts;
    }

    public boolean isFullPage() {
        return fullPage;
    }

    public void setFullPage(boolean fullPage) {
        this.fullPage = fullPage;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public String getOriginalTemplateName() {
        return originalTemplateName;
    }

    public void setOriginalTemplateName(String originalTemplateName) {
        this.originalTemplateName = originalTemplateName;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getSectionColour() {
        return sectionColour;
    }

    public void setSectionColour(String sectionColour) {
        this.sectionColour = sectionColour;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public SectionEnum getIsSectionPage() {
        return isSectionPage;
    }

    public void setIsSectionPage(SectionEnum isSectionPage) {
        this.isSectionPage = isSectionPage;
    }

    public List<JsonObject> getPuzzles() {
        return puzzles;
    }

    public void setPuzzles(List<JsonObject> puzzles) {
        this.puzzles = puzzles;
    }

    public List<String> getHyperlinks() {
        return hyperlinks;
    }

    public void setHyperlinks(List<String> hyperlinks) {
        this.hyperlinks = hyperlinks;
    }

    public String getAppendToUrl() {
        return appendToUrl;
    }

    public void setAppendToUrl(String appendToUrl) {
        this.appendToUrl = appendToUrl;
    }

    public boolean isExternal() {
        return external;
    }

    public void setExternal(boolean external) {
        this.external = external;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public boolean isDisableDoubleTap() {
        return disableDoubleTap;
    }

    public void setDisableDoubleTap(boolean disableDoubleTap) {
        this.disableDoubleTap = disableDoubleTap;
    }

    public boolean isDisableLoadInAdvance() {
        return disableLoadInAdvance;
    }

    public void setDisableLoadInAdvance(boolean disableLoadInAdvance) {
        this.disableLoadInAdvance = disableLoadInAdvance;
    }

    public boolean isPullout() {
        return pullout;
    }

    public void setPullout(boolean pullout) {
        this.pullout = pullout;
    }
}
