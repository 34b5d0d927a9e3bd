/*
 * A follow/unfollow toggle for one facet, visible only to subscribers: a FrameLayout holding a
 * text label and a small progress spinner that take turns on screen while a request runs. Setting
 * facetId redraws the label according to whether the cached user preference already holds a facet
 * with that id. A click follows when none matches, and otherwise asks for confirmation and then
 * unfollows. A follow changes the cache only after the repository returns the new facet, while an
 * unfollow removes the facet from the cache first and then calls the repository; both log an
 * analytics event on failure.
 */
package com.news.metroreel.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.news.c3po.C3poRepo
import com.news.c3po.Facet
import com.news.c3po.FacetType
import com.news.c3po.UserFacetInput
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.ui.MEDefaultCollectionActivity
import com.news.metroreel.ui.onboarding.MEMyNewsSetupActivity
import com.news.metroreel.util.forceAdd
import com.news.metroreel.util.getThinkId
import com.news.screens.util.extensions.ContextExtension
import com.sylavel.api.auth.AuthAPI
import com.sylavel.newscomau.app.extensions.gone
import com.sylavel.newscomau.app.extensions.show
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class FacetFollowButton @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0,
                                                  val isAuthorProfileFrame: Boolean = false,
                                                  val authorName: String = ""
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * The application object must be an MEApp; construction fails with a ClassCastException
     * otherwise.
     */
    private val meApp = context.applicationContext as MEApp
    /**
     * Its children are cancelled in onDetachedFromWindow, so follow and unfollow calls still running
     * stop once the view leaves the window, while the scope stays usable after reattachment.
     */
    private val lifecycleScope = MainScope() + Job()

    /**
     * Clicks do nothing until this holds a non-empty id, because executeFollowOrUnfollow returns
     * early on an empty one.
     */
    private var _facetId: String = ""
    private val noFontPaddingTextView: NoFontPaddingTextView = NoFontPaddingTextView(context)
    private val progressBar: ProgressBar = ProgressBar(context, null, android.R.attr.progressBarStyleSmall)

    @Inject internal lateinit var c3poRepo: C3poRepo
    @Inject internal lateinit var authAPI: AuthAPI

    /**
     * The setter redraws at once, so the label and visibility reflect the new id without waiting
     * for a click.
     */
    var facetId: String
        set(value) {
            _facetId = value
            updateUI()
        }
        get() { return _facetId }

    init {
        // Injection has to come before the updateUI call at the end of init, since updateUI reads
        // the lateinit authAPI.
        with(meApp.component) {
            inject(this@FacetFollowButton)
        }

        with(noFontPaddingTextView) {
            setHeight(ContextExtension.dpToPx(context, 24))

            // For the author frame this background is only the starting one; updateUI replaces it
            // with the followed or follow variant.
            background = if (!isAuthorProfileFrame) {
                ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_home_section_follow_bg
                )
            } else {
                ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_author_profile_frame_follow_bg
                )
            }

            setTextColor(Color.parseColor("#0059bf"))
            textSize = 12f
            typeface = ResourcesCompat.getFont(
                context,
                R.font.source_sans_pro_regular
            )
            gravity = Gravity.CENTER
            setOnClickListener(this@FacetFollowButton)
            // The label is added before the progress bar, so the bar is drawn above it within the
            // FrameLayout.
            this@FacetFollowButton.addView(this)
        }

        with(progressBar) {
            gone()
            this@FacetFollowButton.addView(this)
        }

        updateUI()
    }

    /**
     * Follow sends the request first and adds the returned facet to the cache on success. Unfollow
     * confirms in a dialog, removes and persists locally, then sends the request.
     */
    private fun executeFollowOrUnfollow(isFollow: Boolean) {

        val firebaseAnalyticsLazy = lazy { FirebaseAnalytics.getInstance(context.applicationContext) }

        // For example, a theaterId of "topic" maps to topic and "author" to author. Any other
        // value, or a host that is not a MEDefaultCollectionActivity (null), maps to route.
        val theaterId = (context as? MEDefaultCollectionActivity)?.theaterId
        val type = if (theaterId == "topic") {
            FacetType.topic
        } else if (theaterId == "author") {
            FacetType.author
        } else {
            FacetType.route
        }

        // Without a user id the click is dropped with no feedback.
        val userId = getThinkId(authAPI) ?: return
        if (facetId.isEmpty()) return

        if (isFollow) {

            // The check is strictly greater than 50, so a follow is still sent with exactly 50
            // cached facets and blocked from 51 on.
            if ((meApp.userPreference.value?.facets?.size ?: 0) > 50) {
                (context as? Activity)?.let { MEMyNewsSetupActivity.showMaxSectionsNumberReachDialog(it) }
                return
            }

            lifecycleScope.launch {
                noFontPaddingTextView.gone()
                progressBar.show()

                // Outside the author frame, the host context must be a MEDefaultCollectionActivity
                // with a toolbar_title TextView, whose text becomes the domain.
                val domain = if (isAuthorProfileFrame) {
                    authorName
                } else {
                    (context as MEDefaultCollectionActivity).findViewById<TextView>(R.id.toolbar_title).text.toString()
                }

                // The order value comes from newFacetOrder on the cached preference, or 0 when no
                // preference is loaded.
                val userFacetInput = UserFacetInput(
                    facetId,
                    type,
                    domain,
                    context.getString(R.string.label_my_account),
                    meApp.userPreference.value?.newFacetOrder() ?: 0
                )

                val newFacet = c3poRepo.followFacets(
                    userId,
                    listOf(userFacetInput)
                )

                // Only the first returned facet is cached, matching the single input sent.
                // updateUI then switches the label to the followed state before the preferences
                // are stored.
                if (newFacet != null) {
                    meApp.userPreference.value?.facets?.forceAdd(newFacet[0])
                    updateUI()
                    meApp.storeUserPreferences(true)
                } else {
                    // On a null result the cache is left alone, so the label keeps showing follow.
                    // The event carries the facet id, the account label and a UTC timestamp.
                    val bundle = Bundle()
                    bundle.putString("facet_id", this@FacetFollowButton.facetId)
                    bundle.putString("domain", context.getString(R.string.label_my_account))

                    val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    bundle.putString("time", sdf.format(Date()))

                    firebaseAnalyticsLazy.value.logEvent("c3po_follow_failed", bundle)
                }

                // The label comes back and the spinner hides whichever branch ran.
                noFontPaddingTextView.show()
                progressBar.gone()
            }
        } else {
            AlertDialog.Builder(context)
                       .setMessage(R.string.home_section_unfollow_msg)
                       .setNegativeButton(android.R.string.no, null)
                       .setPositiveButton(android.R.string.yes) { _, _ ->

                            noFontPaddingTextView.gone()
                            progressBar.show()

                            // The unfollow call takes the cached entry's id field rather than
                            // facetId. If no cached entry matches, facetId itself is sent.
                            var facetIdToDelete = this.facetId

                            // Removal and persistence happen before the network call. A later
                            // failure is only logged, and the facet stays removed locally.
                            meApp.userPreference.value?.facets?.removeAll {
                                val removed = it.facetId == this.facetId
                                if (removed) facetIdToDelete = it.id
                                return@removeAll removed
                            }

                            updateUI()
                            meApp.storeUserPreferences(true)

                            lifecycleScope.launch {
                                val success = c3poRepo.unfollowFacets(
                                    userId,
                                    listOf(facetIdToDelete)
                                )

                                // A null result counts as failure; any non-null value is treated
                                // as success.
                                if (success == null) {
                                    val bundle = Bundle()
                                    bundle.putString("facet_id", this@FacetFollowButton.facetId)
                                    bundle.putString("domain", context.getString(R.string.label_my_account))

                                    val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                                    bundle.putString("time", sdf.format(Date()))

                                    firebaseAnalyticsLazy.value.logEvent("c3po_unfollow_failed", bundle)
                                }

                                noFontPaddingTextView.show()
                                progressBar.gone()
                            }
                       }
                       .show()
        }

    }

    /**
     * Returns null when preferences or their facet list are not loaded, so the button then shows
     * the follow state.
     */
    private fun getMatchedFacet(): Facet? {
        return meApp.userPreference.value?.facets?.firstOrNull { it.facetId == facetId }
    }

    private fun updateUI() {
        // Visibility depends only on subscription, yet the label below is still refreshed while
        // the view is hidden.
        if (authAPI.isSubscriber()) {
            show()
        } else {
            gone()
        }

        val facet = getMatchedFacet()

        // In the author frame the background and text colour change with the state; the standard
        // frame changes only the text.
        if (facet != null) {
            if(!isAuthorProfileFrame) {
                noFontPaddingTextView.setText(R.string.home_section_followed)
            }else{
                noFontPaddingTextView.background = ContextCompat.getDrawable( noFontPaddingTextView.context, R.drawable.bg_author_profile_frame_follow_bg_followed)
                noFontPaddingTextView.setText(R.string.home_section_following)
                noFontPaddingTextView.setTextColor(Color.parseColor("#ffffff"))
            }

        } else {
            if (!isAuthorProfileFrame) {
                noFontPaddingTextView.setText(R.string.home_section_follow)
            } else {
                noFontPaddingTextView.background = ContextCompat.getDrawable( noFontPaddingTextView.context, R.drawable.bg_author_profile_frame_follow_bg_follow)
                noFontPaddingTextView.setText(R.string.home_section_follow)
                noFontPaddingTextView.setTextColor(Color.parseColor("#0059bf"))
            }
        }
    }

    override fun onClick(v: View) {
        // The action is chosen from the cached preference at click time, not from the text the
        // label shows.
        executeFollowOrUnfollow(getMatchedFacet() == null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleScope.coroutineContext.cancelChildren()
    }
}
