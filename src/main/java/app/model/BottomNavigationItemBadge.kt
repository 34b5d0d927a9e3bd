/*
 * Holds a TargetDestination and a nullable unread message string for one badge.
 */
package app.model

import designsystem.components.TargetDestination

data class BottomNavigationItemBadge(
    val targetDestination: TargetDestination,
    val unreadMessage: String?
)
