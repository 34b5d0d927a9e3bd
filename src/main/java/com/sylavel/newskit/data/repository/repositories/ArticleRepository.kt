/*
 * Declares a deprecated repository type for Article items, adding nothing to Repository.
 */
package com.sylavel.newskit.data.repository.repositories

import com.news.screens.repository.Repository
import com.sylavel.newskit.data.api.model.Article

@Deprecated("Since v0.19.12")
interface ArticleRepository : Repository<Article> {

}
