/*
 * Base for actions that fetch data and then rewrite a frame list with it. Subclasses supply the
 * key, arguments, update source and transform.
 */
package com.sylavel.newskit.comments.frames

import com.news.screens.models.base.FrameParams
import com.news.screens.ui.container.Container
import timber.log.Timber

abstract class CommentsAction<PARAMS, ARGUMENTS, UPDATE_RESULT>(val params: PARAMS) {

    abstract fun execute()
    abstract val actionKey: String
    abstract val arguments: ARGUMENTS
    abstract fun transform(currentList: List<FrameParams>, result: UPDATE_RESULT): List<FrameParams>
    abstract fun updateSource(): Container.UpdateSource<UPDATE_RESULT>
    /**
     * By default a failure is only logged through Timber, and subclasses may override this to show
     * errors instead.
     */
    open fun error(exception: Exception) {
        Timber.e(exception)
    }
}
