/*
 * Sends the user to the app's screens and external destinations. It builds explicit Intents for
 * its own activities, and hands theater and screen launches to the goToTheater and goToScreen
 * methods inherited from RouterImpl. Those launches rely on the IntentHelper that is injected here
 * and passed up to RouterImpl. Menu clicks come in through handleNavigation, which branches first
 * on the item type and then, for theaters, on the theater type. It then chooses either a
 * whole-theater launch or a single-screen launch. The browser branch needs the injected helper to
 * be an MEIntentHelper.
 */
package com.news.metroreel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.news.metroreel.frame.menu.ItemType
import com.news.metroreel.frame.menu.MENavigation
import com.news.metroreel.frame.menu.TheaterType
import com.news.metroreel.ui.MEGamesActivity
import com.news.metroreel.ui.MEImageViewActivity
import com.news.metroreel.ui.MEMenuActivity
import com.news.metroreel.ui.MEWebviewActivity
import com.news.metroreel.ui.home.METopStoriesActivity
import com.news.metroreel.ui.onboarding.MEMyLocalSetupActivity
import com.news.metroreel.ui.onboarding.MEMyNewsSetupActivity
import com.news.metroreel.ui.savedarticles.MESavedArticlesActivity
import com.news.metroreel.ui.settings.MESettingsActivity
import com.news.screens.models.Image
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.misc.intent.IntentHelper
import com.news.screens.ui.theater.TheaterActivity
import com.news.screens.util.Util
import com.sylavel.newskit.ui.RouterImpl
import java.io.Serializable
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

/**
 * The injected IntentHelper goes to RouterImpl, and the intentHelper used below is read back from
 * there.
 */
class MERouter @Inject constructor(intentHelper: IntentHelper) : RouterImpl(intentHelper) {
    /**
     * Opens a game URL in the in-app web view with JavaScript and DOM storage turned on. A null
     * url only logs and starts nothing.
     */
    fun goToGame(title: String?, url: String?, currentActivity: Context) {
        if (url != null) {
            val extras = Intent(currentActivity, MEWebviewActivity::class.java)
            extras.putExtra("title", title)
            // The title is trimmed and lowercased, and each space becomes a hyphen, so " Daily
            // Crossword " gives "games/daily-crossword". Two spaces in a row give two hyphens.
            extras.putExtra("slug", "games/${title?.trim()?.lowercase(Locale.getDefault())?.replace(" ", "-")}")
            extras.putExtra("Web Url", url)
            extras.putExtra("js enabled", true)
            extras.putExtra("dom storage enabled", true)
            currentActivity.startActivity(extras)
        } else {
            Timber.v("goToWebView called with a null url, skipping.")
        }
    }

    fun goToHome(currentActivity: Context) {
        val topStoriesIntent = Intent(currentActivity, METopStoriesActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK. Both together discard the current
        // task, so top stories becomes its root and Back leaves the app instead of returning to
        // earlier screens.
        topStoriesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        currentActivity.startActivity(topStoriesIntent)
    }
    /**
     * Go to given screenId if screen exists in current theater. It will display
     * full screenpager-scaffold in a list of given
     * screens @param screenIds(Same theater(e.g. HomeTheater)) regardless of the
     * type.
     *
     * @param context         - Activity
     * @param screenIds       - payload screen ids
     * @param screenId        - Screen id to start with.
     * @param theaterId       - theater id to be provided.
     * @param title           - Title to be displayed on the screen.
     * @param colorStyles     - colorStyles for the screen
     * @param type            - starting screen type - This is the type we start the user in.
     * @param extras          - any other optional data bundled in the intent for the screen
     */
    fun goToScreenStartActivityForResult(
        context: Activity, screenIds: List<String>,
        screenId: String,
        colorStyles: Map<String, ColorStyle>,
        theaterId: String,
        type: String,
        title: String?,
        extras: Bundle?
    ): Boolean {
        // A theater that is already showing may switch to the screen itself. When
        // handleScreenRoute reports it handled the route, no new activity is started.
        if (context is TheaterActivity) {
            val theaterActivity = context
            if (theaterActivity.handleScreenRoute(screenId, theaterId)) return true
        }
        // A screenId that is not in screenIds is never launched, and the method falls through to
        // return false.
        if (screenIds.contains(screenId)) {
            val intent = intentHelper.createScreenIntent(
                type,
                screenIds,
                colorStyles,
                screenId,
                theaterId,
                title,
                extras
            )
            if (intent != null) {
                // When Util.isIntentSafe rejects the intent, this logs and returns false instead
                // of starting it.
                if (Util.isIntentSafe(intent, context)) {
                    // The result returns to the caller's onActivityResult under request code 1006,
                    // so the caller must check that same code.
                    context.startActivityForResult(intent, 1006)
                    return true
                } else {
                    Timber.e("No activity available to handle this intent")
                }
            }
        }
        // Returns false if the route was not handled, the screen is not in the list, the helper
        // returned no intent, or the intent was rejected.
        return false
    }

    @JvmOverloads
    fun handleNavigation(currentActivity: Context, navigation: MENavigation, colorStyles: Map<String, ColorStyle>, isMenuItem: Boolean = false, menuTitle: String? = null) {
        when (navigation.type) {
            // A theater item with a null theaterId does nothing.
            ItemType.THEATER -> navigation.theaterId?.let { theaterId ->
                when(navigation.theaterType) {
                    TheaterType.COLLECTION -> {
                        // A collection with no screen id, or a blank one, opens the whole theater.
                        // Otherwise only that one screen is opened, as a one-element list.
                        if (navigation.screenId.isNullOrBlank()) {
                            goToTheater(
                                currentActivity,
                                theaterId,
                                colorStyles,
                                "collection",
                                navigation.title,
                                navigation.isDynamicTheater?.run {
                                    bundleOf("INTENT_EXTRA_IS_DYNAMIC_THEATER" to this)
                                }
                            )
                        } else {
                            goToScreen(
                                currentActivity,
                                listOf(navigation.screenId),
                                colorStyles,
                                navigation.screenId,
                                theaterId,
                                "collection",
                                navigation.title,
                                navigation.isDynamicTheater?.run {
                                    bundleOf("INTENT_EXTRA_IS_DYNAMIC_THEATER" to this)
                                }
                            )
                        }
                    }
                    TheaterType.ARTICLE -> {
                        // An article with a null screenId is ignored, because there is no
                        // whole-theater fallback for articles.
                        navigation.screenId?.let {
                            goToScreen(
                                currentActivity,
                                listOf(it),
                                colorStyles,
                                it,
                                theaterId,
                                "article",
                                navigation.title,
                                null
                            )
                        }
                    }
                    // Games launch a single screen typed with MEGamesActivity.TYPE, and a null
                    // screenId is ignored.
                    TheaterType.GAMES -> navigation.screenId?.let {
                        goToScreen(
                            currentActivity,
                            listOf(it),
                            colorStyles,
                            it,
                            theaterId,
                            MEGamesActivity.TYPE,
                            navigation.title,
                            null
                        )
                    }
                    // Comics, AFL/NRL and horoscopes always open the whole theater with a fixed
                    // type string and no extras. AFL and NRL share the same type.
                    TheaterType.COMICS -> {
                        goToTheater(
                            currentActivity,
                            theaterId,
                            colorStyles,
                            "photoGalleryHomeActivity",
                            navigation.title,
                            null
                        )
                    }
                    TheaterType.AFL, TheaterType.NRL -> goToTheater(
                        currentActivity,
                        theaterId,
                        colorStyles,
                        "sportsLiveScoresActivity",
                        navigation.title,
                        null
                    )
                    TheaterType.HOROSCOPES -> {
                        goToTheater(
                            currentActivity,
                            theaterId,
                            colorStyles,
                            "horoscopesHomeActivity",
                            navigation.title,
                            null)
                    }
                    else -> Timber.e("Not supported menu theater type: ${navigation.theaterType}")
                }
            }
            ItemType.SAVED -> {
                val intent = Intent(currentActivity, MESavedArticlesActivity::class.java)
                // The title comes from a string resource, so it follows the device locale.
                intent.putExtra(TheaterActivity.TITLE, currentActivity.getString(R.string.saved_articles))
                currentActivity.startActivity(intent)
            }
            ItemType.SETTING -> {
                currentActivity.startActivity(MESettingsActivity.createIntent(currentActivity))
            }
            // The cast only succeeds when the injected helper is an MEIntentHelper. A null url
            // skips this branch.
            ItemType.BROWSER -> navigation.url?.let { url ->
                val specialIntent = (intentHelper as MEIntentHelper).createSpecialUrlIntent(url)

                // If the helper returns no special intent, a generic ACTION_VIEW lets the system
                // pick an app that can handle the URL.
                val intent = specialIntent ?: Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
                currentActivity.startActivity(intent)
            }
            ItemType.MYLOCAL -> {
                val intent = Intent(currentActivity, MEMyLocalSetupActivity::class.java)
                // Opens local setup in edit mode rather than as a first-time setup.
                intent.putExtra("INTENT_EXTRA_MODE", "EDIT_MODE")
                currentActivity.startActivity(intent)
            }
            else -> Timber.e("Not supported menu navigation type: $navigation")
        }
    }

    fun showImage(currentActivity: Context, image: Image) {
        val intent = Intent(currentActivity, MEImageViewActivity::class.java)
        // The image is passed by serialization, so Image must implement Serializable for this cast
        // to succeed.
        intent.putExtra("KEY_IMAGE", image as Serializable)
        // The transition override that follows must come after startActivity to apply to this
        // launch, and it needs currentActivity to be an Activity.
        currentActivity.startActivity(intent)
        (currentActivity as Activity).overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_to_bottom)
    }

    fun showMenu(currentActivity: Context) {
        val intent = Intent(currentActivity, MEMenuActivity::class.java)
        // As with showImage, the slide-in-from-right override after this launch needs
        // currentActivity to be an Activity.
        currentActivity.startActivity(intent)
        (currentActivity as Activity).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_right)
    }

    /**
     * The news setup launch sits in the companion so callers can use it without a router instance.
     */
    companion object {
        @JvmOverloads
        fun goToNewsSetup(currentActivity: Context, withPop: Boolean = true) {
            val intent = Intent(currentActivity, MEMyNewsSetupActivity::class.java)
            // withPop defaults to true, so callers that do not pass it request the pop animation.
            intent.putExtra("KEY_DO_POP_ANIMATION", withPop)
            currentActivity.startActivity(intent)
        }
    }
}
