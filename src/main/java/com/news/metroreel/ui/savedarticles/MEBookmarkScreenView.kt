/*
 * Saved-articles screen that runs the kill-list cleanup each time it attaches to a window and
 * keeps its frames in step with bookmark changes. Dependencies come from the app component through
 * inject. While attached, it listens on the event bus for SavedArticleEvent and rebuilds its
 * frames from the bookmark manager on each one. It drops that subscription on detach.
 */
package com.news.metroreel.ui.savedarticles

import android.content.Context
import android.os.Bundle
import com.news.metroreel.MEApp
import com.news.metroreel.MENewskitApp
import com.news.screens.events.EventBus
import com.news.screens.events.SavedArticleEvent
import com.news.screens.ui.ApplicationHandler
import com.sylavel.newskit.ui.collection.BookmarkScreenView
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

class MEBookmarkScreenView(val app: MENewskitApp, context: Context, applicationHandler: ApplicationHandler?, screenState: Bundle?)
    : BookmarkScreenView(context, applicationHandler, screenState) {

    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var killListManager: KillListManager

    private lateinit var savedArticleUpdateEventSubscription: Disposable

    override fun inject() {
        (context.applicationContext as MEApp).component.inject(this)
    }

    private fun onSavedArticleEventReceived(savedArticleEvent: SavedArticleEvent) {
        Timber.d("bookmarks updated : saved article with id ${savedArticleEvent.id} as been %s", if (savedArticleEvent.isSaved) "saved" else "removed")
        // Rebuilds the whole frame list rather than patching one frame; a null container skips the
        // update.
        container?.updateFrames(bookmarkManager.localDataCollectionScreen.frames.toMutableList())
    }

    override fun onAttachedToWindow() {
        // The fetch runs asynchronously, so any kill-list deletions happen after this call
        // returns.
        killListManager.processKillList(app)

        super.onAttachedToWindow()

        savedArticleUpdateEventSubscription = eventBus.observable().subscribe {
            if (it is SavedArticleEvent) {
                onSavedArticleEventReceived(it)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This relies on onAttachedToWindow having run first, because that is the only place the
        // lateinit subscription is set.
        savedArticleUpdateEventSubscription.dispose()
    }
}
