/*
 * Builds the onboarding welcome screen and wires it to its host activity. After the layout is
 * inflated, onViewCreated shrinks the text on short screens, then applies the tablet layout, fills
 * the title and description depending on whether the auth API reports isThinkIdReady, and on API
 * 23 or lower sets a scaled background bitmap. The Next and Previous buttons forward to
 * MEOnboardingActivity, so the fragment must be hosted by that activity. onConfigurationChanged
 * reapplies the tablet layout so margins follow the new display width.
 */
package com.news.metroreel.ui.onboarding

import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.news.metroreel.R
import com.news.metroreel.ui.MEBaseFragment
import com.news.metroreel.util.AppUtils
import com.news.metroreel.util.ImageUtil
import com.news.metroreel.util.isThinkIdReady
import com.news.screens.util.extensions.dpToPx

class MEOnboardingWelcomeFragment : MEBaseFragment() {

    private var listener: MEOnboardingListener? = null

    /**
     * Splits the spare display width evenly into left and right margins for the title and
     * description. Example: 1600px width and 350dp = 700px gives margins of 450px each.
     */
    private fun setViewForTablet() {
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        // Centre title and description in a 350dp wide column
        val contentWidth = context?.dpToPx(350) ?: 0
        // Margins are only set when the display is wider than the column, so they are never
        // negative.
        if (metrics.widthPixels > contentWidth) {
            val margin = (metrics.widthPixels - contentWidth) / 2
            (requireView().findViewById<TextView>(R.id.title).layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = margin
                rightMargin = margin
            }
            (requireView().findViewById<TextView>(R.id.description).layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = margin
                rightMargin = margin
            }
        }
        // Tablet font sizes are set even when no margins were applied.
        requireView().findViewById<TextView>(R.id.additional_description).textSize = 16f
        requireView().findViewById<TextView>(R.id.title).textSize = 30f
        requireView().findViewById<TextView>(R.id.description).textSize = 18f
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (resources.getBoolean(R.bool.is_tablet)) {
            setViewForTablet()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View?
            = inflater.inflate(R.layout.fragment_onboarding_welcome, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        // This runs before the tablet branch, so on tablets the sizes from setViewForTablet
        // replace these 21/14 sizes.
        if (metrics.heightPixels <= 1920) {
            requireView().findViewById<TextView>(R.id.title).textSize = 21f
            requireView().findViewById<TextView>(R.id.description).textSize = 14f
        }
        if (resources.getBoolean(R.bool.is_tablet)) {
            setViewForTablet()
        }

        // The ready state picks between the personalised title, which fills in the profile name
        // and app name, and the anonymous title.
        requireView().findViewById<TextView>(R.id.title).text = if(meApp.authAPI.isThinkIdReady())
            getString(R.string.onboarding_user_welcome_title, meApp.authAPI.getUserProfile()?.name, getString(R.string.onboarding_app_name))
        else
            getString(R.string.onboarding_anonymous_welcome_title, getString(R.string.onboarding_app_name))

        requireView().findViewById<TextView>(R.id.description).text = if(meApp.authAPI.isThinkIdReady())
            getString(R.string.onboarding_welcome_description_subscribed, getString(R.string.onboarding_app_location))
        else
            getString(R.string.onboarding_welcome_description, getString(R.string.onboarding_app_location))

        // Only on API 23 or lower is the background decoded and centre-cropped, with screen height
        // passed before width.
        if (Build.VERSION.SDK_INT <= 23) {
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.bg_onboarding_2)
            val resizedBitmap =
                    ImageUtil.bitmapScaleCenterCrop(bitmap, AppUtils.getScreenHeight(), AppUtils.getScreenWidth())
            requireView().findViewById<ImageView>(R.id.onboarding_imageview).setImageBitmap(resizedBitmap)
        }

        // The cast throws if the host activity is not MEOnboardingActivity. The click lambdas read
        // this field.
        listener = activity as MEOnboardingActivity
        requireView().findViewById<Button>(R.id.next_button).setOnClickListener { (listener as MEOnboardingActivity).goToNextPage() }
        requireView().findViewById<Button>(R.id.previous_button).setOnClickListener { (listener as MEOnboardingActivity).goToBack() }
    }

    companion object {
        /**
         * Takes no arguments and sets no argument bundle.
         */
        fun newInstance(): MEOnboardingWelcomeFragment {
            val fragment = MEOnboardingWelcomeFragment()
            return fragment
        }
    }
}
