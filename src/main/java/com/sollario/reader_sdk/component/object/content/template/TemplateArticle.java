package com.sollario.reader_sdk.component.object.content.template;

/**
 * An article of a template edition, as the TemplateArticle table keeps it, known by its guid.
 */
public class TemplateArticle {

    private String articleGuid;

    public String getArticleGuid() {
        return articleGuid;
    }

    public void setArticleGuid(String articleGuid) {
        this.articleGuid = articleGuid;
    }
}
