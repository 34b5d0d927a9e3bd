package app.article.model2

/** No follow button: the reader is not premium or the preferences are not loaded. */
object FollowButtonGone : FollowButtonState()
