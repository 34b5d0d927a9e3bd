/*
 * Pairs a horizontal scroll view with an X and a Y scroll offset.
 */
package app.news

import android.widget.HorizontalScrollView

class ScrollViewState(val view: HorizontalScrollView, val offsetX: Int, val offsetY: Int)
