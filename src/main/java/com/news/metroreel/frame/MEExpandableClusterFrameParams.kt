/*
 * Immutable model for an expandable list frame: an optional title, a list of highlights (each with
 * a title, a date and an optional train-line decoration), expand and collapse labels, a visible
 * item count and an optional margin for the items.
 */
package com.news.metroreel.frame

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Margin
import com.news.screens.models.styles.Text

import java.io.Serializable

data class MEExpandableClusterFrameParams(val title: Text?,
                                          val items: List<Highlight>,
                                          val expandButton: ExpandCollapseText,
                                          val visibleItemCount: Int = 0,
                                          val itemsMargin: Margin?) : FrameParams() {

    data class Highlight(val title: Text, val date: Text, val trainline: TrainLine?) : Serializable

    data class TrainLine(val lineColor: String, val dotColor: String?, val lineWidth: Int) : Serializable

    data class ExpandCollapseText(val expandText: Text?, val collapseText: Text?) : Serializable
}
