package app.article.model2

/** Not followed yet; a tap follows. */
object FollowEnabled : FollowState()

/** A follow request is on its way; the button waits. */
object FollowDisabled : FollowState()

/** Followed; a tap unfollows. */
object UnfollowEnabled : FollowState()

/** An unfollow request is on its way; the button waits. */
object UnfollowDisabled : FollowState()
