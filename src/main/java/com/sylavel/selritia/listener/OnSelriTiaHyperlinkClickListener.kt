/*
 * Callback contract that receives a clicked hyperlink's url along with a capiId string.
 */
package com.sylavel.selritia.listener

interface OnSelriTiaHyperlinkClickListener {
    fun onHyperlinkArticleClickListener(capiId: String, url: String)
}
