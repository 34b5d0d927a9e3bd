/*
 * Adds a quote's text style and an optional divider to FrameParams. The copy constructor builds
 * new Text and Divider objects from the source's. Equality compares both fields plus the
 * FrameParams part.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import java.util.Objects

/**
 * Params for blockQuoteFrameset type.
 */
open class BlockQuoteFrameParams : FrameParams {
  var blockquote: Text? = null
  var divider: Divider? = null

  constructor() : super()

  constructor(from: BlockQuoteFrameParams) : super(from) {
    blockquote = from.blockquote?.let { Text(it) }
    divider = from.divider?.let { Divider(it) }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BlockQuoteFrameParams) return false
    if (!super.equals(other)) return false

    if (blockquote != other.blockquote) return false
    if (divider != other.divider) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // Mixes in the parent hash as the other frame params do: 31 times the FrameParams hash, plus
    // Objects.hash of blockquote and divider.
    result = 31 * result + Objects.hash(blockquote, divider)
    return result
  }
}
