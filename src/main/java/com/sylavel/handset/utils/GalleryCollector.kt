package com.sylavel.handset.utils

import content.toGalleries
import app.network3.ApiResult
import com.nlm.fapi.model.collections.GalleryApiResponse
import kotlinx.coroutines.flow.FlowCollector
import model.Gallery
import retrofit2.Response

/**
 * Every non-success result emits an empty list. A success emits nothing when the body or its
 * collection is null.
 */
internal class GalleryCollector(private val collector: FlowCollector<List<Gallery>>): FlowCollector<ApiResult> {
    override suspend fun emit(value: ApiResult) {
        if (value is ApiResult.Success) {
            ((value.value as Response<*>).body() as GalleryApiResponse?)?.let {
                it.collection?.let { collector.emit(it.toGalleries()) }
            }
        } else {
            collector.emit(emptyList())
        }
    }
}
