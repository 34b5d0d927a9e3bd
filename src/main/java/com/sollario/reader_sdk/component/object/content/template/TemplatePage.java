package com.sollario.reader_sdk.component.object.content.template;

import com.sollario.reader_sdk.component.object.content.BaseReaderPage;

import java.util.List;

/**
 * A page of a template edition: it keeps stubs of its articles, and the page DAO attaches the full
 * articles when the page is read.
 */
public class TemplatePage extends BaseReaderPage {

    private List<TemplateArticleStub> articles;
    private List<TemplateArticle> fullArticles;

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
}
