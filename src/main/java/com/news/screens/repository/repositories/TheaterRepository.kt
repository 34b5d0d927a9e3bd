package com.news.screens.repository.repositories

import com.news.screens.models.base.Theater
import com.news.screens.repository.Repository

/**
 * Repository for theaters, both type arguments left open as star projections.
 */
interface TheaterRepository : Repository<Theater<*, *>>
