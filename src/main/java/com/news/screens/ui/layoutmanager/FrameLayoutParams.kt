package com.news.screens.ui.layoutmanager

import androidx.recyclerview.widget.RecyclerView

/**
 * Layout params of a frame's view in a container.
 */
open class FrameLayoutParams(width: Int, height: Int) : RecyclerView.LayoutParams(width, height)
