/*
 * Supplies view holders for the expandable frame. Each holder's root is a vertical LinearLayout
 * that takes every touch itself and passes it to a gesture detector. On a confirmed single tap,
 * the layout walks its own view tree depth-first. It fires performClick on the first view under
 * the tap point whose click is reported as handled.
 */
package com.news.metroreel.frame

import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.get

import com.news.metroreel.util.contains
import com.sylavel.newskit.data.api.model.ExpandableFrameParams
import com.sylavel.newskit.frame.ExpandableFrame

class MEExpandableFrame(context: Context,
                        params: ExpandableFrameParams) : ExpandableFrame(context, params) {

    class ViewHolderFactory : ExpandableFrame.ViewHolderFactory() {
        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ExpandableFrame.ViewHolder {
            val context = parent.context
            // Intercepts all touches and routes single taps to the deepest clickable view under the touch point
            val layout: LinearLayout = object : LinearLayout(context) {
                init {
                    orientation = VERTICAL
                }

                private val gestureDetector = GestureDetector(getContext(), object : GestureDetector.SimpleOnGestureListener() {

                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        // Going through the first child's parent resolves back to this same
                        // layout, so at least one child must be present when a tap arrives.
                        val layout: LinearLayout = getChildAt(0).parent as LinearLayout
                        return if (recursiveConsumeOnClickEvent(layout, e.rawX.toInt(), e.rawY.toInt())) true else super.onSingleTapConfirmed(e)
                    }
                })

                // Children are tried in index order, and the loop stops at the first one that
                // consumes the tap. A group clicks itself only when no child did, so a tap over a
                // button with a listener inside a clickable row clicks the button, not the row.
                private fun recursiveConsumeOnClickEvent(view: View, x: Int, y: Int): Boolean {
                    var consumed = false
                    if (view.contains(x, y)) {
                        if (view is ViewGroup) {
                            for (i in 0 until view.childCount) {
                                if (!consumed) {
                                    consumed = recursiveConsumeOnClickEvent(view[i], x, y)
                                } else {
                                    break
                                }
                            }
                            if (!consumed) {
                                consumed = view.performClick()
                            }
                        } else {
                            consumed = view.performClick()
                        }
                    }
                    return consumed
                }

                override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                    gestureDetector.onTouchEvent(ev)
                    // The event is always reported as handled and never dispatched to the
                    // children, so they get clicks only through the tap walk above.
                    return true
                }
            }
            return ExpandableFrame.ViewHolder(layout)
        }

    }
}
