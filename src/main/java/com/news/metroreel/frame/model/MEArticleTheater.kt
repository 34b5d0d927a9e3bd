/*
 * Article theater typed to MEArticleScreen and MEArticleTheaterMetadata, with a registry entry for
 * looking it up by label.
 */
package com.news.metroreel.frame.model

import com.news.screens.models.base.Theater
import com.news.screens.util.TypeRegistry
import com.sylavel.newskit.data.screens.newskit.theater.BaseArticleTheater

open class MEArticleTheater : BaseArticleTheater<MEArticleScreen, MEArticleTheaterMetadata>() {
    /**
     * A TypeRegistry can use this singleton to map the "article" label to MEArticleTheater.
     */
    object MEArticleTheaterEntry : TypeRegistry.Entry<Theater<*, *>> {
        override fun getLabel() = "article"
        override fun getType() = MEArticleTheater::class.java
    }
}
