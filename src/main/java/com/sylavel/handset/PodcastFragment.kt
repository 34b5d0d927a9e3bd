/*
 * Hosts the podcast section: it inflates a layout with a toolbar and a child nav host, starts the
 * podcast navigation graph at its index with the app's directory and an optional link slug, and
 * keeps the toolbar's title and up arrow in step with each destination. When the child back stack
 * empties, the hosting activity finishes and the main activity opens. While started, it passes
 * podcast analytics events from the default EventBus to the tracker. A lifecycle-bound
 * connectivity observer reports network changes, which show or hide one shared no-connection
 * snackbar.
 */
package com.sylavel.handset

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import binding.RowCallbacks
import com.sylavel.android_analytics.AnalyticsTracker
import com.sylavel.handset.podcast.model.AnalyticsEventType
import com.sylavel.handset.podcast.model.PodcastAnalyticsEvent
import com.sylavel.handset.podcast.ui.service.ConnectivityObserver
import com.sylavel.handset.v2.MainActivityV2
import com.sylavel.heraldsun.R
import injection.ConnectivityListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import widget.Snackbar

/**
 * Implements ConnectivityListener so the ConnectivityObserver built in onViewCreated can pass
 * network changes to onConnectivityChanged.
 */
class PodcastFragment : Fragment(), ConnectivityListener {

    /**
     * Assigned in onCreateView; onViewCreated and onConnectivityChanged both read it, so neither
     * may run before the view is inflated.
     */
    private lateinit var viewBinding: RowCallbacks
    /**
     * Kept so a later view creation reuses the same observer and onDestroy can detach it from the
     * lifecycle.
     */
    private var connectivityObserver: ConnectivityObserver? = null

    /**
     * Null while connected or before the first loss; otherwise holds the single snackbar reused
     * across repeated disconnect callbacks.
     */
    private var noConnectionSnackbar: Snackbar? = null
    private lateinit var tracker: AnalyticsTracker
    /**
     * A single fixed listener instance, so registerBackStackListener can remove it before adding
     * it and never attach it twice.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener { handleBackNavigation() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = RowCallbacks.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so analytics events posted while the
        // fragment is stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        connectivityObserver?.let { lifecycle.removeObserver(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? AppCompatActivity)?.setSupportActionBar(viewBinding.toolbar)
        viewBinding.toolbar.title = getString(R.string.podcast)

        tracker = AnalyticsTracker.getInstance()
        // Builds the observer only once; if the view is created again the existing instance is
        // kept and is not added to the lifecycle a second time.
        connectivityObserver = connectivityObserver
            ?: ConnectivityObserver(requireContext(), this).also { lifecycle.addObserver(it) }

        // 1. Read the link slug from the arguments
        val initialSlug = arguments?.getString("link_slug", "")?.takeIf { it.isNotEmpty() } ?: ""

        // A missing or empty "link_slug" argument becomes "", so the start destination always
        // receives both keys.
        val startDestinationBundle = Bundle().apply {
            putString("directory", getString(R.string.podcast_directory))
            putString("link_slug", initialSlug)
        }


        // Find the NavHostFragment
        val navHostFragment = childFragmentManager.findFragmentById(R.id.podcast_nav_host_fragment) as? NavHostFragment
        // The index (the start destination) opens on the app's directory and the link's slug.
        navHostFragment?.navController?.setGraph(R.xml.podcast_nav_graph, startDestinationBundle)

        // 2. Configure AppBarConfiguration
        val appBarConfiguration = AppBarConfiguration.Builder().setFallbackOnNavigateUpListener { handleToolbarNavigation() }.build()

        // 3. Setup NavigationUI (Connects Toolbar navigation button to NavController back stack)
        navHostFragment?.navController?.let { navController ->
            NavigationUI.setupWithNavController(viewBinding.toolbar, navController, appBarConfiguration)
        }

        // 4. Update the action bar and toolbar title for each destination
        navHostFragment?.navController?.addOnDestinationChangedListener { controller, destination, arguments ->
            (requireActivity() as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

            // The up arrow is enabled for every destination first, then turned off only for the
            // index, the start destination, where there is nothing to go up to.
            when (destination.id) {

                R.id.podcastIndexFragment -> {
                    (requireActivity() as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    viewBinding.toolbar.title = getString(R.string.podcast)
                }

                R.id.channelFragment, R.id.episodeFragment -> {
                    viewBinding.toolbar.title = ""
                }

                // If the destination has no "category" argument, category is null and the toolbar
                // shows no title.
                R.id.podcastBrowseFragment -> {
                    // Title comes from the destination's "category" argument
                    val category = arguments?.get("category")?.toString()
                    viewBinding.toolbar.title = category
                }
                else -> {
                    viewBinding.toolbar.title = getString(R.string.podcast)
                }
            }
        }

        // 5. Back stack listener
        registerBackStackListener()
    }

    /**
     * Listens for child fragment back stack changes; once the back stack is empty,
     * finishes the activity and opens MainActivity.
     */
    private fun registerBackStackListener() {
        // Each onViewCreated calls this, and the child fragment manager outlives the view, so
        // without the removal a recreated view would leave the listener registered twice.
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        childFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    private fun handleBackNavigation() {
        // While entries remain, nothing more is done. Once the stack is
        // empty, the activity finishes and MainActivity opens. The fragment is still attached
        // during this call, so requireContext still works after finish().
        if (childFragmentManager.backStackEntryCount > 0) {
             return
        } else {
            // Back stack is empty, finish this activity and start MainActivity
            requireActivity().finish()
            startActivity(Intent(requireContext(), MainActivityV2::class.java))
        }
    }

    // --- Handlers ---

    private fun handleToolbarNavigation(): Boolean {
        // Delegate up navigation to the activity's back dispatcher
        requireActivity().onBackPressedDispatcher.onBackPressed()
        // Returning true reports the up action as handled; AppBarConfiguration calls this fallback
        // when the nav controller cannot navigate up itself.
        return true
    }

    // --- Analytics and Connectivity ---

    private fun trackPageView(pageName: String, additionalData: Map<*, *>?) {
        tracker.trackPageView(
            requireContext(),
            getString(R.string.analytics_brand_name),
            getString(R.string.analytics_site_name),
            pageName,
            additionalData
        )
    }

    /**
     * ThreadMode.MAIN runs the handler on the main thread, where requireContext and getString are
     * used; priority 1 delivers it ahead of default-priority subscribers for the same event.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun trackAnalytics(event: PodcastAnalyticsEvent) {
        if (event.type == AnalyticsEventType.PAGE_VIEW) {
            trackPageView(event.pageName, event.keyValueData)
        } else if (event.type == AnalyticsEventType.EVENT) {
            // Only these three names are forwarded; an EVENT with any other name, and any event
            // type other than PAGE_VIEW or EVENT, is dropped.
            val allowedEvents = listOf("audiosave", "audio_breach_more", "audio_breach_login")

            if (event.pageName in allowedEvents) {
                tracker.trackEvent(
                    requireContext(),
                    getString(R.string.analytics_brand_name),
                    getString(R.string.analytics_site_name),
                    event.pageName,
                    null,
                    null,
                    event.keyValueData
                )
            }
        }
    }

    /**
     * On reconnect the snackbar is dismissed and dropped so the next loss builds a new one; on
     * loss it is created once and shown only if neither visible nor queued, so repeated loss
     * callbacks never stack copies.
     */
    override fun onConnectivityChanged(connected: Boolean) {
        val fragmentContainerView = viewBinding.root.findViewById<FragmentContainerView>(R.id.podcast_nav_host_fragment)
        if (connected) {
            noConnectionSnackbar?.setAnimated(true)?.dismiss()
            noConnectionSnackbar = null
        } else {
            if (noConnectionSnackbar == null) {
                noConnectionSnackbar = Snackbar
                    .make(
                        fragmentContainerView,
                        R.string.dialog_msg_no_connection,
                        -1L
                    )
                    .setAction(
                        R.string.dialog_button_close,
                        ::onRetryClicked
                    )
            }
            if (noConnectionSnackbar?.isShown() == false && noConnectionSnackbar?.isQueued() == false) {
                noConnectionSnackbar?.setAnimated(true)?.show()
            }
        }
    }

    // Close action of the no-connection snackbar
    private fun onRetryClicked(view: View) {
        // Closes the snackbar but leaves the field set, so a further loss callback reuses this
        // instance instead of building a new one.
        noConnectionSnackbar?.close()
    }

    companion object
}
