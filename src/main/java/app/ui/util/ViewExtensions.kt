package app.ui.util

import android.view.View
import android.widget.TextView
import g.a_2

fun TextView.setDrawableWithPadding(drawableRes: Int, paddingRes: Int) {
    setCompoundDrawablesWithIntrinsicBounds(a_2.b(context, drawableRes), null, null, null)
    compoundDrawablePadding = resources.getDimensionPixelSize(paddingRes)
}

fun View.setVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}
