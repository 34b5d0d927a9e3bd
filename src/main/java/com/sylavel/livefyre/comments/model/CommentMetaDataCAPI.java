/*
 * Serializable holder of three String values (article id, collection meta and site id), each null
 * until its setter is called, with no validation.
 */
package com.sylavel.livefyre.comments.model;

import java.io.Serializable;

public class CommentMetaDataCAPI implements Serializable {
    private String articleId;
    private String collectionMeta;


    public String getArticleId() {
        return articleId;
    }

    public String getCollectionMeta() {
        return collectionMeta;
    }

    /**
     * Although it is declared between the getters, its position in the source has no effect on
     * default serialization, which orders fields itself.
     */
    private String siteId;



    public String getSiteId() {
        return siteId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setCollectionMeta(String collectionMeta) {
        this.collectionMeta = collectionMeta;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }
}
