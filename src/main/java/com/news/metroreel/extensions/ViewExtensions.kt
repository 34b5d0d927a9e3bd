package com.news.metroreel.extensions

import android.view.View
import com.brightcove.cast.GoogleCastComponent
import com.brightcove.player.view.BaseVideoView
import com.sylavel.newscomau.app.extensions.hide
import com.sylavel.newscomau.app.extensions.show

/**
 * Enables Google Cast support for this video view's event emitter, with autoplay enabled.
 */
fun BaseVideoView.setupGoogleCast() {
    GoogleCastComponent.Builder(eventEmitter, context.applicationContext)
        .setAutoPlay(true)
        .build()
}

/**
 * Shows [view] when the media controls are shown and hides it when they are hidden.
 */
fun BaseVideoView.setupViewVisibilityWithMediaControls(view: View) {
    // Listeners are added on every call and never removed, so calling this twice registers
    // duplicate show and hide handlers.
    eventEmitter.on("didShowMediaControls") { view.show() }
    eventEmitter.on("didHideMediaControls") { view.hide() }
}
