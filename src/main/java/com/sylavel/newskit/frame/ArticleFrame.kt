/*
 * Concrete article teaser frame, plus the two factories that connect it to the frame system.
 * Factory turns ArticleFrameParams into an ArticleFrame under the type key "article".
 * ViewHolderFactory inflates a layout and wraps it in a BaseArticleFrame.ViewHolder.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.ArticleFrameParams

/**
 * The "article" frame: an article teaser that opens the article when tapped.
 */
open class ArticleFrame(
    context: Context,
    params: ArticleFrameParams
) : BaseArticleFrame<ArticleFrameParams>(context, params) {

    open class Factory : FrameFactory<ArticleFrameParams> {
        override fun make(context: Context, params: ArticleFrameParams) = ArticleFrame(context, params)
        override fun paramClass() = ArticleFrameParams::class.java
        /**
         * The key that maps frame data to this factory; changing it stops existing data with the
         * old key from matching.
         */
        override fun typeKey() = "article"
    }

    /**
     * Subclasses add view types with their own layouts and holders, and hand the others to these
     * defaults.
     */
    open class ViewHolderFactory : FrameViewHolderFactory<BaseArticleFrame.ViewHolder> {

        /**
         * Declares only VIEW_TYPE_ARTICLE, the view type every BaseArticleFrame reports.
         */
        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE_ARTICLE)

        /**
         * Inflates with attachToRoot false so the parent only supplies layout params. getLayoutId
         * and getViewHolder receive the same viewTypeId, so overrides must keep layout and holder
         * in step.
         */
        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ): BaseArticleFrame.ViewHolder =
            getViewHolder(viewTypeId, inflater.inflate(getLayoutId(viewTypeId), parent, false))

        @LayoutRes
        open fun getLayoutId(viewTypeId: String?): Int = R.layout.article_frame

        /**
         * The default holder ignores viewTypeId; subclasses use it to choose their own holder
         * types.
         */
        open fun getViewHolder(viewTypeId: String?, view: View): BaseArticleFrame.ViewHolder =
            BaseArticleFrame.ViewHolder(view)
    }
}
