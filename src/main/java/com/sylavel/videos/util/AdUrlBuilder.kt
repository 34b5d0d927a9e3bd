/*
 * Builds the preroll VAST ad request URL from the video, app, device and ad-tracking details, and
 * extracts a video id from a hyphenated id. buildAdUrl mixes fixed query values with per-call
 * ones: a millisecond correlator and a random page-view UUID. It also sends a session id that the
 * object holds once for the process, and a screen size code read from the context's screen layout.
 * The two public methods share no state, so they can be called in any order.
 */
package com.sylavel.videos.util

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import app.logging2.Logger2
import app.support.SessionIdProvider
import java.util.UUID

object AdUrlBuilder {
  /** One session id for the process, sent with every preroll request. */
  private val sessionIdSource = SessionIdProvider()

  /**
   * The custom parameters are flattened into one value and percent-encoded by Uri.Builder, so
   * their inner "&" and "=" do not split the outer query. For example, with site "x" and slug
   * "news" it starts "vsite=x&prod=video&pltype=other&vsec1=news". A null advertisingId is sent as
   * an empty rdid.
   */
  fun buildAdUrl(slug: String, site: String, videoId: String, adUnitID: String, domain: String, appName: String, vertical: Boolean, videoDuration: Long, advertisingId: String?, limitAdTracking: Boolean, context: Context, cmsID: String = "YOUR_CMS_ID"): String {
    val customParams =
      mapOf(
        "vsite" to site, "prod" to "video", "pltype" to "other", "vsec1" to slug,
        "pos" to "1", "pagetype" to "section", "sec1" to "video",
      )
    // Width and height swap for vertical video: vertical gives 240x427 and horizontal gives
    // 427x240.
    val size = if (vertical) "240x427" else "427x240"

    // Two calls with the same arguments still give different URLs, because the correlator and pvid
    // change on every call while sid stays the same.
    val url = Uri.Builder()
      .scheme("https")
      .authority("pubads.g.doubleclick.net")
      .appendPath("gampad")
      .appendPath("ads")
      .appendQueryParameter("gdfp_req", "1")
      .appendQueryParameter("impl", "s")
      .appendQueryParameter("output", "vast")
      .appendQueryParameter("unviewed_position_start", "1")
      .appendQueryParameter("correlator", System.currentTimeMillis().toString())
      .appendQueryParameter("hl", "en")
      .appendQueryParameter("cmsid", cmsID)
      .appendQueryParameter("vid", videoId)
      .appendQueryParameter("iu", adUnitID)
      .appendQueryParameter("sz", size)
      .appendQueryParameter("description_url", domain)
      .appendQueryParameter("cust_params", customParams.entries.joinToString("&") { "${it.key}=${it.value}" })
      .appendQueryParameter("ad_rule", "1").appendQueryParameter("env", "vp")
      .appendQueryParameter("npa", "0").appendQueryParameter("plcmt", "1")
      .appendQueryParameter("aconp", "").appendQueryParameter("an", appName)
      .appendQueryParameter("dth", screenSizeCode(context)).appendQueryParameter("givn", "")
      .appendQueryParameter("msid", context.packageName).appendQueryParameter("omid_p", "google")
      .appendQueryParameter("pvid", UUID.randomUUID().toString())
      .appendQueryParameter("sid", sessionIdSource.sessionId)
      .appendQueryParameter("vid_d", videoDuration.toString())
      .appendQueryParameter("vconp", "click").appendQueryParameter("vpos", "preroll")
      .appendQueryParameter("wta", "1").appendQueryParameter("vpa", "click")
      .appendQueryParameter("vpmute", "0").appendQueryParameter("idtype", "adid: Android")
      .appendQueryParameter("rdid", advertisingId ?: "")
      .appendQueryParameter("is_lat", if (limitAdTracking) "1" else "0")
      .appendQueryParameter("pp", "AppPlayer").appendQueryParameter("tfcd", "0").build()

    Logger2.forest.debug("pre-roll ads url: $url")
    return url.toString()
  }

  /**
   * Returns the second hyphen-separated segment when there is one, otherwise the input unchanged.
   * For example, "abc-123-x" gives "123", "abc" gives "abc", and "abc-" gives "".
   */
  fun parseVideoId(originalId: String): String {
    var videoId = originalId
    val splittedIds = videoId.split("-")
    if (splittedIds.size > 1) {
      Logger2.forest.debug("pre-roll video ads: ${splittedIds[1]}")
      videoId = splittedIds[1]
    }
    return videoId
  }

  // "3" for large or bigger screen layouts, "2" otherwise.
  private fun screenSizeCode(context: Context): String = when {
    (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE -> "3"
    else -> "2"
  }
}
