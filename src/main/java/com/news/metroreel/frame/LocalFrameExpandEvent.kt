/*
 * Event that carries a frame's expanded or collapsed state as a boolean flag.
 */
package com.news.metroreel.frame

import com.news.screens.events.Event

data class LocalFrameExpandEvent(val isExpanded: Boolean) : Event()
