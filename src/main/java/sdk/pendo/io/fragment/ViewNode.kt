/*
 * Tree node that holds its view only weakly, so it never keeps the view alive, plus child nodes
 * appended by addChild.
 */
package sdk.pendo.io.fragment

import android.view.View
import java.lang.ref.WeakReference

internal class ViewNode() {
    constructor(view: View): this() {
        viewRef = WeakReference(view)
    }

    private var viewRef: WeakReference<Any?> = WeakReference(null)
    val children: ArrayList<ViewNode> = ArrayList()

    fun addChild(child: ViewNode) {
        children.add(child)
    }

    /**
     * Returns null once the view has been garbage collected, or when the node was built without a
     * view.
     */
    fun getView(): View? {
        var view = viewRef.get()
        if (view is View) {
            return view
        }
        return null
    }
}
