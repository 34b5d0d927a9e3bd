/*
 * Follow button state for when the button is shown, wrapping a FollowState. Equality and hash
 * delegate to that FollowState, so two instances match when their states are equal.
 */
package app.article.model2

class FollowButtonVisible(
    val followState: FollowState
) : FollowButtonState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FollowButtonVisible) return false

        if (followState != other.followState) return false

        return true
    }

    override fun hashCode(): Int {
        return followState.hashCode()
    }

    override fun toString(): String {
        return "FollowButtonVisible(followState=$followState)"
    }
}
