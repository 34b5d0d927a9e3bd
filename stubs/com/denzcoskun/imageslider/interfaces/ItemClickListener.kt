// Stand-in for denzcoskun's ImageSlideshow (com.denzcoskun.imageslider, not served by any registry): taps on a
// slide.
package com.denzcoskun.imageslider.interfaces

interface ItemClickListener {
    fun onItemSelected(position: Int)
    fun doubleClick(position: Int)
}
