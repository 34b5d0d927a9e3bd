/*
 * Turns each like-request result into a boolean for the callback: a Success passes its own value,
 * and any other result shows a short error toast through the controller's application and reports
 * false.
 */
package app.support

import android.widget.Toast
import api.ApiResult
import com.sylavel.heraldsun.R
import kotlinx.coroutines.flow.FlowCollector

class LikesStatusCollector(
    private val callback: (Boolean) -> Unit,
    private val controller: CommentsController
) : FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        callback(
            if (value is ApiResult.Success<Boolean>) {
                value.value
            } else {
                Toast.makeText(
                    controller.app,
                    controller.app.getString(R.string.video_likes_api_error_message),
                    Toast.LENGTH_SHORT
                ).show()
                false
            }
        )
    }
}
