package app.videos.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavel.videos.util.PositionMapper
import preferences.VideoPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

/**
 * ViewModel to manage video-related preferences and state
 * Handles auto-play and mute state
 */
class VideoPreferencesViewModel(
    private val videoPreferenceManager: VideoPreferences
) : ViewModel() {
    /**
     * Convert Flow to StateFlow for persistent value sharing
     * across configuration changes
     */
    val autoPlayStateFlow = videoPreferenceManager.autoPlayFlow()
        .flowOn(Dispatchers.IO)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null // No default value
        )

    /**
     * Starts from the synchronous value, so collectors see a real mute state at once, whereas
     * autoPlayStateFlow starts as null.
     */
    val muteStateFlow = videoPreferenceManager.muteFlow()
        .flowOn(Dispatchers.IO)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = videoPreferenceManager.isMuted() // Fallback to synchronous value
        )

    /**
     * A snapshot taken at construction. onPreferenceEvent does not change it; use the state flows
     * for current values.
     */
    private val autoPlayEnabled = videoPreferenceManager.isAutoPlayEnabled()

    private val muted = videoPreferenceManager.isMuted()

    /**
     * Get auto-play state read when this ViewModel was created
     */
    fun isAutoPlayEnabled(): Boolean {
        return autoPlayEnabled
    }

    /**
     * Get mute state read when this ViewModel was created
     */
    fun isMuted(): Boolean {
        return muted
    }

    /**
     * Update preferences based on user actions:
     * - Auto-play change is saved and applied to the current state
     * - Mute change is saved
     */
    fun onPreferenceEvent(event: PositionMapper){
        when(event){
            is PositionMapper.AutoPlayChanged -> {
                // Saving persists the choice, while setCurrentAutoPlay updates the current
                // session's value. Both are needed for the change to apply now and later.
                videoPreferenceManager.saveAutoPlay(event.enabled)
                videoPreferenceManager.setCurrentAutoPlay(event.enabled)
            }
            is PositionMapper.MuteChanged -> {
                videoPreferenceManager.saveMuted(event.muted)
            }
        }
    }

}
