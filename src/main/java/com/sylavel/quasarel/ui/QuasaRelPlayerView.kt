/*
 * A media player view wraps a PlayerView, showing an intro panel with the content length until
 * playback starts and then a controller with play/pause, speed, elapsed/total time and a seek
 * slider. The init block builds a Coil image loader with GIF decoding, inflates the layout and
 * styles every child from the injected QuasaRelPriroVan tokens. From then on all UI state is
 * driven by PlayerListener.onEvent, which rebuilds texts, icons, click listeners and slider state
 * from the PlayerSettings it receives. The flags showIntro and isSoundAnimating are shared between
 * those callbacks and applyDesignTokens, and they decide whether the intro reappears and whether
 * the wave animation restarts.
 */
package com.sylavel.quasarel.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat

import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder

import com.google.android.material.slider.Slider
import com.sylavel.quasarel.R

import dagger.hilt.android.AndroidEntryPoint

import io.quasarel.player.PlayerEvent
import io.quasarel.player.PlayerSettings
import io.quasarel.player.PlayerView
import io.quasarel.player.EventListener

import javax.inject.Inject

import ui.tokens.QuasaRelPriroVan
import utils.PlayerUtils

/**
 * contentDuration is always scaled by 1000 and truncated to Int before formatting, so it is
 * treated as seconds; it stays fixed for the view's lifetime and is used for the intro title and
 * the total part of the time text.
 */
@AndroidEntryPoint
class QuasaRelPlayerView(
    context: Context,
    private val contentDuration: Float = 0f,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Hilt_QuasaRelPlayerView(context, attrs, defStyleAttr, defStyleRes) {
    @Inject lateinit var quasaRelPriroVan: QuasaRelPriroVan
    private val imageLoader: ImageLoader
    private val playerListener = PlayerListener(context)
    /**
     * Set only when a playing event has started the wave animation, so later playing events don't
     * restart it; cleared whenever a non-playing event resets the icon.
     */
    private var isSoundAnimating = false
    /**
     * Stays true until the user taps the intro or the resume button; while true, every player
     * event makes the intro layout visible again.
     */
    private var showIntro = true

    /**
     * Code-only entry point that uses a zero content duration, so the intro title and total time
     * are formatted from 0.
     */
    constructor(context: Context) : this(context, 0f, null, 0, 0)

    /**
     * These lookups resolve on first access, so they must not be touched before inflate runs in
     * init; a missing id would surface as an exception at that first access.
     */
    private val playerView: PlayerView by lazy { findViewById(R.id.player_view) }
    private val introPlayButton: ImageButton by lazy { findViewById(R.id.intro_play_button) }
    private val controllerPlayButton: ImageButton by lazy { findViewById(R.id.controller_play_button) }
    private val timeTextView: TextView by lazy { findViewById(R.id.time_text_view) }
    private val seekSlider: Slider by lazy { findViewById(R.id.seek_slider) }
    private val playerIntroLayout: LinearLayout by lazy { findViewById(R.id.player_intro_layout) }
    private val playerIntroDescription: TextView by lazy { findViewById(R.id.player_intro_description) }
    private val playerDuration: TextView by lazy { findViewById(R.id.player_duration) }
    private val playerControllerLayout: ConstraintLayout by lazy { findViewById(R.id.player_controller_layout) }
    private val playBackRateTextView: TextView by lazy { findViewById(R.id.play_back_rate) }
    private val soundAnimationImage: ImageView by lazy { findViewById(R.id.sound_animation_iv) }

    init {
        val imageLoaderBuilder: ImageLoader.Builder = ImageLoader.Builder(context)
        val componentRegistry: ComponentRegistry.Builder = ComponentRegistry.Builder()
        // ImageDecoderDecoder needs the platform ImageDecoder added in API 28, so older devices
        // fall back to GifDecoder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            componentRegistry.add(ImageDecoderDecoder.Factory())
        } else {
            componentRegistry.add(GifDecoder.Factory())
        }
        imageLoader = imageLoaderBuilder
            .components(componentRegistry.build())
            .build()

        // applyDesignTokens reads the injected tokens, so injection must already be done here; any
        // failure, including inflation, is logged and swallowed, leaving the view without
        // children.
        try {
            inflate(context, R.layout.beyond_words_player_view, this)
            applyDesignTokens()
        } catch (e: Exception) {
            Log.e("QuasaRelPlayer", "Failed to inflate player", e)
        }
    }

    /**
     * The menu always marks 1x as checked, whatever rate is actually playing.
     */
    private fun showSpeedMenu(achorView: View) {
        PopupMenu(context, achorView).apply {
            menuInflater.inflate(R.menu.playback_speed_menu, menu)

            // Mark the 1x item as checked when showing the menu
            menu.findItem(R.id.speed_1x).isChecked = true

            // Handle menu item clicks
            setOnMenuItemClickListener { menuItem: MenuItem ->
                when (menuItem.itemId) {
                    R.id.speed_2x -> setPlaybackSpeed(2.0f)
                    R.id.speed_1_75x -> setPlaybackSpeed(1.75f)
                    R.id.speed_1_5x -> setPlaybackSpeed(1.5f)
                    R.id.speed_1_25x -> setPlaybackSpeed(1.25f)
                    R.id.speed_1x -> setPlaybackSpeed(1.0f)
                    R.id.speed_0_75x -> setPlaybackSpeed(0.75f)
                }
                // Returning true consumes every click, including ids that match no branch.
                true
            }

            show()
        }
    }

    /**
     * The running drawable is stopped before it is replaced, and the token's idle drawable is
     * shown in its place.
     */
    private fun resetSoundAnimation() {
        ( soundAnimationImage.drawable as? Animatable)?.stop()
        soundAnimationImage.setImageDrawable(null)
        soundAnimationImage.setImageDrawable(ContextCompat.getDrawable(context, quasaRelPriroVan.soundIdleDrawable()))
    }

    fun getImageLoader(): ImageLoader = imageLoader

    /**
     * Besides styling, this registers playerListener with the player and installs imageLoader as
     * Coil's global loader, so events only reach the UI after it has run.
     */
    fun applyDesignTokens() {

        val introPlayButtonParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            resources.getDimension(R.dimen.intro_player_layout_height).toInt()
        )
        playerIntroLayout.layoutParams = introPlayButtonParams
        playerIntroLayout.background = ContextCompat.getDrawable(context, quasaRelPriroVan.introBackgroundDrawable())
        playerIntroDescription.typeface = ResourcesCompat.getFont(context, quasaRelPriroVan.textFont())
        playerIntroDescription.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, quasaRelPriroVan.textColor())))
        playerDuration.typeface = ResourcesCompat.getFont(context, quasaRelPriroVan.timeFont())
        playerDuration.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, quasaRelPriroVan.durationTextColor())))
        introPlayButton.setImageDrawable(ContextCompat.getDrawable(context, quasaRelPriroVan.introPlayButtonDrawable()))

        val controllerTabLayoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.controller_player_layout_height).toInt()
        )
        playerControllerLayout.layoutParams = controllerTabLayoutParams
        playerIntroLayout.background = ContextCompat.getDrawable(context, quasaRelPriroVan.introBackgroundDrawable())

        // When the token has no controller tint, null is passed, which clears any tint on the
        // controller background.
        ViewCompat.setBackgroundTintList(
            playerControllerLayout,
            if(quasaRelPriroVan.hasControllerBackgroundTint()) ColorStateList.valueOf(ContextCompat.getColor(context, quasaRelPriroVan.controllerBackgroundColor())) else null
        )
        controllerPlayButton.setImageDrawable(ContextCompat.getDrawable(context, quasaRelPriroVan.playButtonDrawable()))
        // 3 dp is converted to pixels here, so the track keeps the same physical thickness across
        // screen densities.
        seekSlider.trackHeight = PlayerUtils.dpToPx(3f, context)
        seekSlider.trackActiveTintList = ColorStateList.valueOf(ContextCompat.getColor(this.context, quasaRelPriroVan.trackActiveColor()))
        seekSlider.trackInactiveTintList = ColorStateList.valueOf(ContextCompat.getColor(this.context, quasaRelPriroVan.trackInactiveColor()))
        playBackRateTextView.typeface = ResourcesCompat.getFont(context, quasaRelPriroVan.textFont())
        playBackRateTextView.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, quasaRelPriroVan.textColor())))
        timeTextView.typeface = ResourcesCompat.getFont(context, quasaRelPriroVan.timeFont())
        timeTextView.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, quasaRelPriroVan.textColor())))

        orientation = VERTICAL
        playerView.addEventListener(playerListener)

        // Register the image loader as the default one to support gif
        Coil.setImageLoader(imageLoader)

        seekSlider.setCustomThumbDrawable(quasaRelPriroVan.thumbDrawable())
        seekSlider.setThumbRadiusResource(R.dimen.slider_thumb_radius)

        // Example: contentDuration 95.5 gives 95500 passed to formatDurationTitle.
        if (showIntro) {
            val contentDurationTimeTitle = PlayerUtils.formatDurationTitle((this.contentDuration * 1000).toInt())
            playerIntroDescription.text = context.getString(R.string.bwplayerIntroDescription)
            playerDuration.text = contentDurationTimeTitle
            playerDuration.visibility = View.VISIBLE
        }
    }

    fun updatePlayerSettings(playerSettings: PlayerSettings) {
        // copy makes a new settings object with the player's own duration title turned off,
        // leaving the caller's instance unchanged.
        playerView.load(playerSettings.copy(isDurationTimeTitleEnabled = false))
    }

    fun pausePlayer() {
        // States are passed as strings; PlayerListener treats only the exact value "playing" as
        // playing, and every other state takes the paused branch.
        playerView.setPlaybackState("paused")
    }

    private fun setPlaybackSpeed(speed: Float) {
        playerView.setPlaybackRate(speed)
    }

    /**
     * The audiowave drawable is started only if it is Animatable; otherwise it is shown as a still
     * image.
     */
    private fun startSoundAnimation() {
        soundAnimationImage.setImageDrawable(null)
        val animation = ContextCompat.getDrawable(context, R.drawable.beyond_words_audiowave)
        if (animation is Animatable) {
            soundAnimationImage.setImageDrawable(animation)
            animation.start()
        } else {
            soundAnimationImage.setImageDrawable(animation)
        }
    }
    private inner class PlayerListener(private val context : Context) : EventListener {
        /**
         * playerEvent is not read; the whole UI is rebuilt from playerSettings, and every click
         * listener is replaced on each call, so they always capture current state.
         */
        override fun onEvent(playerEvent: PlayerEvent, playerSettings: PlayerSettings) {
            // Both intro targets do the same thing: swap the intro for the controller, clear
            // showIntro so it won't come back, start the wave and request playback.
            val onIntroLayoutClickListener = OnClickListener { view: View ->
                playerIntroLayout.visibility = View.GONE
                playerControllerLayout.visibility = View.VISIBLE
                showIntro = false
                startSoundAnimation()
                playerView.setPlaybackState("playing")
            }

            playerIntroLayout.setOnClickListener(onIntroLayoutClickListener)

            val onIntroPlayClickListener = OnClickListener { view: View ->
                playerIntroLayout.visibility = View.GONE
                playerControllerLayout.visibility = View.VISIBLE
                showIntro = false
                startSoundAnimation()
                playerView.setPlaybackState("playing")
            }

            introPlayButton.setOnClickListener(onIntroPlayClickListener)


            // Only "playing" reaches this branch; it hides the intro even if showIntro is still
            // true, but the check further down can make it visible again.
            if (playerSettings.playbackState == "playing") {
                playerIntroLayout.visibility = View.GONE
                playerControllerLayout.visibility = View.VISIBLE
                controllerPlayButton.setImageDrawable(ContextCompat.getDrawable(context, quasaRelPriroVan.pauseButtonDrawable()))
                if (!isSoundAnimating) {
                    startSoundAnimation()
                    isSoundAnimating = true
                }
                val onPauseClickListener = OnClickListener { view: View ->
                    playerView.setPlaybackState("paused")
                }

                controllerPlayButton.setOnClickListener(onPauseClickListener)
            } else {
                controllerPlayButton.setImageDrawable(ContextCompat.getDrawable(context , quasaRelPriroVan.playButtonDrawable()))
                // Resuming clears showIntro and resets the wave to idle; the wave only starts
                // again when a later playing event finds isSoundAnimating false.
                val onResumeClickListener = OnClickListener { view: View ->
                    playerView.setPlaybackState("playing")
                    showIntro = false
                    resetSoundAnimation()
                }

                controllerPlayButton.setOnClickListener(onResumeClickListener)

                // Clearing the flag here lets the next playing event start the animation afresh.
                resetSoundAnimation()
                isSoundAnimating = false
            }


            playBackRateTextView.text = PlayerUtils.formatPlaybackRate(playerSettings.playbackRate)

            val onSpeedClick = OnClickListener { view: View ->
                showSpeedMenu(this@QuasaRelPlayerView)
            }

            playBackRateTextView.setOnClickListener(onSpeedClick)

            // A null currentTime counts as 0; for example 12.34 s becomes 12340.
            val currentPosition = playerSettings.currentTime?.times(1000)?.toInt() ?: 0
            // padStart(2, '0') only changes strings shorter than two characters.
            val formattedDuration = PlayerUtils.formatTime(currentPosition).padStart(2, '0') + "/" + PlayerUtils.formatTime((contentDuration * 1000).toInt()).padStart(2, '0')
            timeTextView.text = formattedDuration


            if(showIntro) {
                playerIntroLayout.visibility = View.VISIBLE
                val contentDurationTimeTitle = PlayerUtils.formatDurationTitle((contentDuration * 1000).toInt())
                playerIntroDescription.text = context.getString(R.string.bwplayerIntroDescription)
                playerDuration.text = contentDurationTimeTitle
                playerDuration.visibility = View.VISIBLE
            }


            // The slider works on a 0..1 fraction: currentTime 30 with duration 120 gives 0.25,
            // and coerceIn clamps a position past the end to 1.
            val duration = playerSettings.duration ?: 0f
            if (duration > 0f) {
                // While the thumb is pressed the position is not overwritten, so a drag isn't
                // pulled back by incoming events.
                if (!seekSlider.isPressed) {
                    seekSlider.value = ((playerSettings.currentTime ?: 0f) / duration).coerceIn(0f, 1f)
                }
                // Old listeners are cleared before one is added, so only the listener with the
                // latest duration is attached.
                seekSlider.clearOnSliderTouchListeners()

                seekSlider.addOnSliderTouchListener(
                    SliderTrackingListener(
                        duration
                    )
                )

                seekSlider.isEnabled = true
            } else {
                seekSlider.value = 0f
                seekSlider.clearOnSliderTouchListeners()
                seekSlider.isEnabled = false
            }

        }

        /**
         * Holds the duration from the event that created it, used to turn the fraction back into
         * seconds.
         */
        private inner class SliderTrackingListener(private val duration: Float) : Slider.OnSliderTouchListener {

            override fun onStartTrackingTouch(slider: Slider) {
                // Seeking happens only once tracking stops
            }

            /**
             * Seeks once, on release: a value of 0.25 with duration 120 sets the time to 30.
             */
            override fun onStopTrackingTouch(slider: Slider) {
                playerView.setCurrentTime(slider.value * duration)
            }

        }

    }
}
