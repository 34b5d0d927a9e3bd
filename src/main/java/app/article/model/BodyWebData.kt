/*
 * Web-content article block wrapping an ArticleWebViewData that can be swapped after creation.
 */
package app.article.model

import app.webcontent.ArticleWebViewData

data class BodyWebData(var data: ArticleWebViewData) : ArticleBlock()
