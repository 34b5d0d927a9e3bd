package comments.design

import androidx.compose.runtime.staticCompositionLocalOf

/** The comments screens' tokens: view models hand a CommentPriroVan under this name. */
typealias CommentColors = CommentPriroVan

/** The tokens a comments screen provides to everything it draws; the defaults until one does. */
val LocalCommentColors = staticCompositionLocalOf { CommentPriroVan() }
