package com.sollario.reader_sdk.component.object.db.dao;

import com.sollario.reader_sdk.component.object.content.template.TemplateArticle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The articles of template editions. The store returns them in table order; getArticles puts them
 * in the order of the guids asked for, leaving out guids with no stored article.
 */
public abstract class TemplateArticleDao implements BaseDao<TemplateArticle> {

    public abstract List<TemplateArticle> getAllArticlesUnordered();

    public abstract List<TemplateArticle> getArticlesUnordered(List<String> articleGuids);

    public List<TemplateArticle> getArticles(List<String> articleGuids) {
        Map<String, TemplateArticle> byGuid = new HashMap<>();
        for (TemplateArticle article : getArticlesUnordered(articleGuids)) {
            byGuid.put(article.getArticleGuid(), article);
        }
        List<TemplateArticle> articles = new ArrayList<>();
        for (String guid : articleGuids) {
            TemplateArticle article = byGuid.get(guid);
            if (article != null) {
                articles.add(article);
            }
        }
        return articles;
    }
}
