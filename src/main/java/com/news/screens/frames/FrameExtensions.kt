/*
 * Extensions over lists of accessibility items, matched by propertyName: bind runs the matching
 * applier on each item, and getAccessibilityItemBy returns the first match or null.
 */
package com.news.screens.frames

import com.news.screens.models.base.AccessibilityItem

fun List<AccessibilityItem>.bind(appliers: Map<String, (AccessibilityItem) -> Unit>) {
    for (accessibilityItem in this) {
        val accessibilitySpecificApplier = appliers[accessibilityItem.propertyName]

        // Items whose name has no applier are skipped.
        accessibilitySpecificApplier?.invoke(accessibilityItem)
    }
}

fun List<AccessibilityItem>.getAccessibilityItemBy(propertyName: String): AccessibilityItem? {
    for (accessibilityItem: AccessibilityItem in this) {
        if (accessibilityItem.propertyName == propertyName) {
            return accessibilityItem;
        }
    }
    return null
}
