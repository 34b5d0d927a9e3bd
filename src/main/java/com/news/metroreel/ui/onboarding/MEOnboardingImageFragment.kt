/*
 * Renders one of three onboarding pages (new setup, previous setup or notifications) from a single
 * layout, filling the image, texts and action button according to the page stored in the fragment
 * arguments. newInstance writes the page name into the arguments and imagePage reads it back, so
 * the page survives recreation. onViewCreated binds the content first, then adjusts the
 * constraints and margins for short screens and tablets. setViewForTablet is also rerun from
 * onConfigurationChanged. The skip and previous buttons call the hosting MEOnboardingActivity, so
 * this fragment must be attached to that activity.
 */
package com.news.metroreel.ui.onboarding

import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline

import com.news.metroreel.R
import com.news.metroreel.pref.AppPreferences
import com.news.metroreel.ui.MEBaseFragment
import com.news.metroreel.ui.settings.MESettingsActivity
import com.news.metroreel.util.AppUtils
import com.news.metroreel.util.ImageUtil
import com.news.metroreel.util.isThinkIdReady
import com.news.screens.util.extensions.ContextExtension

class MEOnboardingImageFragment : MEBaseFragment() {

    /**
     * Assigned in onViewCreated by casting the activity to MEOnboardingActivity. Any other host
     * makes that cast throw a ClassCastException.
     */
    private var listener: MEOnboardingListener? = null
    /**
     * Read from the arguments that newInstance sets, so a fragment that the system recreates with
     * the no-argument constructor keeps its page.
     */
    val imagePage: OnboardingImagePage
        get() = OnboardingImagePage.valueOf(requireArguments().getString(KEY_IMAGE_PAGE)!!)

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        return layoutInflater.inflate(R.layout.fragment_onboarding_image, viewGroup, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The when is exhaustive over the enum. Adding a page constant therefore forces a new
        // branch here.
        when (imagePage) {
            OnboardingImagePage.NEW_SETUP -> {
                view.findViewById<ImageView>(R.id.onboarding_image).setImageResource(R.drawable.onboarding_setup_news_img)
                view.findViewById<TextView>(R.id.title).text = getString(R.string.onboarding_setup_title)
                view.findViewById<TextView>(R.id.description).text =
                        getString(R.string.onboarding_new_setup_description)
                view.findViewById<Button>(R.id.action_button).text = getString(R.string.onboarding_new_setup_button)
                view.findViewById<Button>(R.id.action_button).setOnClickListener {
                    // Both branches open MEMyLocalSetupActivity with different request codes. Only
                    // the else branch adds INTENT_EXTRA_MODE = EDIT_MODE. Because the activity's
                    // startActivityForResult is used, the result goes to the activity's
                    // onActivityResult, not to this fragment.
                    if(meApp.authAPI.isThinkIdReady()){
                        activity?.startActivityForResult(Intent(context?.applicationContext, MEMyLocalSetupActivity::class.java),
                                5)
                    }else{
                        val intent = Intent(context?.applicationContext, MEMyLocalSetupActivity::class.java)
                        intent.putExtra("INTENT_EXTRA_MODE", "EDIT_MODE")
                        activity?.startActivityForResult(intent, 6)
                    }
                    activity?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_to_bottom)
                }
                view.findViewById<TextView>(R.id.skip_button).text = getString(R.string.onboarding_new_setup_skip)
            }
            OnboardingImagePage.PREVIOUS_SETUP -> {
                // Counts the facets in the current user preference, falling back to 0 when the
                // value or its facets are null. For example, three facets give the format argument
                // 3.
                val localSetUpkeywords: Int = meApp.userPreference.value?.facets?.size ?: 0
                val myLocalMessageStringWithUserPrefLocalSize = getString(R.string.onboarding_previous_setup_description, localSetUpkeywords)
                view.findViewById<ImageView>(R.id.onboarding_image).setImageResource(R.drawable.onboarding_setup_news_img)
                view.findViewById<TextView>(R.id.title).text = getString(R.string.onboarding_setup_title)
                // The string is parsed as HTML. From Android N the two-argument overload is used
                // with flags 0; older versions only have the one-argument form.
                view.findViewById<TextView>(R.id.description).text =
                        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                            Html.fromHtml(myLocalMessageStringWithUserPrefLocalSize, 0)
                        } else {
                            Html.fromHtml(myLocalMessageStringWithUserPrefLocalSize)
                        }
                view.findViewById<Button>(R.id.action_button).text = getString(R.string.onboarding_previous_setup_button)
                view.findViewById<Button>(R.id.action_button).setOnClickListener {
                    activity?.startActivityForResult(Intent(context?.applicationContext, MEMyLocalSetupActivity::class.java),
                            5)
                    activity?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_to_bottom)
                }
                view.findViewById<TextView>(R.id.skip_button).text = getString(R.string.onboarding_previous_setup_skip)
            }
            OnboardingImagePage.NOTIFICATION -> {
                view.findViewById<ImageView>(R.id.onboarding_image).setImageResource(R.drawable.onboarding_notifications_img)
                // The margin is 15 dp converted to pixels, or 0 without a context. On screens up
                // to 1920 px tall, the compact branch below resets it to 0.
                val lastFrameLayout = view.findViewById<ImageView>(R.id.onboarding_image).layoutParams as MarginLayoutParams
                lastFrameLayout.topMargin = context?.let { ContextExtension.dpToPx(it, NOTIFICATION_IMAGE_TOP_MARGIN) } ?: 0

                view.findViewById<TextView>(R.id.title).text = getString(R.string.onboarding_notification_title)
                view.findViewById<TextView>(R.id.description).text =
                        getString(R.string.onboarding_notification_already_setup_description)
                view.findViewById<Button>(R.id.action_button).text = getString(R.string.onboarding_notification_button)
                view.findViewById<Button>(R.id.action_button).setOnClickListener {
                    // Onboarding is marked completed before the settings screen opens. The extra
                    // tells the settings screen it was opened from onboarding.
                    AppPreferences.setIsOnboardingCompleted(true)
                    val intent = MESettingsActivity.createIntent(requireActivity())
                    intent?.putExtra("INTENT_EXTRA_NOTIFICATION", "onboarding_notification")
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_to_bottom)
                }
                view.findViewById<TextView>(R.id.skip_button).text = getString(R.string.onboarding_notification_skip)
            }
        }
        // Clones the current constraints of the root layout, then pins the horizontal line
        // directly under the skip button, spanning its width. applyTo writes the change back.
        val optionsToClearButtons = ConstraintSet()
        optionsToClearButtons.clone(view.findViewById<ConstraintLayout>(R.id.image_constraintlayout))
        optionsToClearButtons.connect(R.id.horizontal_line, ConstraintSet.START, R.id.skip_button, ConstraintSet.START, 0)
        optionsToClearButtons.connect(R.id.horizontal_line, ConstraintSet.END, R.id.skip_button, ConstraintSet.END, 0)
        optionsToClearButtons.connect(R.id.horizontal_line, ConstraintSet.TOP, R.id.skip_button, ConstraintSet.BOTTOM, 0)
        optionsToClearButtons.applyTo(view.findViewById<ConstraintLayout>(R.id.image_constraintlayout))

        // Only on API 23 and below is the background decoded and center-cropped to the screen size
        // in code, passing the screen height before the width.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            val longerSideLength: Int = AppUtils.getScreenHeight()
            val shorterSideLength:Int = AppUtils.getScreenWidth()
            var bitmap = BitmapFactory.decodeResource(resources, R.drawable.bg_onboarding)
            bitmap = ImageUtil.bitmapScaleCenterCrop(bitmap, longerSideLength, shorterSideLength)

            view.findViewById<ImageView>(R.id.onboarding_imageview).setImageBitmap(bitmap)
        }
        listener = activity as MEOnboardingActivity

        view.findViewById<TextView>(R.id.skip_button).setOnClickListener {
            (listener as MEOnboardingActivity).goToNextPage()
        }

        view.findViewById<Button>(R.id.previous_button).setOnClickListener {
            (listener as MEOnboardingActivity).goToBack()
        }

        // If there is no activity, the metrics keep their default zero sizes. A height of 0 then
        // still takes the compact branch, and a width of 0 skips the tablet margins.
        val pixels = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(pixels)
        //Compact layout for screens up to 1920px tall
        if(pixels.heightPixels <= 1920) {
            //Remove margins and shrink text so everything fits
            var imageLayout = view.findViewById<ImageView>(R.id.onboarding_image).layoutParams as MarginLayoutParams
            imageLayout.topMargin = 0
            var viewLineLayout = view.findViewById<View>(R.id.horizontal_line).layoutParams as MarginLayoutParams
            viewLineLayout.bottomMargin = 0
            var buttonLayout = view.findViewById<TextView>(R.id.skip_button).layoutParams as MarginLayoutParams
            buttonLayout.topMargin = 0
            var titleLayout = view.findViewById<TextView>(R.id.title).layoutParams as MarginLayoutParams
            titleLayout.topMargin = 0
            var descriptionLayout = view.findViewById<TextView>(R.id.description).layoutParams as MarginLayoutParams
            descriptionLayout.topMargin = 0
            // The description keeps a 10 dp side inset even in the compact layout, while its top
            // margin is removed.
            descriptionLayout.leftMargin = context?.let { ContextExtension.dpToPx(it, 10) } ?: 0
            descriptionLayout.rightMargin = context?.let { ContextExtension.dpToPx(it, 10) } ?: 0
            // The setTextSize(float) overload uses sp units.
            view.findViewById<TextView>(R.id.title).textSize = 21f
            view.findViewById<TextView>(R.id.description).textSize = 14f
        }

        // The tablet adjustment runs after the compact one, so its text sizes of 30 and 18
        // override the compact 21 and 14.
        if (resources.getBoolean(R.bool.is_tablet)) {
            setViewForTablet(pixels)
        }
    }

    /**
     * Splits the layout at half the height. The image sits above the split and the title starts 25
     * px below it. Title and description are then confined to a centered column 350 dp wide.
     */
    private fun setViewForTablet(pixels: DisplayMetrics) {
        // A new guideline is created and added on every call, including each call from
        // onConfigurationChanged.
        val guidelineTablet = Guideline(activity)
        guidelineTablet.id = Guideline.generateViewId()
        guidelineTablet.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            orientation = ConstraintLayout.LayoutParams.HORIZONTAL
        }

        // The guideline must be in the layout before the set is cloned, so the constraints can
        // refer to its generated id.
        view?.findViewById<ConstraintLayout>(R.id.image_constraintlayout)?.addView(guidelineTablet)
        guidelineTablet.setGuidelinePercent(0.5f)

        val optionsToClearButtons = ConstraintSet()
        optionsToClearButtons.clone(view?.findViewById<ConstraintLayout>(R.id.image_constraintlayout))

        optionsToClearButtons.connect(R.id.onboarding_image, ConstraintSet.BOTTOM, guidelineTablet.id, ConstraintSet.TOP, 0)
        // The margin passed to connect is in pixels, not dp.
        optionsToClearButtons.connect(R.id.title, ConstraintSet.TOP, guidelineTablet.id, ConstraintSet.BOTTOM, 25)
        optionsToClearButtons.applyTo(view?.findViewById<ConstraintLayout>(R.id.image_constraintlayout))

        val maxLayoutWidth = context?.let { ContextExtension.dpToPx(it, 350) } ?: 0
        //center title and description within a fixed-width column
        val margin: Int
        // The margin is half the spare width. For example, a width of 1600 px with 350 dp equal to
        // 700 px gives margins of 450 px on each side. When the screen is no wider than the
        // column, the existing margins are left unchanged.
        if (pixels.widthPixels > maxLayoutWidth) {
            margin = (pixels.widthPixels - maxLayoutWidth) / 2
            // The view is read through view?, so this only works once onCreateView has produced a
            // view.
            val titleParams = view?.findViewById<TextView>(R.id.title)?.layoutParams as MarginLayoutParams
            titleParams.leftMargin = margin
            titleParams.rightMargin = margin

            val subtitleParams = view?.findViewById<TextView>(R.id.description)?.layoutParams as MarginLayoutParams
            subtitleParams.leftMargin = margin
            subtitleParams.rightMargin = margin
        }

        view?.findViewById<TextView>(R.id.title)?.textSize = 30f
        view?.findViewById<TextView>(R.id.description)?.textSize = 18f
    }

    /**
     * Recomputes the tablet layout from fresh display metrics, so the column margins follow the
     * new width after rotation. Phones are not re-laid out here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (resources.getBoolean(R.bool.is_tablet)) {
            val metrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            setViewForTablet(metrics)
        }

    }

    /**
     * The constant name is stored as a string and parsed back with valueOf. Renaming a constant
     * makes arguments saved under the old name fail to restore.
     */
    enum class OnboardingImagePage {
        NEW_SETUP, PREVIOUS_SETUP, NOTIFICATION
    }

    companion object {
        /**
         * Value in dp, converted with ContextExtension.dpToPx where it is applied.
         */
        const val NOTIFICATION_IMAGE_TOP_MARGIN = 15
        private const val KEY_IMAGE_PAGE = "image_page"

        /**
         * This is the only place where the page is put into the arguments.
         */
        fun newInstance(onBoardingImagePage: OnboardingImagePage): MEOnboardingImageFragment {
            val fragment = MEOnboardingImageFragment()
            // Stores the enum name rather than the enum, so the Bundle holds only a String.
            fragment.arguments = Bundle().apply { putString(KEY_IMAGE_PAGE, onBoardingImagePage.name) }
            return fragment
        }
    }
}
