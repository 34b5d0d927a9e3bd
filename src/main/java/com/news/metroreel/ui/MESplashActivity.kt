/*
 * Shows a splash screen that picks the next screen and waits for several asynchronous jobs before
 * opening it. onCreate reads the launch intent as a push or a deep link to set the target screen
 * and its id, or otherwise checks onboarding state. It then starts the logo animation and the
 * remote config fetch, and each of these adds an entry to pendingJobs. A successful config fetch
 * also starts the ID5 request as one more job, while the fetch outcome can instead show an update
 * or error dialog. Each job's end calls onJobCompleted, and the last one builds the intent for the
 * chosen screen and hands it to startNextScreen, which finishes the splash.
 */
package com.news.metroreel.ui

import android.animation.Animator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.collection.ArraySet
import androidx.lifecycle.lifecycleScope
import com.news.analytics.ChartbeatManager
import com.news.metroreel.MENewskitApp
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.config.MEAppConfig
import com.news.metroreel.config.MEUpdateConfig
import com.news.metroreel.pref.AppPreferences
import com.news.metroreel.ui.home.MEBaseHomeActivity
import com.news.metroreel.ui.home.MEPodcastsActivity
import com.news.metroreel.ui.home.METopStoriesActivity
import com.news.metroreel.ui.onboarding.MEOnboardingActivity
import com.news.metroreel.ui.photogallery.MEPhotoGalleryCollectionActivity
import com.news.metroreel.ui.whatsnewupdate.WhatsNewActivity
import com.news.metroreel.util.AppUtils
import com.news.metroreel.util.id5.Id5Manager
import com.news.screens.SKAppConfig
import com.news.screens.hostconfigutil.HostUtil
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.ui.theater.TheaterActivity
import com.sylavel.api.config.ConfigFetchListener
import com.sylavel.api.config.ConfigManager
import com.sylavel.newskit.util.Network
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MESplashActivity :
    MEBaseActivity(),
    ConfigFetchListener<MEAppConfig> {

    /**
     * Jobs the splash waits on; each is added to pendingJobs when started and removed by
     * onJobCompleted when it ends.
     */
    enum class SplashJob {
        UPDATE,
        LOGO,
        SNOWPLOW_EVENT
    }

    /**
     * Nullable so onJobCompleted() can run with its null default. Being a set, starting a job
     * again (checkUpdate after "Try again") keeps a single entry, so one completion clears it.
     */
    private val pendingJobs = ArraySet<SplashJob?>()
    /**
     * ON_BOARDING has no branch of its own in onJobCompleted and falls to the else case.
     */
    private enum class NextScreen {
        HOME,
        ON_BOARDING,
        ARTICLE,
        GALLERY,
        PODCAST
    }
    /**
     * Set only by handlePushIntent or handleLink, which also pick a non-HOME screen, so it is only
     * read in branches where it has been assigned.
     */
    private lateinit var screenId: String
    private var nextScreen = NextScreen.HOME
    /**
     * Latest fetched config, possibly null; onJobCompleted writes it into ConfigManager when the
     * manager is not holding a cached config.
     */
    private var mConfig: MEAppConfig? = null
    /**
     * Assigned only on push paths that choose PODCAST, and read only when isComingFromPush is
     * true.
     */
    private lateinit var podcastPushType: String
    private var isComingFromPush: Boolean = false
    private var isComingFromLink: Boolean = false

    @Inject
    lateinit var network: Network

    @Inject
    lateinit var id5Manager: Id5Manager

    @Inject
    lateinit var appConfig: SKAppConfig

    @Inject
    lateinit var appRepository: AppRepository

    @Inject
    lateinit var router: MERouter

    /**
     * The view exists only after setContentView, so the first access must follow it, as setLogo
     * does in onCreate.
     */
    private val imageLogo: ImageView by lazy { findViewById<ImageView>(R.id.image_logo_holder)!! }

    /**
     * UPDATE is registered before the fetch so the splash cannot move on until
     * onConfigFetchSuccess or onConfigFetchError settles it; the error dialog's retry calls this
     * again.
     */
    private fun checkUpdate() {
        pendingJobs.add(SplashJob.UPDATE)
        ConfigManager.getInstance(applicationContext).run {
            init(applicationContext, false, "8.4.0")
            fetchConfig(MEAppConfig::class.java, this@MESplashActivity)
        }
    }

    /**
     * Runs the repository lookup on the IO dispatcher. It keeps "photo-gallery" when the app
     * defines that theater; otherwise it uses the deep-link gallery theater from MENewskitApp
     * metadata, falling back to "photo-gallery" if the app is not an MENewskitApp or the value is
     * null.
     */
    suspend fun getPhotoGalleryTheater(): String {
        var galleryTheater = "photo-gallery"
        withContext(Dispatchers.IO) {
            appRepository.obtain(appConfig.applicationId, mapOf()).also { app ->
                if (app?.getTheater(galleryTheater) == null) {
                    galleryTheater = (app as? MENewskitApp)?.metadata?.deepLinkingPhotoGalleryTheater
                        ?: "photo-gallery"
                }
            }
        }
        return galleryTheater
    }

    /**
     * A URI with the app scheme and the podcast host uses its path without the leading slash as a
     * podcast id. Any other URI uses its last path segment: the gallery host gives GALLERY, a path
     * without "/image-gallery/" gives ARTICLE, and anything else gives GALLERY. For example,
     * "/x/image-gallery/abc" gives screenId "abc" and GALLERY. Returns false with no data, with no
     * path on a podcast link, or with no last segment.
     */
    private fun handleLink(): Boolean {
        if (getString(R.string.app_scheme) == intent.data?.scheme &&
            getString(R.string.app_action_podcast) == intent.data?.host
        ) {
            intent.data?.run {
                path?.let {
                    screenId = it.removePrefix("/")
                    nextScreen = NextScreen.PODCAST
                    isComingFromLink = true
                    return true
                }
            }
        } else {
            intent.data?.let { uri ->
                uri.lastPathSegment?.let {
                    screenId = it
                    nextScreen = when {
                        getString(R.string.app_action_gallery) == intent.data!!.host -> NextScreen.GALLERY
                        !intent.data!!.path!!.contains("/image-gallery/") -> NextScreen.ARTICLE
                        else -> NextScreen.GALLERY
                    }
                    isComingFromLink = true
                    return true
                }
            }
        }
        return false
    }

    /**
     * Checks extras in order: KEY_CAPI_ID first, then KEY_PODCAST, then KEY_PODCAST_ID, returning
     * false only if none is present. With a capi id, a podcast_id extra makes it a PODCAST push,
     * and otherwise the isGallery flag picks GALLERY or ARTICLE. For example, capiID="123" plus
     * podcast_id gives screenId "123", PODCAST and push type KEY_PODCAST_ID.
     */
    private fun handlePushIntent(): Boolean {
        intent.getStringExtra(KEY_CAPI_ID)?.also {
            screenId = it
            if (intent.getStringExtra(KEY_PODCAST_ID) != null) {
                nextScreen = NextScreen.PODCAST
                podcastPushType = KEY_PODCAST_ID
            } else {
                nextScreen = when (intent.getBooleanExtra(KEY_IS_GALLERY, false)) {
                    true -> NextScreen.GALLERY
                    false -> NextScreen.ARTICLE
                }
            }
            isComingFromPush = true
        } ?: nextScreen.let {
            intent.getStringExtra(KEY_PODCAST)?.let {
                screenId = it
                nextScreen = NextScreen.PODCAST
                isComingFromPush = true
                podcastPushType = KEY_PODCAST // Type of Podcast push
            } ?: run {
                intent.getStringExtra(KEY_PODCAST_ID)?.let {
                    screenId = it
                    nextScreen = NextScreen.PODCAST
                    isComingFromPush = true
                    podcastPushType = KEY_PODCAST_ID // Type of Podcast push
                } ?: return false
            }
        }
        return true
    }

    /**
     * Uses chartbeat_domain only when the current host id is 3; every other host id gets the test
     * domain.
     */
    private fun initializeChartBeat(isChartbeatEnabled: Boolean) {
        val domain = when (HostUtil.getInstance().currentHostId) {
            3 -> getString(R.string.chartbeat_domain)
            else -> getString(R.string.chartbeat_test_domain)
        }
        ChartbeatManager.initialize(application, isChartbeatEnabled, domain)
    }

    /**
     * Called with null from onCreate when a home screen already exists; no job was added then, so
     * the set is empty and the splash moves on at once. The job is removed before the emptiness
     * check so that only the last finishing job starts the next screen.
     */
    private fun onJobCompleted(job: SplashJob? = null) {
        // A job that is no longer pending (the logo animation restarted by a config error ends
        // after the splash moved on) leaves the set as it was, so it does not move on again.
        if (!pendingJobs.remove(job) && job != null) return
        if (pendingJobs.isEmpty()) {
            if (mConfig != null &&
                !ConfigManager.getInstance(applicationContext).isCachedConfig
            ) {
                ConfigManager.getInstance(applicationContext).setConfig(mConfig)
            }
            // HOME and PODCAST clear the task, and ARTICLE and onboarding are started on top of
            // it. GALLERY returns early because its launch happens inside a coroutine.
            val intentNextScreenTmp = when (nextScreen) {
                NextScreen.HOME -> Intent(
                    this@MESplashActivity,
                    METopStoriesActivity::class.java
                )
                    .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) }

                NextScreen.ARTICLE -> Intent(
                    this@MESplashActivity,
                    MEDefaultArticleActivity::class.java
                ).putExtra(KEY_SCREEN_ID, screenId)
                    .putExtra(IS_COMING_FROM_LINK, isComingFromLink)
                    .putExtra(IS_COMING_FROM_PUSH, isComingFromPush)

                NextScreen.GALLERY -> {
                    // The gallery theater is looked up asynchronously, so the next screen starts once it is known
                    lifecycleScope.launch(Dispatchers.Main) {
                        startNextScreen(
                            Intent(this@MESplashActivity, MEPhotoGalleryCollectionActivity::class.java)
                                .putStringArrayListExtra(TheaterActivity.SCREEN_IDS, arrayListOf(screenId))
                                .putExtra(TheaterActivity.THEATER_ID, getPhotoGalleryTheater())
                                .putExtra(KEY_SCREEN_ID, screenId)
                                .putExtra(IS_COMING_FROM_LINK, isComingFromLink)
                                .putExtra(IS_COMING_FROM_PUSH, isComingFromPush)
                                .putExtra("INTENT_EXTRA_USES_TOOLBAR_IMAGE", false)
                                .putExtra("INTENT_EXTRA_USES_TOOLBAR_TITLE", false)
                                .putExtra("INTENT_EXTRA_USES_BOTTOM_BAR", true)
                        )
                    }
                    return
                }

                NextScreen.PODCAST -> Intent(
                    this@MESplashActivity,
                    MEPodcastsActivity::class.java
                ).putExtra("KEY_PODCAST_PAYLOAD", screenId)
                    .putExtra(IS_COMING_FROM_LINK, isComingFromLink)
                    .putExtra(IS_COMING_FROM_PUSH, isComingFromPush)
                    .apply {
                        // The push type travels only for pushes, telling the podcast screen
                        // whether the id came from KEY_PODCAST or KEY_PODCAST_ID.
                        if (isComingFromPush) {
                            putExtra(KEY_PODCAST_PUSH_TYPE, podcastPushType)
                        }
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }

                else -> Intent(this@MESplashActivity, MEOnboardingActivity::class.java)
            }
            val intentNextScreen = intentNextScreenTmp
            startNextScreen(intentNextScreen)
        }
    }

    /**
     * After onboarding, when AppUtils reports a what's-new update, WhatsNewActivity opens and
     * carries the real target under NEXT_SCREEN_INTENT; otherwise the target opens directly. In
     * both cases the splash finishes.
     */
    private fun startNextScreen(intentNextScreen: Intent) {
        if (AppPreferences.getIsOnboardingCompleted() && AppUtils.checkWhatsNewUpdate(this)) {
            startActivity(
                Intent(
                    applicationContext,
                    WhatsNewActivity::class.java
                ).putExtra(NEXT_SCREEN_INTENT, intentNextScreen)
            )
        } else {
            startActivity(intentNextScreen)
        }
        finish()
    }

    private fun sendSnowPlowEvent() {
        pendingJobs.add(SplashJob.SNOWPLOW_EVENT)
        // The job completes whatever the success flag says, so a failed ID5 request does not hold
        // up the splash.
        id5Manager.initRequest(this) { success, message ->
            onJobCompleted(SplashJob.SNOWPLOW_EVENT)
            Timber.d(message)
        }
    }

    private fun setLogo() {
        pendingJobs.add(SplashJob.LOGO)
        imageLogo.setImageResource(AppUtils.getAppLogo(true))
        // Starting from scale 0 lets zoomImageFromThumb grow the logo to full size.
        imageLogo.scaleX = 0f
        imageLogo.scaleY = 0f
        zoomImageFromThumb(imageLogo)
    }

    /**
     * Skipped while finishing, because a dialog cannot be shown on a closing activity. "Try again"
     * refetches the config, cancelling closes the splash, and a title of 0 leaves the dialog
     * untitled.
     */
    private fun showErrorDialog(@StringRes title: Int, @StringRes message: Int) {
        if (isFinishing) {
            return
        }
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.dialog_button_try_again) { _, _ -> checkUpdate() }
            .setOnCancelListener { finish() }
            .also { if (title != 0) it.setTitle(title) }
            .create().apply {
                setCanceledOnTouchOutside(false)
                show()
            }
    }

    private fun showGreetingText() {
        val greeting = findViewById<TextView>(R.id.greeting_text_view)!!
        // Only authenticated subscribers see a greeting. For example, at 14:00 it is the afternoon
        // text followed by ", " and the profile name when one exists.
        if (this.meApp.authAPI.isAuthenticated && this.meApp.authAPI.isSubscriber) {
            val c = Calendar.getInstance()
            var greetingText = when (c[Calendar.HOUR_OF_DAY]) {
                in 0..11 -> getString(R.string.splash_morning_greeting)
                in 12..17 -> getString(R.string.splash_afternoon_greeting)
                in 18..23 -> getString(R.string.splash_evening_greeting)
                else -> ""
            }
            meApp.authAPI.userProfile?.name?.let {
                greetingText = "$greetingText, $it"
            }
            greeting.text = greetingText
            greeting.visibility = View.VISIBLE
        } else {
            greeting.visibility = View.GONE
        }
    }

    /**
     * "Update" opens the store page for this package and closes the splash. A forced update has no
     * cancel button and back closes the splash, so UPDATE never completes. An optional one
     * completes UPDATE on cancel or back, without starting Chartbeat or the ID5 job.
     */
    private fun showUpdateDialog(config: MEUpdateConfig) {
        if (isFinishing) {
            return
        }
        AlertDialog.Builder(this)
            .setTitle(config.title)
            .setMessage(config.description)
            .setPositiveButton(R.string.dialog_button_update) { _, _ ->
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "market://details?id=" + packageName
                        )
                    )
                )
                finish()
            }
            .apply {
                if (config.isForce) {
                    setOnCancelListener { finish() }
                } else {
                    setNegativeButton(R.string.dialog_button_cancel) { _, _ ->
                        onJobCompleted(SplashJob.UPDATE)
                    }
                    setOnCancelListener { onJobCompleted(SplashJob.UPDATE) }
                }
            }.create().apply {
                setCanceledOnTouchOutside(false)
                show()
            }
    }

    private fun zoomImageFromThumb(expandedImageView: View) {
        // Scale the logo up to its full size.
        expandedImageView.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(SPLASH_LOGO_DURATION)
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                // End and cancel both complete LOGO, so an interrupted animation cannot leave the
                // job pending.
                override fun onAnimationEnd(animation: Animator) {
                    onJobCompleted(SplashJob.LOGO)
                }

                override fun onAnimationCancel(animation: Animator) {
                    onJobCompleted(SplashJob.LOGO)
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            .start()
    }

    /**
     * With no cached config, an offline or unexpected-error dialog is shown and UPDATE stays
     * pending until a retry succeeds. With a cached config, UPDATE completes and the splash
     * continues. Either way the logo animation runs again.
     */
    override fun onConfigFetchError(e: Exception) {
        if (ConfigManager.getInstance(applicationContext)
                .getCachedConfig(MEAppConfig::class.java) == null
        ) {
            when (network.isOnline) {
                false -> showErrorDialog(
                    R.string.dialog_title_no_connection,
                    R.string.dialog_msg_config_error_no_connection
                )

                true -> showErrorDialog(
                    R.string.dialog_title_unexpected,
                    R.string.dialog_msg_unexpected
                )
            }
        } else {
            onJobCompleted(SplashJob.UPDATE)
        }
        zoomImageFromThumb(imageLogo)
    }

    override fun onConfigFetchSuccess(config: MEAppConfig?) {
        // Stored even when null or unusable; onJobCompleted checks for null before saving it.
        mConfig = config
        if (config == null) {
            onConfigFetchError(NullPointerException())
        } else if (config.newsSdk == null) {
            // The cached config is removed before the error path runs when the config lacks its
            // newsSdk section.
            ConfigManager.getInstance(applicationContext).removeCachedConfig()
            onConfigFetchError(NullPointerException())
        } else if (config.needUpdate(1856)) {
            showUpdateDialog(config.newsSdk!!.update!!)
        } else {
            initializeChartBeat(config.isChartbeatEnabled)
            // SNOWPLOW_EVENT is added before UPDATE is removed, so the set is never empty in
            // between and the splash waits for the ID5 request too.
            sendSnowPlowEvent()
            onJobCompleted(SplashJob.UPDATE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the config callbacks and the ID5 job use the injected
        // fields.
        meApp.component.inject(this)
        if (handlePushIntent() || handleLink()) {
            // When a home screen already exists, a push or link skips the layout, logo and config
            // fetch and opens its target straight away.
            if (MEBaseHomeActivity.isHomeExisting(this)) {
                onJobCompleted()
                return
            }
        } else {
            meApp.fetchUserPreferences()
            // With no push or link, nextScreen stays HOME unless onboarding is not completed.
            if (!AppPreferences.getIsOnboardingCompleted()) {
                nextScreen = NextScreen.ON_BOARDING
            }
        }
        // The layout must be set before setLogo, whose lazy imageLogo looks the view up.
        setContentView(R.layout.activity_splash)
        setLogo()
        showGreetingText()
        checkUpdate()
    }

    /**
     * Intent extra keys shared with the screens this splash opens. KEY_PODCAST_PUSH_TYPE carries
     * the KEY_PODCAST or KEY_PODCAST_ID constant itself as its value.
     */
    companion object {
        const val KEY_PODCAST_PUSH_TYPE = "KEY_PODCAST_PUSH_TYPE"
        private const val SPLASH_LOGO_DURATION: Long = 1000
        const val NEXT_SCREEN_INTENT = "NEXT_SCREEN_INTENT"
        const val KEY_IS_GALLERY = "isGallery"
        const val KEY_CAPI_ID = "capiID"
        const val KEY_PODCAST = "podcasts"
        const val KEY_PODCAST_ID = "podcast_id"
        const val KEY_SCREEN_ID = "screenId"
        const val IS_COMING_FROM_PUSH = "IS_COMING_FROM_PUSH"
        const val IS_COMING_FROM_LINK = "IS_COMING_FROM_LINK"
    }
}
