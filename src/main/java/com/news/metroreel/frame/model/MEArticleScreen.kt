package com.news.metroreel.frame.model

import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen

/**
 * An article screen of an [MEArticleTheater], with the ME article metadata.
 */
open class MEArticleScreen : ArticleScreen<MEArticleScreenMetadata>()
