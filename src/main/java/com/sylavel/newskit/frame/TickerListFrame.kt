/*
 * Shows a column of ticker rows, each a name with a value that is filled in as updates arrive from
 * an injected DataUpdater. The frame receives that updater and a Network check through field
 * injection in its init block. Factory builds frames for the "tickerList" type key. ViewHolder
 * rebuilds one row per ticker on every bind and remembers each value view under the ticker's
 * symbol. Only when the device is online does it request updates at the params' refresh rate, with
 * itself as the listener. Incoming values are matched to views by key, and unbind cancels the
 * request.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.newskit.data.api.model.TickerListFrameParams
import com.sylavel.newskit.data.framedata.CacheValuesParser
import com.sylavel.newskit.data.framedata.DataUpdateListener
import com.sylavel.newskit.data.framedata.DataUpdater
import com.sylavel.newskit.data.framedata.dto.TickerInfo
import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.util.Network
import javax.inject.Inject
import timber.log.Timber

/**
 * A list of market tickers: each row shows a ticker's name and its latest value, polled from the
 * ticker data service every refreshRate seconds while the frame is shown and the device online.
 */
open class TickerListFrame(context: Context, params: TickerListFrameParams) : Frame<TickerListFrameParams>(context, params) {

    @Inject
    lateinit var tickerDataUpdater: DataUpdater<TickerInfo>

    @Inject
    lateinit var network: Network

    init {
        (context.applicationContext as HasNewsKitComponent).newsKitComponent.inject(this)
    }

    override val viewType: String
        get() = VIEW_TYPE_TICKER_LIST

    override fun setFrameTextStyle() {
        params.tickers.forEach { applyTextStylesToText(it.name, textStyles) }
    }

    open class Factory : FrameFactory<TickerListFrameParams> {
        override fun make(context: Context, params: TickerListFrameParams) = TickerListFrame(context, params)
        override fun paramClass() = TickerListFrameParams::class.java
        override fun typeKey() = "tickerList"
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE_TICKER_LIST)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<TickerListFrame>(itemView),
        DataUpdateListener<TickerInfo> {

        protected val rows: LinearLayout = itemView as LinearLayout
        protected val valueViews = mutableMapOf<String, TextView>()
        private var request: DataUpdater.UpdateRequest<TickerInfo>? = null

        override fun bind(frame: TickerListFrame) {
            super.bind(frame)
            // Rows and the symbol map are rebuilt from scratch on every bind, so a recycled holder
            // keeps no rows or value views from an earlier frame.
            rows.removeAllViews()
            valueViews.clear()
            val context = itemView.context
            frame.params.tickers.forEach { ticker ->
                val nameView = TextView(context)
                val valueView = TextView(context)
                bindTextView(nameView, ticker.name)
                rows.addView(LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    addView(nameView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                    addView(valueView)
                })
                // Keyed by symbol. If two tickers share a symbol, only the later value view stays
                // in the map, so the earlier row never receives a value.
                valueViews[ticker.symbol] = valueView
            }
            // If the device is offline at bind time, no request is made, and the rows show names
            // with empty values until the next bind.
            if (frame.network.isOnline) {
                // Passes itemView, the symbols in ticker order, this holder as listener and the
                // refresh rate. The parser writes each received value into the cache under its own
                // key.
                request = frame.tickerDataUpdater.getUpdateRequest(
                    itemView, frame.params.tickers.map { it.symbol }, this, frame.params.refreshRate,
                    CacheValuesParser { cache, values -> values.forEach { cache[it.key] = it } }
                )
            }
        }

        override fun onDataUpdated(values: List<TickerInfo>) {
            values.forEach { info ->
                valueViews[info.key]?.let {
                    it.text = info.value
                    // Text and color both come from each update, so a row's color can change with
                    // every new value.
                    it.setTextColor(info.color)
                }
            }
        }

        override fun onError(throwable: Throwable) {
            // Errors are only logged, and the rows keep their last values.
            Timber.e(throwable, "Ticker values not updated")
        }

        override fun unbind() {
            // Cancelling stops updates to this holder's rows. Clearing the reference means a later
            // unbind has nothing left to cancel.
            request?.cancel()
            request = null
            super.unbind()
        }
    }

    companion object {
        const val VIEW_TYPE_TICKER_LIST = "TickerListFrame.VIEW_TYPE_TICKER_LIST"
    }
}
