/*
 * Keeps podcast state in a private SharedPreferences file: the last played media, a playing flag,
 * the cached favourite and download list frames, and a subscription flag. Objects are stored as
 * Gson JSON strings and read back into their classes. Every write uses apply(), so it reaches disk
 * asynchronously, while later reads in the same process already see the new value.
 */
package com.sylavel.newscomau.app.utils

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.sylavel.newscomau.app.frames.MEDownloadListFrameParams
import com.sylavel.newscomau.app.frames.MEFavouriteListFrameParams
import com.sylavel.newscomau.app.frames.audio.params.MEMedia

class PodcastSharePreferenceManager (context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)

    fun getLastPlayedMedia(): MEMedia? {
        // A missing key yields the empty default, which maps to null in the same way a stored
        // empty string does.
        val mediaData = sharedPreferences.getString("podcast_last_played_media", "")
        if (mediaData.isNullOrEmpty()) {
            return null
        }
        return Gson().fromJson(mediaData, MEMedia::class.java)
     }

    /**
     * The last played media in property form; setting null removes it.
     */
    var lastPlayedMedia: MEMedia?
        @JvmName("lastPlayedMedia") get() = getLastPlayedMedia()
        /**
         * The JvmName annotations keep the generated accessors from clashing on the JVM with the
         * explicit getLastPlayedMedia and setLastPlayedMedia functions.
         */
        @JvmName("lastPlayedMedia") set(value) = value?.let { setLastPlayedMedia(it) } ?: removeLastPlayedMedia()

    val isPlayingMedia: Boolean
        /**
         * Returns the same value as isPlayingMedia(), renamed on the JVM to avoid the same kind of
         * clash.
         */
        @JvmName("playingMedia") get() = isPlayingMedia()

    fun setLastPlayedMedia(mediaBeingPlayed: MEMedia) {
        val pref = sharedPreferences.edit()
        pref.putString("podcast_last_played_media", Gson().toJson(mediaBeingPlayed))
        pref.apply()
    }

    fun removeLastPlayedMedia() {
        sharedPreferences.edit().remove("podcast_last_played_media").apply()
    }

    /**
     * Reads false until setIsPlayingMedia has written the flag.
     */
    fun isPlayingMedia(): Boolean {
        return sharedPreferences.getBoolean("is_audio_service_running", false)
    }

    fun setIsPlayingMedia(isPlaying: Boolean) {
        sharedPreferences.edit().putBoolean("is_audio_service_running", isPlaying).apply()
    }

    fun getFavouriteListFrame(): MEFavouriteListFrameParams? {
        // Missing keys and stored empty strings both read as null; any other stored text is handed
        // to Gson as is.
        val favouriteFrameData = sharedPreferences.getString("favourite_list_frame", null)
        if(favouriteFrameData.isNullOrEmpty()){
            return null
        }

        return Gson().fromJson(favouriteFrameData, MEFavouriteListFrameParams::class.java)
    }

    fun setFavouriteListFrame(frame: MEFavouriteListFrameParams) {
        val pref = sharedPreferences.edit()
        pref.putString("favourite_list_frame", Gson().toJson(frame))
        pref.apply()
    }

    fun getDownloadListFrame(): MEDownloadListFrameParams? {
        val downloadFrameData = sharedPreferences.getString("download_list_frame", null)
        if(downloadFrameData.isNullOrEmpty()){
            return null
        }

        return Gson().fromJson(downloadFrameData, MEDownloadListFrameParams::class.java)

    }

    fun setDownloadListFrame(frame: MEDownloadListFrameParams) {
        val pref = sharedPreferences.edit()
        pref.putString("download_list_frame", Gson().toJson(frame))
        pref.apply()
    }

    fun getSubscriptionStatus(): Boolean {
        return sharedPreferences.getBoolean("subscription_status", false)

    }

    fun setSubscriptionStatus(subscriptionStatus: Boolean) {
        sharedPreferences.edit().putBoolean("subscription_status", subscriptionStatus).apply()
    }

    companion object {
        private const val PREFERENCES_FILE = "podcast_preferences_file"
    }
}
