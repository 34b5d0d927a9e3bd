package commentlist

import com.sylavel.coraltalk.model.Comment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The comments a screen state hands to its list; the screen collects it. */
typealias CommentList = StateFlow<List<Comment>>

fun List<Comment>.toCommentList(): CommentList = MutableStateFlow(this)
