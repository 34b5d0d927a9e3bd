/*
 * Declares a deprecated repository type for Edition items, adding nothing to Repository.
 */
package com.sylavel.newskit.data.repository.repositories

import com.news.screens.repository.Repository
import com.sylavel.newskit.data.api.model.Edition

@Deprecated("Since v0.19.12")
interface EditionRepository : Repository<Edition> {

}
