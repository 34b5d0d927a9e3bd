package designsystem.components

/** The destination a bottom navigation badge belongs to: one of the bar's destinations, matched by route. */
typealias TargetDestination = NavDestination
