/*
 * Builds string keys from the block's class name and index; for example, a RelatedListBlock at
 * index 3 yields "app.article.model.RelatedListBlock_3".
 */
package article.ui.screens

import app.article.model.ArticleBlock

private object ModelKeyFactory : (Int, ArticleBlock) -> String {
    override fun invoke(index: Int, model: ArticleBlock): String = keyFor(index, model)

    fun keyFor(index: Int, model: ArticleBlock): String = model::class.java.name + "_$index"
}
