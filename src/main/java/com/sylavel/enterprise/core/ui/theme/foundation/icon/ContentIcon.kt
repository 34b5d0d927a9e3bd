/*
 * Groups the content icons into one data class whose constructor defaults pair each icon's key
 * with a style built from a filled and an outline drawable. Every key is composed in the companion
 * object from the shared "icon.content" prefix, which is also the default namespace reported
 * through Namespace. As a data class, it lets a theme call copy to replace one token while the
 * rest keep their defaults.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.icon

import com.sylavel.enterprise.core.ui.theme.R
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.iconStyle
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

/**
 * Each default passes the filled resource first and the outline resource second to iconStyle; keep
 * that order when adding an entry, and add a matching key constant below so the new token's key
 * carries the same prefix.
 */
data class ContentIcon(
  override val namespace: String = BASE,
  val ai: IconToken = IconToken(
    AI,
    iconStyle(
      R.drawable.ic_content_ai_filled,
      R.drawable.ic_content_ai_outline
    )
  ),
  val allNews: IconToken = IconToken(
    ALL_NEWS,
    iconStyle(
      R.drawable.ic_content_all_news_filled,
      R.drawable.ic_content_all_news_outline
    )
  ),
  val today: IconToken = IconToken(
    TODAY,
    iconStyle(
      R.drawable.ic_content_today_filled,
      R.drawable.ic_content_today_outline
    )
  ),
  val forYou: IconToken = IconToken(
    FOR_YOU,
    iconStyle(
      R.drawable.ic_content_for_you_filled,
      R.drawable.ic_content_for_you_outline
    )
  ),
  val book: IconToken = IconToken(
    BOOK,
    iconStyle(
      R.drawable.ic_content_book_filled,
      R.drawable.ic_content_book_outline
    )
  ),
  val quoteOpen: IconToken = IconToken(
    QUOTE_OPEN,
    iconStyle(
      R.drawable.ic_content_quote_reverse_filled,
      R.drawable.ic_content_quote_reverse_outline
    )
  ),
  val quoteClosed: IconToken = IconToken(
    QUOTE_CLOSE,
    iconStyle(
      R.drawable.ic_content_quote_filled,
      R.drawable.ic_content_quote_outline
    )
  ),
  val gallery: IconToken = IconToken(
    GALLERY,
    iconStyle(
      R.drawable.ic_content_gallery_filled,
      R.drawable.ic_content_gallery_outline
    )
  ),
  val bullet: IconToken = IconToken(
    BULLET,
    iconStyle(
      R.drawable.ic_content_bullet_filled,
      R.drawable.ic_content_bullet_outline
    )
  ),
  val radio: IconToken = IconToken(
    RADIO,
    iconStyle(
      R.drawable.ic_content_radio_filled,
      R.drawable.ic_content_radio_outline
    )
  ),
  val clock: IconToken = IconToken(
    CLOCK,
    iconStyle(
      R.drawable.ic_content_clock_filled,
      R.drawable.ic_content_clock_outline
    )
  ),
  val comments: IconToken = IconToken(
    COMMENTS,
    iconStyle(
      R.drawable.ic_content_comments_filled,
      R.drawable.ic_content_comments_outline
    )
  ),
  val stack: IconToken = IconToken(
    STACK,
    iconStyle(
      R.drawable.ic_content_stack_filled,
      R.drawable.ic_content_stack_outline
    )
  )
) : Namespace {
  // These are compile-time string constants, so the constructor defaults above can use them; for
  // example AI resolves to "icon.content.ai" and QUOTE_CLOSE to "icon.content.quoteClose", the key
  // of the quoteClosed property.
  companion object {
    private const val BASE = "icon.content"
    /**
     * Makes the private BASE prefix public, so code outside this class can match keys of this
     * group without rebuilding the string.
     */
    const val NAMESPACE = BASE
    const val AI = "$BASE.ai"
    const val BOOK = "$BASE.book"
    const val BULLET = "$BASE.bullet"
    const val CLOCK = "$BASE.clock"
    const val GALLERY = "$BASE.gallery"
    const val QUOTE_OPEN = "$BASE.quoteOpen"
    const val QUOTE_CLOSE = "$BASE.quoteClose"
    const val RADIO = "$BASE.radio"
    const val TODAY = "$BASE.today"
    const val FOR_YOU = "$BASE.forYou"
    const val ALL_NEWS = "$BASE.allNews"
    const val COMMENTS = "$BASE.comments"
    const val STACK = "$BASE.stack"
  }
}
