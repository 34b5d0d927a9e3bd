/*
 * Small View helpers for a start-side icon with spacing and for toggling visibility.
 */
package app.ui.util

import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources

fun TextView.setDrawableWithPadding(drawableRes: Int, paddingRes: Int) {
    setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, drawableRes), null, null, null)
    compoundDrawablePadding = resources.getDimensionPixelSize(paddingRes)
}

fun View.setVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}
