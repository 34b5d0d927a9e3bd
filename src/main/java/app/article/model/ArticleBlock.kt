package app.article.model

/**
 * One block of an article's body (text, image, video, embed, ad ...), in the order the article
 * screen lays them out. Sealed, so a when over the blocks sees every kind.
 */
sealed class ArticleBlock
