package preferences

import android.content.Context
import app.video.observeBoolean
import kotlinx.coroutines.flow.Flow

/**
 * The reader's video choices, kept in shared preferences: whether videos play by themselves and
 * whether they start muted, and whether captions are shown. The flows emit each stored change (and the stored value, once one is
 * stored); the auto-play of the current session is held apart from the saved choice.
 */
class VideoPreferences(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private var currentAutoPlay = isAutoPlayEnabled()

    fun autoPlayFlow(): Flow<Boolean> = preferences.observeBoolean(KEY_AUTO_PLAY, DEFAULT_AUTO_PLAY)

    fun muteFlow(): Flow<Boolean> = preferences.observeBoolean(KEY_MUTED, DEFAULT_MUTED)

    fun captionsFlow(): Flow<Boolean> = preferences.observeBoolean(KEY_CAPTIONS, DEFAULT_CAPTIONS)

    fun isAutoPlayEnabled(): Boolean = preferences.getBoolean(KEY_AUTO_PLAY, DEFAULT_AUTO_PLAY)

    fun isMuted(): Boolean = preferences.getBoolean(KEY_MUTED, DEFAULT_MUTED)

    fun isCaptionsEnabled(): Boolean = preferences.getBoolean(KEY_CAPTIONS, DEFAULT_CAPTIONS)

    fun saveAutoPlay(enabled: Boolean) = preferences.edit().putBoolean(KEY_AUTO_PLAY, enabled).apply()

    fun saveMuted(muted: Boolean) = preferences.edit().putBoolean(KEY_MUTED, muted).apply()

    fun setCurrentAutoPlay(enabled: Boolean) {
        currentAutoPlay = enabled
    }

    private companion object {
        const val PREFERENCES_NAME = "video_preferences"
        const val KEY_AUTO_PLAY = "video_auto_play"
        const val KEY_MUTED = "video_muted"
        const val KEY_CAPTIONS = "video_captions"
        const val DEFAULT_AUTO_PLAY = true
        const val DEFAULT_MUTED = true
        const val DEFAULT_CAPTIONS = false
    }
}
