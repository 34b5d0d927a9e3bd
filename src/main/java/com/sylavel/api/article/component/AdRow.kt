/*
 * Shows one fixed-size ad in a feed row and keeps that single ad view for the life of the row. The
 * constructor stores the unit id and builds one request, targeted with the user's subscriber
 * state. The first bind creates the AdView, puts it in the holder's container and starts the load.
 * Later binds reuse that view and move it into whichever container the recycled holder brings. A
 * failed load tells the adapters to remove ads and hides the label, and a successful load shows
 * the label.
 */
package com.sylavel.api.article.component

import com.sylavel.api.article.component.Row as BaseRow
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.sylavel.api.article.R
import com.sylavel.api.article.component.Row.RowType
import app.feed2.AdInsertingAdapter
import app.feed2.ComponentAdapter
import common.UserSubscriberState

class AdRow(context: Context, rowType: RowType?, pAdUnitId: String) :
    BaseRow(context, rowType, R.layout.row_advertisement, null) {
    private var adUnitId: String
    /**
     * Assigned by buildAdRequest from init, so it is ready before any bind calls loadAd.
     */
    private lateinit var adRequest: AdManagerAdRequest
    private var adSize: AdSize = AdSize.MEDIUM_RECTANGLE
    /**
     * Set right after loadAd is called, whatever the outcome, so a failed load is never retried by
     * this row.
     */
    private var adLoaded = false
    /**
     * Holds the one AdView so later binds can move it between holders instead of loading again.
     */
    private var loadedAdView: AdView? = null
    private var adListener: AdInsertingAdapter? = null
    private var adCallback: ComponentAdapter? = null
    /**
     * Reads the subscriber state at call time, so calling this again replaces the request with the
     * current state, but only a bind that has not yet loaded uses it.
     */
    fun buildAdRequest() {
        adRequest = AdManagerAdRequest.Builder()
            .addCustomTargeting(
                context.getString(R.string.user_subscriber_state),
                UserSubscriberState.getState(context)
            )
            .build()
    }

    fun setAdCallback(adCallback: ComponentAdapter?) {
        this.adCallback = adCallback
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as AdViewHolder
        // The ad is requested only once for this row
        if (!adLoaded) {
            val adView = AdView(holder.itemView.context)
            adView.adSize = adSize
            adView.adUnitId = adUnitId
            holder.adContainer.addView(adView)
            adView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    // The no-argument Handler uses the current thread's looper, so the removal
                    // work runs after this callback returns rather than inside it.
                    val handler = Handler()
                    handler.post {
                        if (adListener != null) {
                            adListener!!.removeAds()
                        }
                        if (adCallback != null) {
                            adCallback!!.removeAdvertisement()
                        }
                        // INVISIBLE keeps the label's space in the layout, unlike GONE.
                        holder.adLabel.visibility = View.INVISIBLE
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    holder.adLabel.visibility = View.VISIBLE
                }
            }
            adView.loadAd(adRequest)
            loadedAdView = adView
            adLoaded = true
        } else {
            val existing = loadedAdView
            // A view can have only one parent, so it is detached from the old holder's container
            // first, or addView would throw; the new container is also cleared so the ad is its
            // only child.
            if (existing != null && existing.parent !== holder.adContainer) {
                (existing.parent as? ViewGroup)?.removeView(existing)
                holder.adContainer.removeAllViews()
                holder.adContainer.addView(existing)
            }
        }
    }

    override fun isFullWidth(): Boolean {
        return false
    }

    override fun newViewHolder(itemView: View): AdViewHolder {
        return AdViewHolder(itemView)
    }

    /**
     * Runs after the property initializers above, so adSize and the flags already hold their
     * defaults when the request is built.
     */
    init {
        this.context = context
        adUnitId = pAdUnitId
        buildAdRequest()
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val adContainer: FrameLayout
        val adLabel: TextView

        init {
            adContainer = itemView.findViewById(R.id.adContainer)
            adLabel = itemView.findViewById(R.id.ad_label)
        }
    }
}
