/*
 * Maps an Acast RSS document onto classes for TikXml. The rss root holds one channel, and the
 * channel holds its text fields, its iTunes image, its categories and its item elements as
 * episodes. Attribute fields read XML attributes (href, text, url), and PropertyElement fields
 * read text content. pubDate goes through RssDateConverter and itunes:duration through
 * RssDurationConverter.
 */
package com.sylavel.handset.podcast.api.model

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

/** A show's RSS feed as Acast serves it. */
@Xml(name = "rss")
class AcastRss {
    @Element(name = "channel")
    var acastChannel: AcastChannel? = null
}

@Xml(name = "channel")
class AcastChannel {
    @PropertyElement(name = "title")
    var title: String? = null

    @PropertyElement(name = "description")
    var description: String? = null

    @PropertyElement(name = "language")
    var language: String? = null

    @PropertyElement(name = "copyright")
    var copyright: String? = null

    /**
     * The itunes: prefix is part of the element name that is matched.
     */
    @Element(name = "itunes:image")
    var acastImage: AcastImage? = null

    @Element(name = "itunes:category")
    var categoryList: List<AcastCategory>? = null

    @Element(name = "item")
    var items: List<AcastEpisode>? = null

    /**
     * Gives an empty list when the feed has no item elements, so callers need no null check.
     */
    fun getEpisodes(): List<AcastEpisode> = items.orEmpty()
}

@Xml(name = "itunes:image")
class AcastImage {
    @Attribute(name = "href")
    var url: String? = null
}

@Xml(name = "itunes:category")
class AcastCategory {
    @Attribute(name = "text")
    var text: String? = null
}

@Xml(name = "enclosure")
class AcastEnclosure {
    @Attribute(name = "url")
    var url: String? = null
}

/** One episode (RSS item) of the feed. */
@Xml(name = "item")
class AcastEpisode {
    @PropertyElement(name = "acast:episodeId")
    var episodeId: String? = null

    /**
     * Starts as an empty enclosure, so an item read without an enclosure element still has one,
     * with a null url.
     */
    @Element(name = "enclosure")
    var acastEnclosure: AcastEnclosure = AcastEnclosure()

    @PropertyElement(name = "title")
    var title: String? = null

    @PropertyElement(name = "itunes:subtitle")
    var subTitle: String? = null

    @PropertyElement(name = "description")
    var description: String? = null

    @PropertyElement(name = "pubDate", converter = RssDateConverter::class)
    var publishDate: java.util.Date? = null

    @PropertyElement(name = "itunes:explicit")
    var explicit: String? = null

    /**
     * Held in seconds. For example, "1:02:03" folds as 1, then 1×60+2=62, then 62×60+3=3723.
     */
    @PropertyElement(name = "itunes:duration", converter = RssDurationConverter::class)
    var duration: Long? = null

    @PropertyElement(name = "itunes:episodeType")
    var episodeType: String? = null
}
