package com.sollario.reader_sdk.component.object.content.template;

/**
 * A template page's reference to one of its articles, by the article's guid; the full article is
 * kept in the TemplateArticle table.
 */
public class TemplateArticleStub {

    private String articleGuid;

    public String getArticleGuid() {
        return articleGuid;
    }

    public void setArticleGuid(String articleGuid) {
        this.articleGuid = articleGuid;
    }
}
