/*
 * Hosts a Brightcove video player screen that plays one BrightcoveMedia passed in the launching
 * intent and hands the media back as the activity result. onCreate sets up the layout, fills its
 * injected fields from the app's Brightcove subcomponent, builds a BrightcoveHelper for the player
 * view, registers error and completion listeners, and then loads the media. Subclasses can change
 * the layout, turn off fullscreen, or override loading, error handling and result handling. The
 * helper and media fields must be set in onCreate before any other method reads them.
 */
package com.sylavel.newskit.brightcove.app.activity

import android.content.Intent
import android.os.Bundle
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventType
import com.brightcove.player.view.BrightcovePlayer
import com.google.ads.interactivemedia.v3.api.AdError
import com.news.screens.util.Util
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.brightcove.brightcoveSubcomponent
import com.sylavel.newskit.brightcove.R
import com.sylavel.newskit.brightcove.api.BrightcoveHelper
import com.sylavel.newskit.brightcove.api.BrightcoveHelperFactory
import com.sylavel.newskit.brightcove.model.BrightcoveMedia
import javax.inject.Inject
import timber.log.Timber

open class BrightcoveActivity : BrightcovePlayer() {
    protected open val layoutId = R.layout.activity_brightcove
    protected open val enableFullscreen = true
    /**
     * Holder that the subcomponent fills with the helper factory; helperFactory stays unusable
     * until the inject call in onCreate has run.
     */
    private val injected = Injected()
    protected val helperFactory: BrightcoveHelperFactory
        get() = injected.helperFactory

    protected lateinit var helper: BrightcoveHelper
        private set
    protected lateinit var media: BrightcoveMedia
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(layoutId)
        // Set before super.onCreate so that the player base class already has its video view when
        // its own onCreate runs.
        brightcoveVideoView = findViewById(R.id.brightcove_player_view)
        super.onCreate(savedInstanceState)
        (applicationContext as NewsKitApplication).brightcoveSubcomponent().inject(injected)
        Util.filterTouchesWhenObscured(this)

        // Runs only after the injection line above; reading helperFactory earlier throws because
        // its lateinit field is still unset.
        val helper = helperFactory.getHelper(brightcoveVideoView)
        if (enableFullscreen) {
            helper.enableFullscreen()
        }
        this.helper = helper

        with(brightcoveVideoView.eventEmitter) {
            on(EventType.ERROR) { onVideoError(it) }
            on(EventType.COMPLETED) { onCompleted() }
        }

        // A missing extras bundle, a missing EXTRA_MEDIA entry, or a value that is not a
        // BrightcoveMedia all throw here, after the listeners are registered but before anything
        // loads.
        media = intent.extras?.getSerializable(EXTRA_MEDIA) as? BrightcoveMedia ?:
                throw IllegalArgumentException("No $EXTRA_MEDIA to play")

        // Called last, because the default implementation needs both helper and media to be
        // assigned.
        loadMedia()
    }

    protected open fun loadMedia() {
        helper.load(media)
    }

    protected open fun onVideoError(event: Event) {
        // An AdError returns without logging or finishing. Any other error is logged with its
        // message, and then the activity closes.
        if (event.properties[Event.ERROR] is AdError) {
            // Ad errors do not end playback
            return
        } else {
            Timber.e("Error playing Brightcove video: ${event.properties[Event.ERROR_MESSAGE]}")
        }
        finish()
    }

    protected open fun onCompleted() {
        setBrightcoveResult()
    }

    override fun onBackPressed() {
        setBrightcoveResult()
        super.onBackPressed()
    }

    protected open fun setBrightcoveResult() {
        // When the helper reports no current media, no result is set, so the caller gets whatever
        // result was already set.
        val media = helper.currentMedia ?: return

        // The result code is the same constant as the request code (27), so a caller that checks
        // for RESULT_OK will not match it.
        setResult(REQUEST_CODE_BRIGHTCOVE, Intent().apply {
            putExtra(EXTRA_MEDIA, media)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The helper is released after the base player has finished its own teardown.
        helper.cleanup()
    }

    companion object {
        const val REQUEST_CODE_BRIGHTCOVE = 27
        const val EXTRA_MEDIA = "remotemedia"
    }

    class Injected {
        @Inject lateinit var helperFactory: BrightcoveHelperFactory
    }
}
