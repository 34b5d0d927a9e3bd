/*
 * Holds the name of each space token and the root name "space", which Space uses as its namespace
 * and in conflict messages.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.space

object SpaceNamespace {
    /**
     * These strings are the keys that Space.customTokens and Space.resolve match against.
     */
    const val SPACE_0 = "space0"
    const val SPACE_025 = "space025"
    const val SPACE_05 = "space05"
    const val SPACE_10 = "space10"
    const val SPACE_20 = "space20"
    const val SPACE_30 = "space30"
    const val SPACE_40 = "space40"
    const val SPACE_50 = "space50"
    const val SPACE_60 = "space60"
    const val SPACE_70 = "space70"
    const val SPACE_80 = "space80"
    const val SPACE_90 = "space90"
    const val SPACE_100 = "space100"
    const val SPACE_110 = "space110"
    const val SPACE_120 = "space120"
    const val SPACE_130 = "space130"
    const val SPACE_ROOT_NAMESPACE = "space"
}
