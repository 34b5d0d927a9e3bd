/*
 * Event asking for a menu section's sub menu to open or close.
 */
package com.news.metroreel.frame.menu

import com.news.screens.events.Event

data class MenuSectionExpandEvent(val parentSectionId: String, val isExpand: Boolean) : Event()
