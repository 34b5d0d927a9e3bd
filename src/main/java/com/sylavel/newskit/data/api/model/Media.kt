/*
 * Models a playable media item with its content URL, title, optional descriptive text, thumbnail,
 * timing values and free-form string extras. The copy constructor, equals and hashCode all cover
 * the same thirteen properties, so equal instances hash alike.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.news.screens.repository.typeadapter.Verifiable

import java.io.Serializable
import java.util.Objects

open class Media : Serializable, Verifiable {
    /**
     * contentUrl and title have no default; reading either before assignment throws
     * UninitializedPropertyAccessException, so the copy constructor, equals and hashCode fail on
     * an instance missing them.
     */
    lateinit var contentUrl: String
    lateinit var title: Text
    /**
     * Defaults to an empty map rather than null, so the copy constructor calls toMap without a
     * null check.
     */
    var extras = mapOf<String, String>()
    var id: String? = null
    var contentSource: Text? = null
    var durationFormat: String? = null
    var dateTimeFormat: String? = null
    var description: Text? = null
    var thumbnail: Image? = null
    /**
     * These timing values are nullable boxed numbers; in equals, null matches only null.
     */
    var duration: Long? = null
    var endDateTimeUTC: Long? = null
    var startDateTimeUTC: Long? = null
    var autoPlay: Boolean = false


    constructor()
    constructor(from: Media) {
        contentUrl = from.contentUrl
        title = Text(from.title)
        id = from.id
        contentSource = from.contentSource?.let { Text(it) }
        durationFormat = from.durationFormat
        dateTimeFormat = from.dateTimeFormat
        description = from.description?.let { Text(it) }
        thumbnail = from.thumbnail?.let { Image(it) }
        duration = from.duration
        endDateTimeUTC = from.endDateTimeUTC
        startDateTimeUTC = from.startDateTimeUTC
        autoPlay = from.autoPlay
        // toMap gives the copy its own map holding the same string pairs.
        extras = from.extras.toMap()
    }

    override fun equals(other: Any?) = this === other ||
            (other is Media &&
                    contentUrl == other.contentUrl &&
                    title == other.title &&
                    id == other.id &&
                    contentSource == other.contentSource &&
                    durationFormat == other.durationFormat &&
                    dateTimeFormat == other.dateTimeFormat &&
                    description == other.description &&
                    thumbnail == other.thumbnail &&
                    duration == other.duration &&
                    endDateTimeUTC == other.endDateTimeUTC &&
                    startDateTimeUTC == other.startDateTimeUTC &&
                    autoPlay == other.autoPlay &&
                    extras == other.extras)

    override fun hashCode() = Objects.hash(
            contentUrl,
            title,
            id,
            contentSource,
            durationFormat,
            dateTimeFormat,
            description,
            thumbnail,
            duration,
            endDateTimeUTC,
            startDateTimeUTC,
            autoPlay,
            extras
    )
}
