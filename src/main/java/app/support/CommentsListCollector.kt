/*
 * Passes each emitted result's list to the callback, substituting an empty list for any result
 * that isn't a Success.
 */
package app.support

import api.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class CommentsListCollector(
    private val callback: (List<Any>) -> Unit
) : FlowCollector<ApiResult<List<Any>>> {
    override suspend fun emit(value: ApiResult<List<Any>>) {
        callback((value as? ApiResult.Success<List<Any>>)?.value ?: emptyList())
    }
}
