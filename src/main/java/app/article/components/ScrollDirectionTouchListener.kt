/*
 * Sorts a touch gesture into vertical or horizontal once it has moved past the system touch slop,
 * then calls the matching callback. On ACTION_DOWN it stops the parent from intercepting the
 * gesture. After the direction is decided, it keeps that block for vertical drags and lifts it for
 * horizontal ones, so the parent can take over sideways swipes. onTouch returns false, so the
 * view's own touch handling still runs.
 */
package app.article.components

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

class ScrollDirectionTouchListener(
    private val onVerticalScroll: () -> Unit,
    private val onHorizontalScroll: () -> Unit,
) : View.OnTouchListener {

    /**
     * These hold the position of the last ACTION_DOWN in view-local pixels and are the origin for
     * measuring drag distance.
     */
    private var startX = 0f
    private var startY = 0f
    /**
     * Once this is true, further moves in the same gesture are ignored, so at most one callback
     * fires per gesture until the next down.
     */
    private var directionDecided = false

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                directionDecided = false
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> if (!directionDecided) {
                val dx = event.x - startX
                val dy = event.y - startY
                if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    directionDecided = true
                    // A drag counts as vertical only when dy is more than 1.2 times dx. For
                    // example, dx=10 and dy=11 gives 11 > 12, which is false, so it counts as
                    // horizontal. Diagonal drags count as horizontal.
                    if (abs(dy) > abs(dx) * 1.2) {
                        view.parent.requestDisallowInterceptTouchEvent(true)
                        onVerticalScroll.invoke()
                    } else {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                        onHorizontalScroll.invoke()
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                view.parent.requestDisallowInterceptTouchEvent(false)
                // A gesture that never passed the slop is treated as a tap. performClick is called
                // here only when the view is not clickable.
                if (!directionDecided && !view.isClickable) {
                    view.performClick()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }
}
