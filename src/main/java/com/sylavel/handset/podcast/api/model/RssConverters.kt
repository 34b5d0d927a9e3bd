package com.sylavel.handset.podcast.api.model

import com.tickaroo.tikxml.TypeConverter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** RSS dates (RFC 822, e.g. "Tue, 02 Jun 2020 20:00:00 GMT"). */
class RssDateConverter : TypeConverter<Date> {
    private fun format() = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH)
    override fun read(value: String): Date? = format().parse(value)
    override fun write(value: Date): String = format().format(value)
}

/** itunes:duration, given as seconds or as [[hh:]mm:]ss, in seconds. */
class RssDurationConverter : TypeConverter<Long> {
    override fun read(value: String): Long =
        value.trim().split(":").fold(0L) { total, part -> total * 60 + part.toLong() }

    override fun write(value: Long): String = value.toString()
}
