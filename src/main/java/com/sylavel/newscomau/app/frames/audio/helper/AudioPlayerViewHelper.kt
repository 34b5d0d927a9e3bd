/*
 * Switches an audio player between a compact minibar and a full-screen layout inside one inflated
 * view. PlayerAnimation animates the height of the playback controller, and its start and complete
 * callbacks swap visibility, fill in content and move controls. The seek bar, the two time labels
 * and the play/pause group exist once and are moved between layouts: each is constrained again and
 * translated onto a placeholder view after layout. initViews must run first, since it caches the
 * styled Text objects and turns on the minibar tap that starts expansion. Binding of text, images
 * and backgrounds is handed to the host's AudioViewApplierCallback.
 */
package com.sylavel.newscomau.app.frames.audio.helper

import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenView
import com.news.screens.util.DeviceUtils
import com.news.screens.util.Util
import com.sylavel.newscomau.app.R
import com.sylavel.newscomau.app.frames.audio.params.MEAudioFrameParams
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newscomau.app.utils.GeneralUtils
import com.sylavel.theaustralian.ui.PlayerAnimation
import timber.log.Timber

/**
 * Registers itself as both the animation listener and the click listener, so every tap and every
 * animation phase comes back to this instance.
 */
class AudioPlayerViewHelper(private val audioViewApplier: AudioViewApplierCallback, private val playerView: View) :
  PlayerAnimation.PlayerAnimationListener, View.OnClickListener {

  /**
   * One animator serves both directions; the boolean passed to animate in onClick selects
   * expansion (true) or collapse (false).
   */
  private val playerAnimation: PlayerAnimation = PlayerAnimation()

  /**
   * Styled Text templates cached by initViews. Before each bind, their text field is overwritten
   * in place with the current media's values. A template that is null leaves its view unbound.
   */
  private var podcastTitleText: Text? = null
  private var podcastFullScreenTitleText: Text? = null
  private var episodeFullScreenTitleText: Text? = null
  private var episodeDescriptionDetailsText: Text? = null

  /**
   * Its text is always overwritten with the fixed label "Description" before binding.
   */
  private var episodeDescriptionDetailsLabelText: Text? = null

  /**
   * Looked up once, on first use; this is the view whose height PlayerAnimation changes.
   */
  private val playController: ConstraintLayout by lazy {
    playerView.findViewById<ConstraintLayout>(R.id.playback_controller)
  }
  /**
   * Custom getters like this one call findViewById on every access, while the plain initialisers
   * below run once at construction. playerView must therefore already hold these ids when the
   * helper is created.
   */
  private val minibar: ViewGroup
    get() = playerView.findViewById(R.id.minibar)

  private val miniBarArrowUpImage: ImageView
    get() = playerView.findViewById(R.id.image_grey_player_top)

  private val minibarThumbImage = playerView.findViewById<ImageView>(R.id.minibarIvThumbnail)

  private val minibarPodcastTitle = playerView.findViewById<TextView>(R.id.minibarPodcastTitle)

  /**
   * Each of these controls is shared by both layouts; onFullScreenLoad and onFullScreenCollapse
   * move it rather than switching to a second copy.
   */
  private val seekBar = playerView.findViewById<SeekBar>(R.id.progress)
  private val tvTimeElapsed = playerView.findViewById<TextView>(R.id.time_elapsed)
  private val tvTimeTotal = playerView.findViewById<TextView>(R.id.time_total)

  val btnPlayPause: ImageButton
    get() = playerView.findViewById(R.id.play_pause)

  val btnFwd: ImageButton
    get() = playerView.findViewById(R.id.exo_ffwd)

  val btnRew: ImageButton
    get() = playerView.findViewById(R.id.exo_rew)

  private val miniBarFullScreen = playerView.findViewById<ViewGroup>(R.id.minibar_fullscreen)

  /**
   * Both arrow views lead to the same collapse branch in onClick.
   */
  val fullScreenArrowDownImage =
    playerView.findViewById<ImageView>(R.id.image_grey_player_top_fullscreen1)
  val fullScreenArrowDownImageArrow =
    playerView.findViewById<ImageView>(R.id.fullScreenPlayerArrowDown)

  private val fullScreenThumbImage =
    playerView.findViewById<ImageView>(R.id.fullScreenPlayerThumbImage)
  private val fullScreenPodcastTitle =
    playerView.findViewById<TextView>(R.id.fullScreenPodcastTitle)
  private val fullScreenEpisodeTitle =
    playerView.findViewById<TextView>(R.id.fullScreenEpisodeTitle)
  private val episodeDescriptionDetails =
    playerView.findViewById<TextView>(R.id.episodeDescriptionDetails)
  private val episodeDescriptionDetailsTitle =
    playerView.findViewById<TextView>(R.id.episodeDescriptionTitle)

  /**
   * Binds the minibar title only when the params carry a podcastTitle; the thumbnail is passed on
   * even when it is null. The final call attaches the minibar listener, and expansion is
   * impossible until it runs.
   */
  fun initViews(params: MEAudioFrameParams) {
    params.run {
      podcastFullScreenTitleText = podcastFullScreenTitle
      episodeFullScreenTitleText = episodeFullScreenTitle
      episodeDescriptionDetailsText = episodeFullScreenDescription
      episodeDescriptionDetailsLabelText = episodeFullScreenLabel
      podcastTitle?.let {
        podcastTitleText = it
        audioViewApplier.bindPlayerTextView(minibarPodcastTitle, it)
      }
      audioViewApplier.bindImageView(thumbnail, minibarThumbImage)
    }
    removeAudioMiniBarClick()
  }

  /**
   * With the default false this attaches the listener; only true detaches it. For example,
   * initViews calls it with no argument, so the minibar becomes clickable.
   */
  private fun removeAudioMiniBarClick(shouldRemove: Boolean = false) {
    if (shouldRemove) {
      minibar.setOnClickListener(null)
    } else {
      minibar.setOnClickListener(this@AudioPlayerViewHelper)
    }
  }

  /**
   * Applies the same attach/detach choice to both arrow views together, so their listeners are
   * always in the same state.
   */
  private fun removeFullScreenArrowClick(shouldRemove: Boolean) {
    if (shouldRemove) {
      fullScreenArrowDownImage.setOnClickListener(null)
    } else {
      fullScreenArrowDownImage.setOnClickListener(this@AudioPlayerViewHelper)
    }

    if (shouldRemove) {
      fullScreenArrowDownImageArrow.setOnClickListener(null)
    } else {
      fullScreenArrowDownImageArrow.setOnClickListener(this@AudioPlayerViewHelper)
    }
  }

  /**
   * GONE removes the view from layout as well as hiding it.
   */
  private fun showMinibarPlayer(isVisible: Boolean) {
    minibar.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  private fun showFullScreenPlayer(isVisible: Boolean) {
    miniBarFullScreen.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  fun showHidePlayerView(isVisible: Boolean) {
    playerView.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  /**
   * Runs once the controller has reached full height. The minibar tap is turned off so a tap on
   * the minibar area, which now hosts the full-screen controls, cannot start another expansion.
   * The arrow taps are turned on for collapsing.
   */
  override fun onExpandAnimationComplete() {
    onFullScreenLoad()
    removeAudioMiniBarClick(true)
    removeFullScreenArrowClick(false)
  }

  /**
   * Content is swapped and filled in as the animation starts, so the full-screen group is already
   * populated while it fades in over 400 ms.
   */
  override fun onExpandAnimationStarted() {
    miniBarFullScreen.animate().alpha(1F).setDuration(400).start()
    showMinibarPlayer(false)
    showFullScreenPlayer(true)
    processOnExpandAnimation()
  }

  /**
   * Only fades out here; the views are not switched until onCollapseAnimationComplete.
   */
  override fun onCollapseAnimationStarted() {
    miniBarFullScreen.animate().alpha(0F).setDuration(400).start()
  }

  /**
   * Order: restore the minibar background, shrink the button, swap visibility, rebuild the minibar
   * layout, then turn the minibar tap back on and the arrow taps off.
   */
  override fun onCollapseAnimationComplete() {
    showMiniBarScreenBackground()
    setPlayPauseButtonDimens(
      playerView.context.resources.getDimension(R.dimen.mini_player_button_size)
        .toInt()
    )
    showMinibarPlayer(true)
    showFullScreenPlayer(false)
    onFullScreenCollapse()
    removeAudioMiniBarClick()
    removeFullScreenArrowClick(true)
  }

  /**
   * Each move is posted so it runs after the placeholder has been laid out and its x/y are valid.
   * The control then gets new constraints and is translated to the placeholder's position. The
   * minibar stays visible as the host, but its thumbnail and title are hidden.
   */
  private fun onFullScreenLoad() {
    setPlayPauseButtonDimens(
      playerView.context.resources.getDimension(R.dimen.fullscreen_player_play_button_size)
        .toInt()
    )
    val playPauseControl = playerView.findViewById<View>(R.id.play_pause_controls_fullscreen)

    val playPause = playerView.findViewById<ViewGroup>(R.id.minibar_exo_player)
    showMinibarPlayer(true)
    minibarThumbImage.visibility = View.GONE
    minibarPodcastTitle.visibility = View.GONE
    // Kept hidden until its posted move runs, so the control does not show at its old minibar
    // position in the meantime.
    playPause.visibility = View.GONE
    playPause.setPadding(0, 0, 0, 0)

    playPauseControl.post {
      ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
      ).apply {
        topToBottom = R.id.exo_progress_control_full_screen
        leftToLeft = R.id.play_pause_controls_fullscreen
        rightToRight = R.id.play_pause_controls_fullscreen
        // LayoutParams margins are in pixels, so 32 is a raw pixel value, not dp.
        topMargin = 32
      }.let {
        playPause.layoutParams = it
        playPause.translationX = playPauseControl.x
        playPause.translationY = playPauseControl.y
        playPause.visibility = View.VISIBLE
      }
    }

    val progressControl = playerView.findViewById<View>(R.id.exo_progress_control_full_screen)

    // On phones, the width is the device width minus the fullscreen_padding value passed through
    // convertDpToPixel. Other device types use the fixed fullscreen_player_content_width. The cast
    // needs the view's context to be an AppCompatActivity, or it throws.
    val totalWidth = if (DeviceUtils.getDeviceType(playerView.context) ==
      DeviceUtils.DeviceType
        .DEVICE_TYPE_PHONE
    ) {
      playerView.context.resources
        .getDimension(R.dimen.fullscreen_padding)
        .let { padding ->
          GeneralUtils.getDeviceWidth(playerView.context as AppCompatActivity) -
            GeneralUtils.convertDpToPixel(padding, playerView.context)
        }
    } else {
      playerView.context.resources
        .getDimension(R.dimen.fullscreen_player_content_width)
    }
    // Gives the seek bar an explicit pixel width and the full-screen progress height, placed over
    // the progress placeholder.
    progressControl.post {
      ConstraintLayout.LayoutParams(
        totalWidth.toInt(),
        playerView.context.resources.getDimension(R.dimen.fullscreen_exo_progress_height)
          .toInt()
      )
        .apply {
          topToBottom = R.id.image_grey_player_top_fullscreen
          rightToRight = R.id.exo_progress_control_full_screen
          leftToLeft = R.id.exo_progress_control_full_screen
        }.let {
          seekBar.visibility = View.VISIBLE
          seekBar.translationX = progressControl.x
          seekBar.translationY = progressControl.y
          seekBar.layoutParams = it
        }
    }

    // The elapsed time sits below the progress bar on the left, and the total duration (next
    // block) on the right. Both use pixel margins of 32 horizontally and 12 on top.
    val positionControl = playerView.findViewById<View>(R.id.exo_position_control_full_screen)
    positionControl.post {
      ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
      ).apply {
        topToBottom = R.id.exo_progress_control_full_screen
        leftToLeft = R.id.exo_position_control_full_screen
        leftMargin = 32
        topMargin = 12
      }.let {
        tvTimeElapsed.visibility = View.VISIBLE
        tvTimeElapsed.layoutParams = it
        tvTimeElapsed.translationX = positionControl.x
        tvTimeElapsed.translationY = positionControl.y
      }
    }

    val durationControl = playerView.findViewById<View>(R.id.exo_duration_control_full_screen)
    durationControl.post {
      ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
      ).apply {
        topToBottom = R.id.exo_progress_control_full_screen
        rightToRight = R.id.exo_duration_control_full_screen
        rightMargin = 32
        topMargin = 12
      }.let {
        tvTimeTotal.visibility = View.VISIBLE
        tvTimeTotal.layoutParams = it
        tvTimeTotal.translationX = durationControl.x
        tvTimeTotal.translationY = durationControl.y
      }
    }
  }

  /**
   * Reverses onFullScreenLoad for the minibar row, laid out in this order: thumbnail, elapsed
   * time, stretched seek bar, total time, then play/pause at the end. Most moves are posted on the
   * minibar so they use its laid-out position.
   */
  private fun onFullScreenCollapse() {
    val minibar = playerView.findViewById<ViewGroup>(R.id.minibar)
    playController.translationY = playController.y

    playController.post {
      ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.MATCH_PARENT
      ).apply {
        topToTop = R.id.playback_controller
      }.let {
        // Makes the minibar fill the playback controller again, which has shrunk back to the
        // minibar height.
        minibar.layoutParams = it
        minibar.translationX = playController.x
        minibar.translationY = playController.y
      }
    }

    val minibarTrackControl = playerView.findViewById<View>(R.id.minibar)
    val timeElapsed = playerView.findViewById<TextView>(R.id.time_elapsed)
    // Padding values are raw pixels.
    timeElapsed.setPadding(8, 0, 8, 0)
    minibarTrackControl.post {
      ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
      ).apply {
        startToEnd = R.id.minibarIvThumbnail
        topToBottom = R.id.minibarPodcastTitle
      }.let {
        timeElapsed.visibility = View.VISIBLE
        timeElapsed.layoutParams = it
        timeElapsed.translationX = minibarTrackControl.x
        timeElapsed.translationY = minibarTrackControl.y
      }
    }

    val timeTotal = playerView.findViewById<TextView>(R.id.time_total)
    timeTotal.setPadding(16, 0, 8, 0)
    minibarTrackControl.post {
      ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
      ).apply {
        bottomToBottom = R.id.time_elapsed
        endToStart = R.id.minibar_exo_player
        startToEnd = R.id.progress
        topToTop = R.id.time_elapsed
      }.let {
        timeTotal.visibility = View.VISIBLE
        timeTotal.layoutParams = it
        timeTotal.translationX = minibarTrackControl.x
        timeTotal.translationY = minibarTrackControl.y
      }
    }

    // A width of 0 with start and end constraints stretches the seek bar between the elapsed and
    // total labels. Its translation uses the local minibar's position.
    seekBar.post {
      ConstraintLayout.LayoutParams(
        0,
        playerView.context.resources.getDimension(R.dimen.mini_exo_progress_height)
          .toInt()
      ).apply {
        bottomToBottom = R.id.time_elapsed
        endToStart = R.id.time_total
        startToEnd = R.id.time_elapsed
        topToTop = R.id.time_elapsed
      }.let {
        seekBar.visibility = View.VISIBLE
        seekBar.translationX = minibar.x
        seekBar.translationY = minibar.y
        seekBar.layoutParams = it
      }
    }

    // Pinned to the minibar's end with a 16 px margin; the top and bottom constraints centre it
    // vertically.
    val playPause = playerView.findViewById<ViewGroup>(R.id.minibar_exo_player)
    playPause.setPadding(10, 0, 10, 0)
    minibarTrackControl.post {
      ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
      ).apply {
        endToEnd = R.id.minibar
        bottomToBottom = R.id.minibar
        topToTop = R.id.minibar
        marginEnd = 16
      }.let {
        playPause.visibility = View.VISIBLE
        playPause.layoutParams = it
        playPause.translationX = minibarTrackControl.x
        playPause.translationY = minibarTrackControl.y
      }
    }

    // These run at once, not posted, and undo what onFullScreenLoad hid.
    val clController = playerView.findViewById<ViewGroup>(R.id.minibar)
    clController.visibility = View.VISIBLE
    minibarThumbImage.visibility = View.VISIBLE
    minibarPodcastTitle.visibility = View.VISIBLE
  }

  /**
   * Reads the current media from the host's params. The cast throws if params or media is null or
   * media is not an MEMedia. When the media lacks a podcast title, description or thumbnail, that
   * view keeps whatever it showed before.
   */
  private fun processOnExpandAnimation() {
    showFullScreenBackground()
    val params = audioViewApplier.audioFrameParams
    val mediaEntity = params?.media as MEMedia
    val playerEntity = audioViewApplier.audioFrameParams?.player
    val audioTitle = mediaEntity.title

    episodeFullScreenTitleText?.text = audioTitle.text

    episodeFullScreenTitleText?.let {
      audioViewApplier.bindPlayerTextView(fullScreenEpisodeTitle, it)
    }

    mediaEntity.podcastTitle?.let {
      podcastFullScreenTitleText?.text = it.text
      podcastFullScreenTitleText?.let { it1 ->
        audioViewApplier.bindPlayerTextView(
          fullScreenPodcastTitle,
          it1
        )
      }
    }
    // Lets a long description scroll inside its TextView.
    episodeDescriptionDetails.movementMethod = ScrollingMovementMethod()
    mediaEntity.description?.let {
      episodeDescriptionDetailsText?.text = it.text
      episodeDescriptionDetailsText?.let { it1 ->
        audioViewApplier.bindPlayerTextView(
          episodeDescriptionDetails,
          it1
        )
      }
    }

    episodeDescriptionDetailsLabelText?.text = "Description"
    episodeDescriptionDetailsLabelText?.let { audioViewApplier.bindPlayerTextView(episodeDescriptionDetailsTitle, it) }

    // Writes the media thumbnail's url into the player's fullScreenThumbnail, which changes the
    // shared params object, then binds that image. The full-screen image thus gets the player's
    // image settings with the media's url.
    mediaEntity.thumbnail?.run {
      playerEntity?.fullScreenThumbnail?.url = url
      playerEntity?.fullScreenThumbnail?.let { it1 ->
        audioViewApplier.bindImageView(
          it1,
          fullScreenThumbImage
        )
      }
    }

    // Both time labels start out bound to the same duration Text.
    playerEntity?.duration?.run {
      audioViewApplier.bindPlayerTextView(tvTimeElapsed, this)
      audioViewApplier.bindPlayerTextView(tvTimeTotal, this)
    }
  }

  /**
   * A non-blank URL is loaded as the background; a blank or missing URL falls back to the bundled
   * drawable. The controller's own background is cleared so the playerView background shows
   * through.
   */
  private fun showFullScreenBackground() {
    playController.background = null
    audioViewApplier.audioFrameParams?.player?.fullScreenBackgroundImageUrl?.let {
      if (it.isNotBlank()) {
        audioViewApplier.bindBackground(it, playerView)
      } else {
        playerView.setBackgroundResource(R.drawable.full_screen_player_bg)
      }
    } ?: playerView.setBackgroundResource(R.drawable.full_screen_player_bg)
  }

  /**
   * The colour string goes through Util.shortColorTransform before Color.parseColor, which throws
   * on a string it cannot parse. With no colour set, the previous background, such as the
   * full-screen image, stays.
   */
  fun showMiniBarScreenBackground() {
    playController.background = null
    audioViewApplier.audioFrameParams?.backgroundColor?.let {
      playerView.setBackgroundColor(Color.parseColor(Util.shortColorTransform(it)))
    }
  }

  /**
   * Shows the media's episode title, not its podcast title, in the minibar, styled with
   * podcastTitleText. If initViews had no podcastTitle, the text is not rebound and only the
   * thumbnail updates.
   */
  fun updateMinibarView(media: MEMedia) {
    media.title.run {
      podcastTitleText?.text = text
      podcastTitleText?.let { audioViewApplier.bindPlayerTextView(minibarPodcastTitle, it) }
    }

    media.thumbnail?.let { audioViewApplier.bindImageView(it, minibarThumbImage) }
  }

  /**
   * Changes the existing LayoutParams object in place; FIT_XY stretches the icon to the new square
   * size. For example, collapse passes mini_player_button_size and full-screen load passes
   * fullscreen_player_play_button_size.
   */
  private fun setPlayPauseButtonDimens(value: Int) {
    val layoutParams: ViewGroup.LayoutParams = btnPlayPause.layoutParams
    layoutParams.width = value
    layoutParams.height = value
    btnPlayPause.scaleType = android.widget.ImageView.ScaleType.FIT_XY
  }

  /**
   * Chooses by view id and does nothing while the activity is finishing. Expansion targets the
   * root layout's height minus the toolbar's height, which requires the activity to be a
   * PersistedScreenView. Collapse targets the mini_bar_default dimension.
   */
  override fun onClick(view: View?) {
    when (view?.id) {
      R.id.minibar -> {
        Timber.d("Audio minibar clicked >>")
        playerView.context.let { context ->
          if (context is AppCompatActivity && !context.isFinishing) {
            // Expand to the full root height below the toolbar
            val height = (context as PersistedScreenView).rootLayout.height -
              context.findViewById<Toolbar>(R.id.toolbar).height
            playerAnimation.animate(
              context,
              playController,
              height,
              this,
              true
            )
          }
        }
      }
      // Both arrow views collapse to the same height with the same call.
      R.id.image_grey_player_top_fullscreen1 -> {
        Timber.d("Arrow down clicked >>>")
        playerView.context.let { context ->
          if (context is AppCompatActivity && !context.isFinishing) {
            val height = context.resources
              .getDimension(R.dimen.mini_bar_default)
              .toInt()
            playerAnimation.animate(
              context,
              playController,
              height,
              this,
              false
            )
          }
        }
      }
      R.id.fullScreenPlayerArrowDown -> {
        Timber.d("Arrow down clicked >>>")
        playerView.context.let { context ->
          if (context is AppCompatActivity && !context.isFinishing) {
            val height = context.resources
              .getDimension(R.dimen.mini_bar_default)
              .toInt()
            playerAnimation.animate(
              context,
              playController,
              height,
              this,
              false
            )
          }
        }
      }
    }
  }

  /**
   * Supplied by the host: the frame params that are read on every expand and background change,
   * and the binders for text styles, images and background URLs.
   */
  interface AudioViewApplierCallback {
    val audioFrameParams: MEAudioFrameParams?
    fun bindPlayerTextView(textView: TextView, text: Text)
    fun bindImageView(image: Image?, imageView: ImageView)
    fun bindBackground(url: String, itemView: View)
  }
}
