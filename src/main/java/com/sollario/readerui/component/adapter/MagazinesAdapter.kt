/*
 * Supplies the magazine list with a thumbnail height, read from a dimension resource as a pixel
 * string, and an item layout per view type, leaving the rest of the row work to the newsstand base
 * adapter.
 */
package com.sollario.readerui.component.adapter

import android.view.View

import com.sollario.reader_sdk.ReaderManagerInstance
import com.sollario.readerui.R

class MagazinesAdapter(
    clickListener: View.OnClickListener,
    blockedClickListener: View.OnClickListener
) : BasicNewsstandAdapter(clickListener, blockedClickListener) {

    override fun getImageHeight(): String {
        return ReaderManagerInstance.getInstance().applicationContext.resources.getDimensionPixelSize(
            R.dimen.ps_urls_thumbnails_magazines_imageHeight
        ).toString()
    }

    override fun getLayout(viewType: Int): Int {
        // Type 1 maps to the magazine item, 2 to its loading layout, and any other value to a
        // plain text row.
        return when (viewType) {
            1 -> R.layout.ps_item_magazine
            2 -> R.layout.ps_item_magazine_loading
            else -> R.layout.view_simple_text
        }
    }
}
