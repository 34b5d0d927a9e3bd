/*
 * Sealed root for follow button states; FollowButtonVisible is one case of it.
 */
package app.article.model2

sealed class FollowButtonState
