/*
 * Describes a frame that lists tickers, each with a symbol, a display name and optional styling,
 * plus an integer refresh rate for the whole list. Both classes offer a no-arg constructor that
 * leaves the lateinit fields to be assigned afterwards, and a copy constructor. Both define value
 * equality over all their fields, with the outer class also relying on the base FrameParams equals
 * and hashCode.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.FrameTextStyle
import com.news.screens.models.styles.Text
import com.news.screens.repository.typeadapter.Verifiable

import java.io.Serializable
import java.util.Objects

open class TickerListFrameParams : FrameParams {

    open class Ticker : Serializable, Verifiable {
        lateinit var symbol: String
        lateinit var name: Text
        var valueTextStyleID: String? = null
        var tickerTextStyle: FrameTextStyle? =null

        constructor()

        constructor(from: Ticker) {
            symbol = from.symbol
            name = from.name
            valueTextStyleID = from.valueTextStyleID
            // Only the text style is rebuilt through its own copy constructor; symbol and name are
            // assigned by reference, so the copy shares the same Text instance. Reading
            // from.symbol or from.name throws UninitializedPropertyAccessException if either was
            // never set.
            tickerTextStyle = from.tickerTextStyle?.let { FrameTextStyle(it) }
        }

        @Deprecated("Since v0.19.10. Use constructor() instead")
        @Suppress("DEPRECATION")
        constructor(symbol: String, name: Text) {
            this.symbol = symbol
            this.name = name
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Ticker) return false

            if (symbol != other.symbol) return false
            if (name != other.name) return false
            if (valueTextStyleID != other.valueTextStyleID) return false
            if (tickerTextStyle != other.tickerTextStyle) return false


            return true
        }

        override fun hashCode(): Int {
            return Objects.hash(symbol, name, valueTextStyleID, tickerTextStyle)
        }
    }

    var refreshRate: Int = 0
    lateinit var tickers: List<Ticker>

    constructor()

    constructor(from: TickerListFrameParams) : super(from) {
        refreshRate = from.refreshRate
        // The copy shares the same list and the same Ticker objects instead of copying each one
        // through Ticker(from). If tickers was never set on the source, this line throws.
        tickers = from.tickers
    }

    @Deprecated("Since v0.19.10. Use constructor() instead")
    @Suppress("DEPRECATION")
    constructor(tickers: List<Ticker>) : this() {
        this.tickers = tickers
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TickerListFrameParams) return false
        if (!super.equals(other)) return false

        if (refreshRate != other.refreshRate) return false
        if (tickers != other.tickers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Starts from the base hash and mixes in the fields as 31 * base +
        // Objects.hash(refreshRate, tickers), which matches the fields that equals compares.
        result = 31 * result + Objects.hash(refreshRate, tickers)
        return result
    }
}
