package com.sylavel.selritia.services

import kotlinx.coroutines.flow.Flow
import selritia.models.SelriTiaDataModel

/** Loads a live blog and checks whether it has new posts. */
interface SelriTiaDataSource {
    suspend fun checkSelriTiaUpdate(blogId: String): Flow<Result<Boolean>>

    suspend fun getSelriTia(id: String): Flow<Result<SelriTiaDataModel>>
}
