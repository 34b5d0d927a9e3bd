package com.sylavel.newskit.frame

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.R
import com.sylavel.newskit.ads.AdLoadListener
import com.sylavel.newskit.ads.adunits.AdUnit
import com.sylavel.newskit.ads.providers.AdProvider
import com.sylavel.newskit.data.api.model.AdFrameParams
import timber.log.Timber

/**
 * Shows one ad and tries the configured providers in order until one loads or the list runs out.
 */
open class AdFrame constructor(context: Context, params: AdFrameParams) : Frame<AdFrameParams>(context, params) {

    override fun setFrameTextStyle() {
        // no-op
    }

    companion object {
        const val VIEW_TYPE_AD = "AdFrame.VIEW_TYPE_AD"
    }

    override val viewType: String
        get() = VIEW_TYPE_AD

    /**
     * The holder is the AdLoadListener handed to each provider. onError moves on to the next
     * provider, and onSuccess reveals and styles the container.
     */
    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<AdFrame>(itemView),
        AdLoadListener {
        protected open val container: ViewGroup = itemView.findViewById(R.id.ad_frame_root)

        protected val adUnits: MutableList<AdUnit> = mutableListOf()

        //ad providers contain state, we should keep a reference to them so we can do things
        //like "cleanupAd()" when we need to clean up or destroy the ad container.
        protected var adProvider: AdProvider<*>? = null
        protected var adView: View? = null

        private var currentProviderIndex: Int = 0

        open override fun bind(frame: AdFrame) {
            super.bind(frame)
            // A null or empty provider list loads nothing and leaves the container as it was.
            frame.params.providers?.takeIf { it.isNotEmpty() }?.let {
                //store only one set of providers
                adUnits.clear()
                adUnits.addAll(it)
                currentProviderIndex = 0

                //whenever the frame binds, make it visible. It may have been "collapsed" by onError()
                container.isVisible = true
                loadAd(frame)
            }
        }

        protected open fun loadAd(frame: AdFrame) {
           // Drops views from any earlier attempt before this provider's view is added.
           container.removeAllViews()

            //load the first provider, unless there's already an index from a previous call
            val currentProvider = adUnits[currentProviderIndex]

            val providerName = currentProvider.name
            val formatSize = currentProvider.size

            // A null name is looked up as an empty string. A missing or non-AdProvider result
            // becomes null, and both cases end in onError.
            val provider = ((frame.appConfig as NKAppConfig).adManager.getProvider(providerName ?: "")) as? AdProvider<AdUnit>

            //check that we have usable params
            if (providerName.isNullOrBlank() || formatSize.isNullOrBlank() || provider == null) {
                Timber.e("Unknown provider: %s, and/or size: %s", providerName, formatSize)
                //go to the next provider if there is one
                onError()
            } else {
                // The holder's context is cast to Activity, which throws if it is not one.
                val ad = provider.loadAd(itemView.context as Activity, currentProvider, this@ViewHolder)
                setupView(ad, provider, formatSize)

                //keep a reference to the provider, so we can do things like "cleanupAd()" at the appropriate time.
                adProvider = provider
                adView = ad
            }
        }

        protected open fun setupView(adView: View, adProvider: AdProvider<*>, size: String) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

            params.gravity = Gravity.CENTER
            adView.tag = "ad_frame_tag"
            adView.layoutParams = params

            val container = this.container

            container.background = adProvider.getPlaceholderResource(container.context, size)
            container.setBackgroundColor(Color.TRANSPARENT)

            container.addView(adView)
        }

        override fun unbind() {
            super.unbind()
            // Collapses the container and releases the ad before the references are cleared.
            tearDownAdFrame()

            //null-out the provider and ad
            adProvider = null
            adView = null
        }

        override fun onDestroyView() {
            super.onDestroyView()
            tearDownAdFrame()
        }

        protected fun tearDownAdFrame() {
            // cleanupAd runs only when an ad view exists, and it uses the provider that created
            // it.
            adView?.let {
                adProvider?.cleanupAd(it)
            }

            container.removeAllViews()
            container.background = null
            container.setBackgroundColor(Color.TRANSPARENT)

            //finally, hide the container until an ad comes in
            container.isGone = true
        }

        override fun onError() {
            //couldn't load this ad, let's go to the next one in our list if there is one
            Timber.e("Error loading ad with provider: %s", adUnits[currentProviderIndex].name)

            // With 3 units, indices 0 and 1 advance to the next unit. A failure at index 2 hides
            // the frame.
            if (currentProviderIndex < adUnits.size - 1) {
                currentProviderIndex++

                val frame = getFrame()
                // No retry once the holder has no frame, for example after unbind.
                if (frame != null) {
                    loadAd(frame)
                }
            } else {
                //we reached the end of the list, time cleanup
                tearDownAdFrame()
            }
        }

        override fun onSuccess() {
            //reveal the container
            container.isVisible = true

            //styles are applied once the ad has loaded
            val frame = getFrame()
            if (frame == null) {
                Timber.w("onSuccess called with a null frame, skipping.")
                return
            }

            // Frame colours apply only after a successful load. With no colour configured, the
            // container falls back to ad_container_color.
            val backgroundColor = getColorStyleHelper().obtainColor(
                frame.params.backgroundColor, frame.params.backgroundColorID, getColorStyles())

            if (backgroundColor == null) {
                container.background = ContextCompat.getDrawable(
                    container.context, R.color.ad_container_color)
            } else {
                container.background = null
                container.setBackgroundColor(backgroundColor)
            }

            //Let logcat know an ad loaded successfully
            Timber.d("Ad successfully loaded with provider: %s", adUnits[currentProviderIndex].name)
        }

        /**
         * Opting into lifecycle events makes onDestroyView reach this holder so the ad is torn
         * down.
         */
        override fun needsLifeCycle(): Boolean = true
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolder {
            // attachToRoot is false because the parent list attaches the view itself.
            return ViewHolder(inflater.inflate(R.layout.ad_frame, parent, false))
        }

        override fun getViewTypes(): Array<String> = arrayOf(AdFrame.VIEW_TYPE_AD)
    }

    class Factory : FrameFactory<AdFrameParams> {

        override fun make(context: Context, params: AdFrameParams): AdFrame {
            return AdFrame(context, params)
        }

        override fun paramClass(): Class<AdFrameParams> = AdFrameParams::class.java

        /**
         * Params with type key "ad" are built into an AdFrame by this factory.
         */
        override fun typeKey(): String = "ad"
    }
}
