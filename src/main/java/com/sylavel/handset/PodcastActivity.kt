package com.sylavel.handset

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.analytics5.AudioEventTracker
import app.binding.ActivityOnrpodcastBinding
import app.podcast.view.MiniPlayerBinder
import com.sylavel.heraldsun.R
import podcast.navigation.InlineMediaBlock
import podcast.navigation.PodcastIndexListener
import tracking.AnalyticsTrackerFeed

/**
 * Hosts the podcast screens: PodcastFragment (toolbar and the podcast nav host) above the mini
 * player of the episode playing. The extra "link_slug" is handed on to the fragment.
 */
open class PodcastActivity : AppCompatActivity(), PodcastIndexListener, InlineMediaBlock {

    protected lateinit var binding: ActivityOnrpodcastBinding

    /** The index tab on show (0 browse, 1 saved, 2 downloads). */
    var selectedIndexPage = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnrpodcastBinding.inflate(layoutInflater)
        // The mini player's audio tracker, the one the app's component gives (the podcast screens are no Hilt screens).
        MiniPlayerBinder.bindModel(binding.miniPlayer, AudioEventTracker(application, AnalyticsTrackerFeed()))
        setContentView(binding.rootView)
        if (savedInstanceState == null) {
            val fragment = PodcastFragment().apply {
                arguments = Bundle().apply { putString(EXTRA_LINK_SLUG, intent.getStringExtra(EXTRA_LINK_SLUG)) }
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragments, fragment)
                .commit()
        }
    }

    override fun onIndexPageSelected(position: Int) {
        selectedIndexPage = position
    }

    companion object {
        const val EXTRA_LINK_SLUG = "link_slug"
    }
}
