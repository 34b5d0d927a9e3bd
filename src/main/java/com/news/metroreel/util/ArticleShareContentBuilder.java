package com.news.metroreel.util;

import android.content.Context;

import com.news.screens.analytics.models.ContainerInfo;
import com.sylavel.newskit.ui.ArticleShareContent;

/*
* Builds a com.sylavel.newskit.ui.ArticleShareContent instance from the given
* text and thumbnail url, to be used as shareable content in fragments.
* */

public class ArticleShareContentBuilder {

    /**
     * Created once in the constructor. Every getArticleShareContent call returns this same object.
     */
    private ArticleShareContent shareContent;

    /**
     * The text and thumbnail URL go straight to ArticleShareContent.Builder along with the given
     * context and container info.
     */
    public ArticleShareContentBuilder(Context context, ContainerInfo containerInfo, String text, String url) {
        shareContent = new ArticleShareContent.Builder(context, containerInfo)
                .setText(text)
                .setThumbnailUrl(url)
                .create();
    }

    public ArticleShareContent getArticleShareContent(){
        return shareContent;
    }
}
