/*
 * Keeps an audio frame's mini player in step with playback. It reads and writes the last played
 * media in shared preferences and passes play, pause and seek requests to an MEPlayerAction. It
 * also turns media-session playback states into PlayerStateEvent and EpisodeStateEvent messages on
 * the frame's event bus. View work goes out through AudioHolderProcessorActions. Until
 * registerForPlayerActionCallback supplies the MEPlayerAction, play, pause, seek and episode-state
 * calls do nothing. bind registers this processor as listener and back-press observer, and cleanUp
 * removes that observer again.
 */
package com.sylavel.newscomau.app.frames.audio.helper

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.google.android.exoplayer2.C.TIME_UNSET
import com.news.screens.events.Event
import com.news.screens.ui.theater.TheaterActivity
import com.sylavel.newscomau.app.frames.MEAudioFrame
import com.sylavel.newscomau.app.frames.MEAudioFrame.ViewHolderPlayerView.MEPlayerAction
import com.sylavel.newscomau.app.frames.audio.params.MEAudioFrameParams
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newscomau.app.ui.collection.PodcastCollectionActivity
import com.sylavel.newscomau.app.utils.EpisodeStateEvent
import com.sylavel.newscomau.app.utils.MediaDownLoadStateEvent
import com.sylavel.newscomau.app.utils.PlayerActionListener
import com.sylavel.newscomau.app.utils.PlayerState
import com.sylavel.newscomau.app.utils.PlayerStateEvent
import com.sylavel.newscomau.app.utils.PlayerUtils
import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager
import com.sylavel.newscomau.app.utils.TausAudioFrameListener

import timber.log.Timber

class MEAudioHolderProcessor(
        val context: Context,
        private val frame: MEAudioFrame,
        private val playerActionListener: PlayerActionListener?,
        private val activity: TheaterActivity?,
        private val playerViewActionListener: AudioHolderProcessorActions) : TausAudioFrameListener {

    /**
     * Stays null until registerForPlayerActionCallback runs. Every use is a safe call, so requests
     * made before then are dropped without error.
     */
    private var mePlayerAction: MEPlayerAction? = null
    private val EMPTY_STRING = ""

    /**
     * Kept in a field so that removeActivityBackPressListener can pass the same instance that
     * addActivityBackPressListener registered. Only a true value triggers the back-press action.
     */
    private val backButtonObserver = Observer<Boolean> {
        if (it) playerViewActionListener.onActivityBackPressAction()
    }

    init {
        // The subscription is added to the frame's disposable, so it ends with the frame; onEvent
        // is empty, so incoming events are received but ignored.
        frame.disposable.add(frame.eventBus.observable().subscribe(this::onEvent))
    }

    fun bind() {
        // Only a PodcastCollectionActivity gets the listener set directly; any other subscriber
        // can obtain it from the TausAudioFrameListenerCallBack event sent next.
        if (activity is PodcastCollectionActivity) {
            (activity as PodcastCollectionActivity).setAudioFrameListener(this)
        }
        frame.eventBus.send(TausAudioFrameListenerCallBack(this))
        addActivityBackPressListener()

        // Restores the minibar from the stored media; with nothing stored, the player view is
        // hidden instead.
        val media = frame.injected.sharedPreferencesManager.lastPlayedMedia
        if (media != null) {
            updateAudioFrameParams(media)
            updatePlayerView(media)
        } else {
            showPlayerView(false)
        }
    }

    fun onAudioServiceConnected() {
        Timber.i("AudioHolderProcessor -> onAudioServiceConnected")
        // This flag is written at the end of onPlaybackStateChanged and cleared by resetPlayer.
        if (frame.injected.sharedPreferencesManager.isPlayingMedia()) {
            frame.eventBus.send(PlayerStateEvent(true))
            sendEpisodeStateEvent(PlayerState.PLAY)
        } else {
            frame.eventBus.send(PlayerStateEvent(false))
            sendEpisodeStateEvent(PlayerState.PAUSE)
        }
        val lastPlayedMedia = frame.injected.sharedPreferencesManager.lastPlayedMedia
        // Restoring the saved position only happens when the player action reports that its
        // current media is playing.
        if (lastPlayedMedia != null
                && mePlayerAction?.isCurrentMediaPlaying == true) {
            seekTo(lastPlayedMedia)
        }
    }

    private fun seekTo(media: MEMedia) {
        // TIME_UNSET marks a cleared position, as attacheEpisode sets on the pause path. A
        // position equal to the duration is also skipped, so a finished episode is not seeked to
        // its end. For example, with duration 120000, position 120000 gives no seek and position
        // 30000 seeks to 30000. With a null duration, any set position is used.
        if (media.getLastPlayedPosition() != TIME_UNSET) {
            if (media.duration == null || media.getLastPlayedPosition() != media.duration) {
                Timber.i("MEAudioHolderProcessor -> seekTo lastPlayedPosition " + media.getLastPlayedPosition())
                mePlayerAction?.seekTo(media.getLastPlayedPosition())
            }
        }
    }

    fun seekToOffset(offset: Long) {
        mePlayerAction?.seekToOffset(offset)
    }

    override fun attacheEpisode(media: MEMedia, playerState: PlayerState) {
        Timber.i("MEAudioHolderProcessor -> attacheEpisode playerState " + playerState)
        // The non-PLAY path pauses a matching playing episode and clears its saved position. It
        // then stores the media as last played, but it leaves the frame params and minibar
        // unchanged.
        if (playerState == PlayerState.PLAY) {
            validateMediaAndPlay(media)
        } else {
            val sharedPreferencesManager = frame.injected.sharedPreferencesManager
            pauseMediaIfNeeded(sharedPreferencesManager, media)
            media.setLastPlayedPosition(TIME_UNSET)
            sharedPreferencesManager.lastPlayedMedia = media
        }
    }

    override fun showPlayerView(show: Boolean) {
        playerViewActionListener.showPlayerView(show)
    }

    override fun updatePlayerView(media: MEMedia) {
        Timber.i("MEAudioHolderProcessor -> updatePlayerView playerState " + media.getEpisodeTitle())
        // Only media and the minibar are refreshed here; titles and thumbnail in the params are
        // set by updateAudioFrameParams.
        frame.params.media = media
        playerViewActionListener.updateMinibarView(media)
        playerViewActionListener.reAttach()
    }

    override fun attacheEpisode(media: MEMedia) {
        Timber.i("MEAudioHolderProcessor -> attacheEpisode not player state")
        validateMediaAndPlay(media)
    }

    /**
     * Pausing must run before lastPlayedMedia is overwritten, because pauseMediaIfNeeded compares
     * the incoming media against the stored one. Storing first would make the URLs always match,
     * so any playing episode would be paused.
     */
    fun validateMediaAndPlay(media: MEMedia) {
        val sharedPreferencesManager = frame.injected.sharedPreferencesManager
        pauseMediaIfNeeded(sharedPreferencesManager, media)
        sharedPreferencesManager.lastPlayedMedia = media
        updateAudioFrameParams(media)
        playerViewActionListener.updateMinibarView(media)
        mePlayerAction?.playEpisode(media)
    }

    /**
     * Pauses only when the incoming media has the same contentUrl as the stored media and the
     * player reports it is playing. A different URL leaves playback untouched here.
     */
    private fun pauseMediaIfNeeded(preferencesManager: PodcastSharePreferenceManager, media: MEMedia) {
        val lastPlayedMedia = preferencesManager.lastPlayedMedia
        if (lastPlayedMedia != null && lastPlayedMedia.contentUrl == media.contentUrl) {
            if (mePlayerAction != null
                    && (mePlayerAction as MEPlayerAction).isCurrentMediaPlaying) {
                (mePlayerAction as MEPlayerAction).pauseEpisode(lastPlayedMedia)
                sendEpisodeStateEvent(PlayerState.PAUSE)
            }
        }
    }

    private fun updateAudioFrameParams(media: MEMedia?) {
        if (media == null) return
        // The cast throws ClassCastException if the frame's params are of another type.
        val params = frame.params as MEAudioFrameParams
        if (params.podcastTitle != null)
            // A null title or null title text both become the empty string; the field is only
            // written when the params already hold a title object.
            params.podcastTitle?.text = if (media.title != null) media.title?.text ?: EMPTY_STRING else EMPTY_STRING
        if (params.episodeTitle != null)
            params.episodeTitle?.text = if (media.getEpisodeTitle() != null) media.getEpisodeTitle()?.text ?: EMPTY_STRING else EMPTY_STRING
        frame.params.thumbnail = media.thumbnail
        // Fills the title, description and thumbnail that the notification reads from the frame
        // params.
        updateAudioFrameParamsForNotification(media)
        params.media = media
    }

    private fun updateAudioFrameParamsForNotification(media: MEMedia?) {
        if (media == null) return
        frame.params.title = media.title.text
        // The description falls back to the empty string when the episode title or its text is
        // null.
        frame.params.description = if (media.getEpisodeTitle() != null) media.getEpisodeTitle()?.text ?: EMPTY_STRING else EMPTY_STRING
        frame.params.thumbnail = media.thumbnail
        frame.params.media = media
    }

    private fun displayGenericError() {
        playerViewActionListener.showGenericError()
    }

    private fun resumePlayer() {
        mePlayerAction?.playMedia()
    }

    fun cleanUp() {
        removeActivityBackPressListener()
    }

    override fun clearPlayerAdapter() {
        Timber.d("MEAudioHolderProcessor -> clearPlayerAdapter")
    }

    private fun addActivityBackPressListener() {
        val actionListener = playerActionListener
        if (actionListener != null && activity != null) {
            actionListener.onActivityBackPress()
                    .observe(activity as LifecycleOwner, backButtonObserver)
        }
    }

    private fun removeActivityBackPressListener() {
        val actionListener = playerActionListener
        if (actionListener != null && activity != null) {
            actionListener.onActivityBackPress()
                    .removeObserver(backButtonObserver)
        }
    }

    /**
     * Clears the playing flag unconditionally. The PAUSE episode event is sent only while the
     * player action has a current media URL, and it carries no error message.
     */
    fun resetPlayer(event: MediaDownLoadStateEvent) {
        frame.eventBus.send(PlayerStateEvent(false))
        frame.injected.sharedPreferencesManager.setIsPlayingMedia(false)

        mePlayerAction?.currentMediaUrl?.let {
            frame.eventBus.send(EpisodeStateEvent(PlayerState.PAUSE,
                    frame.params as MEAudioFrameParams))
        }
    }

    /**
     * STATE_CONNECTING is reported the same as playing. Fast-forward, rewind, skip and STATE_NONE
     * send nothing.
     */
    fun onPlaybackStateChanged(state: PlaybackStateCompat) {
        when (state.state) {
            PlaybackStateCompat.STATE_PLAYING -> onPlayerStatePlay()
            PlaybackStateCompat.STATE_PAUSED -> {
                onPlayerStatePause()
            }
            PlaybackStateCompat.STATE_STOPPED -> {
                onPlayerStateEnded()
            }
            PlaybackStateCompat.STATE_BUFFERING -> {
                onPlayerStateBuffering()
            }
            PlaybackStateCompat.STATE_NONE -> {
            }
            PlaybackStateCompat.STATE_CONNECTING -> {
                onPlayerStatePlay()
            }

            PlaybackStateCompat.STATE_FAST_FORWARDING -> {
            }
            PlaybackStateCompat.STATE_REWINDING -> {
            }
            PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS -> {
            }
            PlaybackStateCompat.STATE_SKIPPING_TO_NEXT -> {
            }
            PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM -> {
            }
            PlaybackStateCompat.STATE_ERROR -> {
                // The error text is chosen in this order: the session's error message; otherwise
                // the error code as a decimal string, unless it is ERROR_CODE_UNKNOWN_ERROR;
                // otherwise the empty string.
                onPlayerStateError(state.errorMessage?.toString() ?: if (state.errorCode != PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR) state.errorCode.toString() else EMPTY_STRING)
            }
        }

        // This runs after every state, including the ones that send nothing, so the stored flag
        // always follows PlayerUtils.isPlaying for the latest state.
        frame.injected.sharedPreferencesManager.setIsPlayingMedia(PlayerUtils.isPlaying(state))
    }


    private fun onPlayerStateBuffering() {
        // Buffering counts as active playback for PlayerStateEvent, while the episode event
        // reports BUFFERING.
        frame.eventBus.send(PlayerStateEvent(true))
        sendEpisodeStateEvent(PlayerState.BUFFERING)
    }

    private fun onPlayerStateError(error: String) {
        frame.eventBus.send(PlayerStateEvent(false))
        sendEpisodeStateEvent(PlayerState.ERROR, error)
    }

    private fun onPlayerStatePlay() {
        frame.eventBus.send(PlayerStateEvent(true))
        sendEpisodeStateEvent(PlayerState.PLAY)
    }

    private fun onPlayerStateEnded() {
        Timber.d("onPlayerStateChanged-> playerState: PlayerState.COMPLETED " + "Duration:")
        frame.eventBus.send(PlayerStateEvent(false))
        sendEpisodeStateEvent(PlayerState.COMPLETED)
        // The safe cast gives null for other media types, and the reset is then skipped. Position
        // 0 is not TIME_UNSET, so a later seekTo restores to 0 unless the duration is also 0.
        val media = frame.params.media as? MEMedia
        media?.setLastPlayedPosition(0)
    }

    private fun onPlayerStatePause() {
        frame.eventBus.send(PlayerStateEvent(false))
        sendEpisodeStateEvent(PlayerState.PAUSE)
    }

    private fun sendEpisodeStateEvent(playerState: PlayerState,
                                      errorMessage: String? = null) {
        // Episode events are dropped when there is no player action or no current media URL.
        mePlayerAction?.currentMediaUrl?.let {
            frame.eventBus.send(
                    EpisodeStateEvent(playerState,
                            frame.params as MEAudioFrameParams,
                            errorMessage))
        }
    }

    fun onEvent(event: Event) {
    }

    /**
     * Must be called before playback requests or state events can reach the player.
     */
    fun registerForPlayerActionCallback(mePlayerAction: MEPlayerAction) {
        this.mePlayerAction = mePlayerAction
    }

    /**
     * Callbacks into the view holder, used for minibar updates, visibility, back press, errors and
     * re-attaching.
     */
    interface AudioHolderProcessorActions {
        fun updateMinibarView(media: MEMedia)
        fun showPlayerView(show: Boolean)
        fun onActivityBackPressAction()
        fun showGenericError()
        fun reAttach()
    }

    /**
     * Event that carries this processor as a TausAudioFrameListener to other subscribers of the
     * frame's event bus.
     */
    class TausAudioFrameListenerCallBack(val listener: TausAudioFrameListener)
        : Event()
}
