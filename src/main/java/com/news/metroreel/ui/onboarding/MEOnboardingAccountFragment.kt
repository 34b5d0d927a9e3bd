/*
 * Shows the onboarding account page, where the user can subscribe, log in, skip ahead or go back.
 * onViewCreated wires each button and adjusts the text for the screen, and onConfigurationChanged
 * repeats the tablet layout with the new display size. The skip and previous actions cast the host
 * activity to MEOnboardingActivity, so the fragment only works inside that activity. Login starts
 * on the host activity with request code 1, so the result reaches the activity's onActivityResult
 * rather than this fragment's.
 */
package com.news.metroreel.ui.onboarding

import android.content.Intent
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
import com.news.metroreel.ui.settings.MELoginActivity
import com.news.metroreel.ui.subscription.MESubscribeActivity
import com.news.metroreel.util.AppUtils
import com.news.metroreel.util.ImageUtil
import com.news.screens.util.extensions.ContextExtension

class MEOnboardingAccountFragment : MEBaseFragment() {
    private var listener: MEOnboardingListener? = null

    /**
     * Keeps the title within a centred column 350dp wide and enlarges all six text views; the
     * sizes are in sp, because TextView.setTextSize(float) uses scaled pixels.
     */
    private fun setViewForTablet() {
        val metrics = DisplayMetrics()
        val defaultDisplay = activity?.windowManager?.defaultDisplay
        defaultDisplay?.getMetrics(metrics)
        val titleParams = requireView().findViewById<TextView>(R.id.title).layoutParams as ViewGroup.MarginLayoutParams
        // Falls back to 0 when the fragment is detached, which makes the whole screen width count
        // as the column.
        val maxWidth = context?.let { ContextExtension.dpToPx(it, 350) } ?: 0
        // For example, at density 2 maxWidth is 700px, so a 1600px-wide screen gives margins of
        // 450px on each side.
        val margin = (metrics.widthPixels - maxWidth) / 2
        // On a screen narrower than the column the margin would be negative, so the existing
        // margins are kept.
        if (metrics.widthPixels > maxWidth) {
            titleParams.leftMargin = margin
            titleParams.rightMargin = margin
        }
        requireView().findViewById<TextView>(R.id.title).textSize = 30.toFloat()
        requireView().findViewById<TextView>(R.id.subtitle).textSize = 20.toFloat()
        requireView().findViewById<TextView>(R.id.description).textSize = 18.toFloat()
        requireView().findViewById<TextView>(R.id.subscription_first).textSize = 18.toFloat()
        requireView().findViewById<TextView>(R.id.subscription_second).textSize = 18.toFloat()
        requireView().findViewById<TextView>(R.id.subscription_third).textSize = 18.toFloat()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs again because a rotation changes widthPixels, and the margins depend on it.
        if (resources.getBoolean(R.bool.is_tablet)) {
            setViewForTablet()
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_onboarding_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val metrics = DisplayMetrics()
        val defaultDisplay = activity?.windowManager?.defaultDisplay
        defaultDisplay?.getMetrics(metrics)
        // Screens 1920px tall or shorter get a smaller 21sp title, but on tablets setViewForTablet
        // then replaces it with 30sp.
        if (metrics.heightPixels <= 1920) {
            requireView().findViewById<TextView>(R.id.title).textSize = 21.toFloat()
        }
        if (resources.getBoolean(R.bool.is_tablet)) {
            setViewForTablet()
        }
        requireView().findViewById<Button>(R.id.subscription_button).setOnClickListener {
            activity?.startActivity(Intent(activity, MESubscribeActivity::class.java))
        }
        // Only on API 23 and lower, the background is decoded and center-cropped to the screen's
        // dimensions before it is set on the image view.
        if (Build.VERSION.SDK_INT <= 23) {
            val bitImg = BitmapFactory.decodeResource(resources, R.drawable.bg_onboarding)
            val bitImgSized = ImageUtil.bitmapScaleCenterCrop(bitImg, AppUtils.getScreenHeight(), AppUtils.getScreenWidth())
            requireView().findViewById<ImageView>(R.id.onboarding_imageview).setImageBitmap(bitImgSized)
        }
        requireView().findViewById<Button>(R.id.login_button).setOnClickListener {
            val intent = Intent(activity, MELoginActivity::class.java)
            // Started from the activity, so request code 1 is delivered to the activity and not to
            // this fragment.
            activity?.startActivityForResult(intent, 1)
        }
        // Throws ClassCastException if the host is not an MEOnboardingActivity.
        listener = activity as MEOnboardingActivity
        requireView().findViewById<TextView>(R.id.skip_button).setOnClickListener {
            (listener as MEOnboardingActivity).goToNextPage()
        }
        requireView().findViewById<Button>(R.id.previous_button).setOnClickListener {
            (listener as MEOnboardingActivity).goToBack()
        }
    }

    companion object {
        fun newInstance(): MEOnboardingAccountFragment {
            return MEOnboardingAccountFragment()
        }
    }
}
