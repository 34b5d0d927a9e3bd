/*
 * Collects the app's fixed values in one object: settings menu entries, a display name, base URL
 * and numeric id for each backend environment, activity request codes, and store, privacy and
 * terms links. Every member is a compile-time constant or an enum entry, so the object holds no
 * mutable state.
 */
package com.news.metroreel.util

object AppConstants {

    enum class SETTINGS {
        ABOUT, NOTIFICATION, TERMS, PRIVACY, NIELSEN, ENV_CHANGE, PAPER_DOWNLOAD, FAQ, FONT_SIZE
    }


    // API names and links.
    const val DEV_API_NAME = "SIT (CAPI SIT)"
    const val PROD_API_NAME = "PROD (CAPI PROD)"
    const val UAT_API_NAME = "PRE-PROD (CAPI PROD)"
    const val STAGE_API_NAME = "UAT (CAPI UAT)"
    const val LOCAL_DEMO_API_NAME = "LocalDemo"
    const val LOCAL_LIVE_API_NAME = "LocalLive"

    const val DEV_URL = "https://content-transformer.dev.api.example/"
    const val PROD_URL = "https://content.prod.api.example/"
    const val UAT_URL = "https://content.uat.api.example/"
    const val STAGE_URL = "https://content.stag.api.example/"

    /**
     * Environment ids run from 0 to 5 with no repeats, so one Int can pick the environment and its
     * matching name.
     */
    const val DEV_API_ID = 0
    const val STAGE_API_ID = 1
    const val UAT_API_ID = 2
    const val PROD_API_ID = 3
    const val LOCAL_DEMO_API_ID = 4
    const val LOCAL_LIVE_API_ID = 5


    /**
     * The request codes in this object are 1 to 6 with no repeats, so an activity result can be
     * matched to the call that started it.
     */
    const val REQUEST_CODE_NEW_COMMENT = 4
    const val REQUEST_CODE_MY_LOCALS_SETUP = 5
    const val REQUEST_CODE_MY_NEWS_SETUP = 6
    const val AD = "ad"
    const val BACKGROUND_TIMEOUT = 600000
    const val REQ_CODE_REGISTRATION = 2
    const val REQ_CODE_LOGIN = 1
    const val PAID_STATUS_PREMIUM = "premium"
    /**
     * Both store prefixes expect the application id to be appended, for example prefix plus the
     * package name.
     */
    const val PLAY_STORE_URI_PREFIX = "market://details?id="
    const val PLAY_STORE_URI_PREFIX_FULL = "http://play.google.com/store/apps/details?id="
    const val REQ_CODE_AUTH0_REAUTH = 3
    const val PRIVACY = "https://preferences.publisher.example/?app=1"
    const val TERMS_AND_CONDITION =
        "https://firebasestorage.googleapis.com/v0/b/example-apps.appspot.com/o/legal%2FiOS%2Flegal.html?alt=media&token=YOUR_STORAGE_TOKEN"
}
