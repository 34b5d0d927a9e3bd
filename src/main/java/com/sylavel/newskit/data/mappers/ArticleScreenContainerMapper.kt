/*
 * Extends the base container mapping for article screens so the resulting container also carries
 * the screen's background colour settings.
 */
package com.sylavel.newskit.data.mappers

import com.news.screens.models.base.App
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.Theater
import com.news.screens.ui.transform.ContainerMapper
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen

open class ArticleScreenContainerMapper : ContainerMapper<ArticleScreen<*>>() {

    override fun map(screen: ArticleScreen<*>, theater: Theater<*, *>?, app: App<*>?): ContainerParams {
        return super.map(screen, theater, app).apply {

            // Both values come only from the screen's own metadata, and a null metadata sets them
            // to null over whatever the base mapping produced.
            backgroundColor = screen.metadata?.backgroundColor
            backgroundColorID = screen.metadata?.backgroundColorID
        }
    }
}
