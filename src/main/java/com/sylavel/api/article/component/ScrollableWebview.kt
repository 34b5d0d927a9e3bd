/*
 * A WebView that claims touch gestures from its ancestors when a touch starts and hands them back
 * when the page over-scrolls. On ACTION_DOWN it asks every parent up the chain not to intercept,
 * so enclosing scroll containers let the page scroll. Once the page hits an edge, onOverScrolled
 * lifts that request so the outer container can take over.
 */
package com.sylavel.api.article.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class ScrollableWebview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {
    var scrollable: Boolean = false
    protected fun setParentDisallowIntercept(disallow: Boolean) {
        var p = parent
        while (p != null) {
            p.requestDisallowInterceptTouchEvent(disallow)
            p = p.parent
        }
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        setParentDisallowIntercept(false)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            setParentDisallowIntercept(true)
        }
        return super.onTouchEvent(event)
    }
}
