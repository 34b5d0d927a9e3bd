/*
 * Sealed root type that FollowButtonVisible carries as its followState.
 */
package app.article.model2

sealed class FollowState
