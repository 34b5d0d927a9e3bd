/*
 * Repository contract for the media catalog, adding a suspend load that may yield null.
 */
package com.sylavel.newskit.data.repository.repositories

import com.news.screens.repository.Repository
import com.sylavel.newskit.data.api.model.MediaCatalog

interface GoogleRemoteMediaRepository : Repository<MediaCatalog> {
    suspend fun loadData(): MediaCatalog?
}
