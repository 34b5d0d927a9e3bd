/*
 * An action that, when executed from a frame's view holder, loads the app for the configured
 * application id, finds the target theater and asks the frame's router to open the given screen in
 * it. The lookup runs on the frame's high-priority scheduler, and its result is handled on the
 * Android main thread. Each action instance keeps at most one subscription: a new execute disposes
 * the previous one first.
 */
package com.news.screens.models.base

import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference

open class NavigationAction : Action {
    var theaterID: String? = null
    var screenID: String? = null

    /**
     * Transient, so the in-flight subscription is left out of Java serialization; it is reset to
     * null on success or error.
     */
    @Transient
    private var disposable: Disposable? = null

    constructor()

    constructor(other: NavigationAction) : super(other) {
        theaterID = other.theaterID
        screenID = other.screenID
    }

    override fun execute(frameViewHolder: FrameViewHolder<*>) {
        val theaterId = theaterID
            .takeUnless { it.isNullOrEmpty() }
            ?: return // return if theaterId not valid

        val screenId = screenID
            .takeUnless { it.isNullOrEmpty() }
            ?: return // return if screenId not valid

        val frame = frameViewHolder.frame ?: return // return if frame is not found

        // Held weakly so a pending lookup does not keep the view's context alive; if the context
        // has been collected, navigation is skipped.
        val contextWeak = WeakReference(frameViewHolder.itemView.context)
        val applicationId = frame.appConfig.applicationId
        val scheduler = frame.schedulersProvider.highPriorityScheduler()

        disposable?.dispose()
        disposable = frame.appRepository.get(applicationId, emptyMap())
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .firstElement()
                .subscribe({ application ->
                    val context = contextWeak.get() ?: return@subscribe // return if context was destroyed
                    // If the theater id is not found in the app, the action ends without
                    // navigating.
                    val theater = (application as App<*>).getTheater(theaterId) ?: return@subscribe
                    frame.router.goToScreen(
                            context,
                            theater.screensIds,
                            frame.colorStyles,
                            screenId,
                            theaterId,
                            theater.type,
                            null,
                            null
                    )
                    disposable = null
                }, {
                    disposable = null
                })
    }
}
