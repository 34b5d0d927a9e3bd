/*
 * Full-screen Brightcove player screen that takes a serialized media item and a premium flag from
 * its intent, configures the embedded NewsVideoView with them, and relies on its parent class for
 * Picture-in-Picture. It listens on EventBus for a PiP dismissal and closes itself while in PiP,
 * and creates one PiP controller on first resume that is released on destroy.
 */
package com.sylavel.commonui.brighcove

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import com.brightcove.cast.GoogleCastComponent
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import databinding.VideoPlayerActivityBinding
import dotmetrics.analytics.DotMetricsTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ui.util.WindowExtensions.hideSystemBars
import video.MediaItem
import video.PictureInPictureController
import video.PipDismissEvent

class VideoPlayerActivity : PictureInPictureActivity() {
    private lateinit var viewBinding: VideoPlayerActivityBinding

    companion object

    private var premiumUser = false
    private var geoBlockCheck = false
    private var pipController: PictureInPictureController? = null

    //Analytics for player screen
    private val analytics = DotMetricsTracker.getInstance()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        viewBinding = VideoPlayerActivityBinding.inflate(layoutInflater)
        premiumUser = intent.getBooleanExtra("IS_PREMIUM_USER", false)

        lateinit var mediaItem: MediaItem
        try {
            // API 33 and up use the typed overload and older versions cast; either way a missing
            // or wrong extra becomes null and the !! throws into the catch.
            mediaItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("MEDIA_ITEM", MediaItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("MEDIA_ITEM") as? MediaItem
            })!!
        } catch (e: Exception) {
            // Without a media item the screen closes before setContentView, so the player setup
            // below never runs.
            Toast.makeText(this, "Can't play video without media item.", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        geoBlockCheck = intent.getBooleanExtra("IS_LAUNCH_PURPOSE_GEO_BLOCK_CHECK", false)
        setContentView(viewBinding.root)
        // The player view whose lifecycle the Brightcove activity drives and that goes to PiP.
        baseVideoView = viewBinding.newsVideoView.videoView
        // Registered so onPiPDismissEvent receives PipDismissEvent posts; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this)

        // Premium status must be set before setVideoId, because the catalog callback checks it
        // when the video arrives.
        viewBinding.newsVideoView.setPremiumUser(premiumUser)
        viewBinding.newsVideoView.run {
            // Environment goes first, since both later calls can trigger a load that indexes by
            // it; setBrightcoveCredentials throws if the item holds fewer than three entries.
            setEnvironment(mediaItem.environment)
            setBrightcoveCredentials(mediaItem.accountIds, mediaItem.publicKeys)
            setVideoId(mediaItem.videoId)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Adds the cast route button to the menu; returning true makes the menu show.
        GoogleCastComponent.setUpMediaRouteButton(this, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        analytics?.endMeasurement()
        EventBus.getDefault().unregister(this)
        pipController?.release()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    @Subscribe
    fun onPiPDismissEvent(event: PipDismissEvent) {
        // Only closes while in PiP; a dismissal posted in full-screen is ignored.
        if (pipActive) {
            finish()
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        if (isInPictureInPictureMode) {
            supportActionBar?.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemBars(window)

        // The null check means the controller is created and started once, on the first resume;
        // the cast assumes baseVideoView, set in onCreate, is a BrightcoveExoPlayerVideoView.
        if (pipController == null) {
            pipController = PictureInPictureController(this, baseVideoView as BrightcoveExoPlayerVideoView)
            pipController?.start()
        }
    }
}
