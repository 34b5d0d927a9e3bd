/*
 * Shares the frame's article as plain text through a chooser when the params hold both a title and
 * a share URL. The title serves as chooser title and subject, and the body is the title, a blank
 * line and the URL. Whether or not sharing started, a share event is sent when analytics carry a
 * route and a story number.
 */
package com.news.metroreel.frame.model.menu.action

import com.news.analytics.TealiumManager
import com.news.metroreel.R
import com.news.metroreel.frame.MEArticleFrameParams
import com.news.metroreel.frame.model.menu.Menu
import com.news.metroreel.frame.model.menu.MenuContract
import com.news.metroreel.util.NetworkUtil
import com.news.screens.frames.FrameViewHolderRegistry
import java.util.HashMap

class MEShareFrameMenuAction(
        view: MenuContract.MenuPresenter,
        menuOption: Menu.Option) : MEFrameMenuAction(view, menuOption) {

    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>) {
        super.execute(frameViewHolder)

        with(frameViewHolder.itemView.context) {
            // A null frame yields null params, and the cast to a non-null type then throws.
            val frameParams = frameViewHolder.frame?.params as MEArticleFrameParams
            val title = frameParams.title
            val shareUrl = frameParams.shareUrl
            if (title != null && shareUrl != null) {
                // The URL's host is swapped for the app_link_host string resource.
                startActivity(createArticleShareIntent(ShareProperties(title = title.text, subject = title.text, text = "${title.text}\n\n${NetworkUtil.replaceHostInUrl(shareUrl, getString(R.string.app_link_host))}")))
            }

            // Track the share only when the story came from the homepage with a route and position
            val route = frameParams.analytics?.route
            val storyNumber = frameParams.analytics?.storyNumber
            if (route != null && storyNumber != null) {
                val data = HashMap<String, String>()
                data["feature.name"] = "$route/story-swipe-share/$storyNumber/homepage/homepage"
                TealiumManager.trackEvent("home", "social.share", "index", data)
            }
        }

    }

}
