/*
 * Toggles whether the article shown in a frame is saved. The first screen id of the frame's params
 * is the key: an existing entry is deleted, otherwise metadata built from the params and tagged
 * with the theater id is added. After either change the presenter is asked to refresh the option's
 * icon and text. Only a new save is tracked, and only when analytics carry both a route and a
 * story number.
 */
package com.news.metroreel.frame.model.menu.action

import com.news.analytics.TealiumManager
import com.news.metroreel.MEApp
import com.news.metroreel.frame.MEArticleFrame
import com.news.metroreel.frame.MEArticleFrameParams
import com.news.metroreel.frame.model.menu.Menu
import com.news.metroreel.frame.model.menu.MenuContract
import com.news.metroreel.ui.savedarticles.MEBookmarkManager
import com.news.metroreel.ui.savedarticles.MEStoredArticleMetadata
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.TheaterRepository
import com.sylavel.newskit.data.api.model.ArticleFrameParams
import java.util.HashMap
import javax.inject.Inject

class MEBookmarkFrameMenuAction(
        view: MenuContract.MenuPresenter,
        menuOption: Menu.Option) : MEFrameMenuAction(view, menuOption) {

    @Inject
    lateinit var bookmarkManager: MEBookmarkManager

    @Inject
    lateinit var requestParamsBuilder: RequestParamsBuilder

    @Inject
    lateinit var theaterRepository: TheaterRepository

    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>) {
        super.execute(frameViewHolder)
        with(frameViewHolder.itemView.context.applicationContext as MEApp) {
            // Dependencies are injected on every run, before any lateinit field is read; reading
            // one earlier would throw.
            component.inject(this@MEBookmarkFrameMenuAction)
            val frame = frameViewHolder.frame as MEArticleFrame
            val frameParams = frame.params as MEArticleFrameParams
            // elementAt(0) throws if screenIds is empty, and the casts above throw if the frame is
            // not an article frame.
            val frameParamsId = (frame.params as ArticleFrameParams).screenIds.elementAt(0)
            if (bookmarkManager.isStored(frameParamsId)) {
                bookmarkManager.delete(frameParamsId)
                // this@with passes the application as the context, and the refresh comes after the
                // bookmark change.
                view.updateMenuOptionIcon(this@with, menuOption)
                view.updateMenuOptionText(this@with , menuOption)
            }
            else {
                val storeMetadata = MEStoredArticleMetadata(frameParams as ArticleFrameParams)
                storeMetadata.theater = frameParams.theaterId
                bookmarkManager.add(storeMetadata)
                view.updateMenuOptionIcon(this@with, menuOption)
                view.updateMenuOptionText(this@with , menuOption)

                // Track the save only when the story came from the homepage with a route and position
                val route = frameParams.analytics?.route
                val storyNumber = frameParams.analytics?.storyNumber
                if (route != null && storyNumber != null) {
                    val data = HashMap<String, String>()
                    // Example: route "news" and story number 3 give
                    // "news/story-swipe-save/3/homepage/homepage".
                    data["feature.name"] = "$route/story-swipe-save/$storyNumber/homepage/homepage"
                    val titleText = frameParams.title?.text
                    // A null content type sends the title alone, such as "X", otherwise "video|X";
                    // a null title becomes the text "null".
                    data["article.save"] = if (frameParams.contentType == null) {
                        titleText.toString()
                    } else {
                        "${frameParams.contentType}|$titleText"
                    }
                    TealiumManager.trackEvent("home", "feature.save", "index", data)
                }
            }
        }
    }
}
