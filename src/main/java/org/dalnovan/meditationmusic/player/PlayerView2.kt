/*
 * Shows a bottom-sheet player screen for one media item: artwork or a looping video, track text,
 * transport controls, and buttons for timer, auto-loop, favorite and download. The host calls
 * startUiSession or resumeUiSession, which go through setMediaItemInternal to reset the screen,
 * prepare the video and start Glide artwork loads. Playback starts only in finishInit, once the
 * sheet is expanded and the big artwork request has ended. The host pushes the audio state through
 * playbackState, which drives video play/pause and the replay screen, and hands over a Media3
 * Player through setPlayer for the control views and error display. Sheet slide callbacks
 * cross-fade the minimized bar against the full content and dim a sibling view.
 */
package org.dalnovan.meditationmusic.player

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.media3.cast.CastPlayer
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.mediarouter.app.MediaRouteButton
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mm.common.Loggable
import download_manager.DownloadStatus
import java.util.concurrent.TimeUnit
import org.dalnovan.meditationmusic.App
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.GlideApp
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.common.extensions.collapse
import org.dalnovan.meditationmusic.common.extensions.expand
import org.dalnovan.meditationmusic.common.extensions.fadeAlpha
import org.dalnovan.meditationmusic.common.extensions.fadeIn
import org.dalnovan.meditationmusic.common.extensions.fadeOut
import org.dalnovan.meditationmusic.common.extensions.forceCollapse
import org.dalnovan.meditationmusic.common.extensions.getImage
import org.dalnovan.meditationmusic.common.extensions.getReadableNameStringResource
import org.dalnovan.meditationmusic.common.extensions.hide
import org.dalnovan.meditationmusic.common.extensions.isExpanded
import org.dalnovan.meditationmusic.common.extensions.setBackgroundCompatColor
import org.dalnovan.meditationmusic.common.extensions.setTextColorCompat
import org.dalnovan.meditationmusic.common.glide.fullRequest
import org.dalnovan.meditationmusic.databinding.PlayerControlsBinding
import org.dalnovan.meditationmusic.databinding.PlayerTopViewBinding
import org.dalnovan.meditationmusic.databinding.PlayerViewBinding
import org.dalnovan.meditationmusic.feature.cast.ui.CustomMediaRouteDialogFactory
import org.dalnovan.meditationmusic.model.MmMediaItem
import org.dalnovan.meditationmusic.ui.activity.AutoLoopDelegate
import org.dalnovan.meditationmusic.ui.activity.FavoriteDelegate
import org.dalnovan.meditationmusic.ui.activity.SongDownloader
import org.dalnovan.meditationmusic.ui.activity.SongPlayer2
import org.dalnovan.meditationmusic.ui.activity.TimerDelegate

/**
 * Must sit in a CoordinatorLayout with a BottomSheetBehavior on its layout params, because
 * behaviour is read with BottomSheetBehavior.from(this), which throws otherwise.
 */
class PlayerView2(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), Loggable {

  companion object {
    /**
     * Milliseconds used by showControls for its fade-ins.
     */
    private const val FADE_DURATION = 500L
    /**
     * Dim alpha at full expansion; adjustDim scales it linearly, so slideOffset 0.5 gives 0.4.
     */
    private const val MAX_DIM_ALPHA = 0.8f
  }

  /**
   * Kept in step with the audio player by the host: the video follows play/pause, Ended switches
   * to the replay screen, and Loading/Playing toggle the buffering spinner.
   */
  var playbackState: PlayBackState = PlayBackState.None
    set(audioPlayback) {
      field = audioPlayback
      handleVideoOn(audioPlayback)
      handleAudioEnded(audioPlayback)
      log("playbackState changed $playbackState")
      when (audioPlayback) {
        PlayBackState.Playing -> {
          playerControlViewBinding.exoBuffering.isVisible = false
          // playerControlView is INVISIBLE only after setIsEnded(true), so this leaves the replay
          // screen when playback restarts without the replay button.
          if (!binding.playerControlView.isVisible) setIsEnded(false)
        }
        PlayBackState.Loading -> {
          playerControlViewBinding.exoBuffering.isVisible = true
        }
        else -> {}
      }
    }
  /**
   * Receives sheet state changes, close taps and hidden/visible transitions.
   */
  var listener: Listener? = null
  private val behaviour by lazy { BottomSheetBehavior.from(this) }
  /**
   * Inflated without a parent and attached in init with addView.
   */
  private val binding by lazy { PlayerViewBinding.inflate(LayoutInflater.from(context)) }
  /**
   * Binds the first child of topView, so that view's layout must put the top bar first.
   */
  private val topViewBinding by lazy { PlayerTopViewBinding.bind(binding.topView.children.first()) }
  private val playerControlViewBinding by lazy { PlayerControlsBinding.bind(binding.playerControlView) }
  private val glideApp by lazy { GlideApp.with(this) }
  private val favAnim by lazy { AnimationUtils.loadAnimation(context, R.anim.bounce_fav) }
  private val videoManager by lazy {
    MmPlayerVideoManager(context,
        ((context.applicationContext as? App))?.cacheDataSourceFactory
    )
  }

  /**
   * Looked up in the parent and cached on first access; if it is not found, adjustDim does
   * nothing.
   */
  private val dimView by lazy {
    (parent as? ViewGroup)?.findViewById<View>(R.id.dl_dim)
  }

  /**
   * These delegates come from the context in onAttachedToWindow; while null, their buttons do
   * nothing.
   */
  private var songPlayer: SongPlayer2? = null
  private var timerDelegate: TimerDelegate? = null
  private var autoLoopDelegate: AutoLoopDelegate? = null
  private var favoriteDelegate: FavoriteDelegate? = null
  private var songDownloader: SongDownloader? = null
  /**
   * Item shown now; setMediaItemInternal compares ids against it to skip reloading the same item.
   */
  private var mediaItem: MmMediaItem? = null
  /**
   * Set by reset(item) for a fresh item and cleared by finishInit, so automatic playback starts at
   * most once per item.
   */
  private var firstInit = false
  /**
   * True while the big artwork request is pending; cleared by both Glide callbacks, success or
   * failure.
   */
  private var waitForArtwork = false
  /**
   * Non-null once a cast button exists, telling addMediaRouteButton to clear the old one first.
   */
  private var currentMediaButtonId: Int? = null
  /**
   * Updated only on moves into or out of STATE_HIDDEN, so onIsHiddenChanged fires once per
   * transition and not for expanded/collapsed changes.
   */
  private var previousHiddenState = BottomSheetBehavior.STATE_HIDDEN

  private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
    // slideOffset runs from 0 collapsed to 1 expanded; at 0.25 the mini bar is 0.75 opaque, the
    // content 0.25 and the dim 0.2.
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
      setMinimizedControlsAlpha(1f - slideOffset)
      setContentAlpha(slideOffset)
      adjustDim(slideOffset)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
      when (newState) {
        BottomSheetBehavior.STATE_HIDDEN -> onStateHidden()
        BottomSheetBehavior.STATE_EXPANDED -> onStateExpanded()
      }

      // Example: collapsed to hidden reports true, hidden to collapsed reports false, collapsed to
      // expanded reports nothing.
      if (previousHiddenState != BottomSheetBehavior.STATE_HIDDEN && newState == BottomSheetBehavior.STATE_HIDDEN) {
        previousHiddenState = newState
        listener?.onIsHiddenChanged(true)
      } else if (previousHiddenState == BottomSheetBehavior.STATE_HIDDEN && newState != BottomSheetBehavior.STATE_HIDDEN) {
        previousHiddenState = newState
        listener?.onIsHiddenChanged(false)
      }

      // Every state is forwarded, after any hidden-change notice.
      listener?.onSheetStateChanged(newState)
    }
  }

  init {
    addView(binding.root)
    addMediaRouteButton()

    // Shows the video over the photo once it is prepared, and plays it only if audio is already
    // Playing; otherwise the next playbackState change decides.
    videoManager.onIsReady = {
      bringVideoToFront()
      if (playbackState == PlayBackState.Playing) {
        videoManager.play()
        log("video player PLAY! -> $playbackState")
      }
    }
    binding.exoVideoView.setPlayer(videoManager.videoPlayer)

    // Hiding the sheet leads to onStateHidden, which clears the artwork and resets the screen.
    topViewBinding.btnClose.setOnClickListener {
      log("btnClose: $playbackState")
      songPlayer?.stopPlayTrack2()
      listener?.onCloseClicked()
      behaviour.hide()
    }

    // Tapping the top bar toggles between expanded and collapsed.
    topViewBinding.root.setOnClickListener {
      if (behaviour.isExpanded()) behaviour.collapse() else behaviour.expand()
    }

    binding.btnAutoLoop.setOnClickListener {
      autoLoopDelegate?.onAutoLoopClicked()
    }

    binding.btnTimer.setOnClickListener {
      timerDelegate?.onTimerClicked()
    }

    // The new status is read from the button text: anything but the "you love it" text means mark
    // as favorite; the UI changes before the delegate is told.
    binding.btnAddToFav.setOnClickListener {
      setFavoriteStatus(binding.btnAddToFav.text != context.getString(org.dalnovan.meditationmusic.R.string.you_love_it),
          true)
      favoriteDelegate?.onToggleFavorite(mediaItem)
    }

    // Ignored until a media item is set.
    binding.btnDownload.setOnClickListener {
      mediaItem?.let { mediaItem ->
        songDownloader?.onToggleDownload(mediaItem)
      }
    }

    // Restarts the current item and brings the controls back over the replay container.
    binding.ivReplay2.setOnClickListener {
      play()
      setIsEnded(false)
    }
  }

  /**
   * Prefixes every log line from this view.
   */
  override fun log(msg: String) = super.log("[PV2]: $msg")

  /**
   * Passes the current item, which may be null before any session starts.
   */
  private fun play() {
    songPlayer?.playTrack2(mediaItem)
  }

  /**
   * While On, shows the remaining time; 125000 ms becomes 125 s, formatted as "02:05".
   */
  fun setTimerState(state: TimerManager.State) {
    context?.let { context ->
      val isOn = state is TimerManager.State.On

      if (isOn) {
        val time = TimeUnit.MILLISECONDS.toSeconds((state as TimerManager.State.On).msTillFinish)
        binding.btnTimer.text = DateUtils.formatElapsedTime(time)
      } else {
        binding.btnTimer.setText(R.string.timer_off)
      }

      binding.btnTimer.setIconResource(if (isOn) R.drawable.ic_timer_on else R.drawable.ic_timer_off)
      binding.btnTimer.setTextColor(ContextCompat.getColor(context,
          if (isOn) R.color.textTimerOn else R.color.textTimerOff))
    }
  }

  fun isHidden() = behaviour.state == BottomSheetBehavior.STATE_HIDDEN

  fun collapse(): Boolean = behaviour.collapse()

  /**
   * Controls are enabled only at exactly 1, i.e. fully expanded; the close button is GONE at 0,
   * while the collapse button stays visible but disabled.
   */
  private fun setContentAlpha(alpha: Float) {
    val isEnabled = alpha == 1f
    binding.clContentBelowImage.alpha = alpha
    binding.contentView.isEnabled = isEnabled

    topViewBinding.btnClose.alpha = alpha
    topViewBinding.btnClose.isEnabled = isEnabled
    topViewBinding.btnClose.isVisible = alpha != 0f

    topViewBinding.btnCollapse.alpha = alpha
    topViewBinding.btnCollapse.isEnabled = isEnabled
  }

  /**
   * Each delegate is picked up only if the context implements its interface; the sheet starts
   * hidden before the callback is registered.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (context is AutoLoopDelegate) autoLoopDelegate = (context as AutoLoopDelegate)
    if (context is TimerDelegate) timerDelegate = (context as TimerDelegate)
    if (context is SongPlayer2) songPlayer = (context as SongPlayer2)
    if (context is FavoriteDelegate) favoriteDelegate = (context as FavoriteDelegate)
    if (context is SongDownloader) songDownloader = (context as SongDownloader)

    behaviour.hide()
    setIsBottomSheetCallback(true)
    log("onAttachedToWindow")
  }

  /**
   * Stops the video, unhooks playerListener from the current player and releases the player, the
   * delegates and the sheet callback.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    videoManager.stop()
    binding.topView.player?.removeListener(playerListener)
    binding.topView.player = null
    binding.playerControlView.player = null
    songPlayer = null
    timerDelegate = null
    autoLoopDelegate = null
    favoriteDelegate = null
    setIsBottomSheetCallback(false)
    log("onDetachedFromWindow")
  }

  interface Listener {
    fun onSheetStateChanged(state: Int)
    fun onCloseClicked()
    fun onIsHiddenChanged(isHidden: Boolean)
  }

  /**
   * For an item that is already playing: no stop or reset, flags are cleared so finishInit won't
   * start it again, and the sheet is shown collapsed with controls visible.
   */
  fun resumeUiSession(item: MmMediaItem) {
    log("resumeUiSession currentPlayer ${binding.playerControlView.player}")
    if (binding.playerControlViewContainer.visibility != VISIBLE) binding.playerControlViewContainer.visibility =
      VISIBLE

    log("resumeUiSession $playbackState")

    setMediaItemInternal(item, true)
    binding.cvTrackPhoto2.alpha = 1f
    binding.rlBtmContainer2.isVisible = true
    binding.progressBar.isVisible = false
    firstInit = false
    waitForArtwork = false
    setIsLoading(false)
    behaviour.forceCollapse()
  }

  /**
   * For a new item: the sheet expands, and playback begins in finishInit once expansion and the
   * artwork load are both done.
   */
  fun startUiSession(item: MmMediaItem) {
    log("startUiSession")
    setMediaItemInternal(item, false)
    behaviour.expand()
  }

  fun setIsAutoLoop(isAutoLoop: Boolean) {
    msg("setIsAutoLoop")
    binding.btnAutoLoop.setText(if (isAutoLoop) R.string._auto_loop_on else R.string._auto_loop_off)
    binding.btnAutoLoop.setIconResource(if (isAutoLoop) R.drawable.autoloop_on else R.drawable.autoloop_off)
  }

  /**
   * A null status counts as NOT_DOWNLOADED; only IN_PROGRESS shows the ring, with the icon tinted
   * transparent so the ring stands alone.
   */
  fun setDownloadStatus(status: DownloadStatus?, progress: Int) {
    log("setDownloadStatus: $status,  progress $progress")
    val status = status ?: DownloadStatus.NOT_DOWNLOADED
    binding.btnDownload.setText(status.getReadableNameStringResource())
    binding.btnDownload.setIconResource(status.getImage())

    if (status == DownloadStatus.IN_PROGRESS) {
      binding.btnDownload.setIconTintResource(R.color.transparent)
      binding.rlDownloading.isVisible = true
      binding.cpbProgressTrackScreen.setProgressWithAnimation(progress.toFloat())
    } else {
      binding.btnDownload.setIconTint(null)
      binding.rlDownloading.isVisible = false
      binding.cpbProgressTrackScreen.progress = 0f
    }
  }

  /**
   * Plays the bounce only for a pressed button, so updates from the host never animate.
   */
  fun setFavoriteStatus(isFavorite: Boolean?, animate: Boolean = false) {
    val isFavorite: Boolean = isFavorite ?: false
    binding.btnAddToFav.apply {
      if (animate && isPressed) startAnimation(favAnim)
      setIconTintResource(if (isFavorite) R.color.liked else R.color.notLiked)
      setText(if (isFavorite) R.string.you_love_it else R.string.add_to_fav)
    }
    log("setLikeStatus: ")
  }

  /**
   * Dividing by 1f changes nothing; alpha is slideOffset times 0.8.
   */
  private fun adjustDim(slideOffset: Float) {
    dimView?.alpha = slideOffset * MAX_DIM_ALPHA / 1f
  }

  private fun setIsBottomSheetCallback(isCallback: Boolean) {
    if (isCallback) {
      behaviour.addBottomSheetCallback(bottomSheetCallback)
    } else {
      behaviour.removeBottomSheetCallback(bottomSheetCallback)
    }
  }

  /**
   * Rebuilds the cast button so it is recreated on configuration changes.
   */
  private fun addMediaRouteButton() {
    if (currentMediaButtonId != null) {
      topViewBinding.mediaRouteButtonContainer.removeAllViews()
    }
    topViewBinding.mediaRouteButtonContainer.addView(createMediaRouteButton())

  }

  /**
   * Swaps photo and video by alpha only; both views stay laid out.
   */
  private fun bringArtworkItemToFront(isPhoto: Boolean) {
    log("bringArtworkItemToFront: $isPhoto")
    binding.ivTrackPhoto2.alpha = if (isPhoto) 1f else 0f
    binding.exoVideoView.alpha = if (isPhoto) 0f else 1f
  }

  private fun bringPhotoToFront() = bringArtworkItemToFront(true)
  private fun bringVideoToFront() = bringArtworkItemToFront(false)

  /**
   * While loading, the top bar shows loading text instead of the position; the !! throws if the
   * control layout lacks exo_buffering.
   */
  private fun setIsLoading(isLoading: Boolean) {
    topViewBinding.tvLoadingText.isVisible = isLoading
    topViewBinding.exoPosition.isVisible = !isLoading
    binding.playerControlView.findViewById<View>(R.id.exo_buffering)!!.isVisible =
      isLoading
  }

  /**
   * Fades in what reset hid: controls, bottom container, and drops the progress bar and any error
   * card.
   */
  private fun showControls() {
    log("showControls")
    val isNotVisible = binding.playerControlViewContainer.visibility != VISIBLE

    if (isNotVisible) {
      binding.playerControlViewContainer.fadeIn(FADE_DURATION)
      binding.progressBar.isVisible = false
    }

    if (binding.rlBtmContainer2.visibility == GONE) binding.rlBtmContainer2.fadeIn(FADE_DURATION)
    if (binding.cvError.visibility == VISIBLE) binding.cvError.fadeOut()
    if (binding.progressBar.visibility == VISIBLE) binding.progressBar.visibility = GONE
  }

  /**
   * On end, the video is paused only if prepared, and the controls give way to the replay
   * container; otherwise the reverse.
   */
  private fun setIsEnded(isEnded: Boolean) {
    log("setIsEnded: $isEnded")

    if (isEnded) {
      if (videoManager.isReady()) videoManager.pause()
      binding.playerControlView.visibility = View.INVISIBLE
      binding.replayContainer.visibility = View.VISIBLE
    } else {
      binding.playerControlView.visibility = View.VISIBLE
      binding.replayContainer.visibility = View.INVISIBLE
    }

  }

  /**
   * The mini bar is interactive only at full opacity (collapsed); its play/pause is GONE once
   * fully transparent.
   */
  private fun setMinimizedControlsAlpha(alpha: Float) {
    val isEnabled = alpha == 1f
    topViewBinding.llTrackInfo.alpha = alpha
    topViewBinding.exoPlayPauseContainer.alpha = alpha
    topViewBinding.exoPlayPauseContainer.isVisible = alpha > 0
    topViewBinding.cvTrackPhotoContainer.alpha = alpha

    topViewBinding.llTrackInfo.isEnabled = isEnabled
    topViewBinding.exoPlayPauseContainer.isEnabled = isEnabled
    topViewBinding.cvTrackPhotoContainer.isEnabled = isEnabled
  }

  private fun showArtworkContainer() {
    binding.cvTrackPhoto2.fadeAlpha(false, 100L)
  }

  /**
   * Gets a fresh generated id each time and the custom dialog factory before cast setup.
   */
  private fun createMediaRouteButton(): MediaRouteButton {
    val mediaRouteButton = MediaRouteButton(context)
    currentMediaButtonId = View.generateViewId()
    mediaRouteButton.id = currentMediaButtonId!!
    mediaRouteButton.setDialogFactory(CustomMediaRouteDialogFactory())
    CastButtonFactory.setUpMediaRouteButton(mediaRouteButton.context, mediaRouteButton)
    return mediaRouteButton
  }

  /**
   * Re-resolves colors and drawables from resources so existing views match the current
   * configuration, and recreates the cast button.
   */
  fun uiConfigChanged() {
    addMediaRouteButton()
    binding.dragView.setBackgroundCompatColor(R.color.background)
    binding.tvTrackName2.setTextColorCompat(R.color.textBlackDayWhiteNight)
    binding.tvTrackDesc.setTextColorCompat(R.color.darkerGrayDayFrenchGrayNight)
    binding.playerControlView.findViewById<View>(R.id.root)!!
      .setBackgroundCompatColor(R.color.background)

    topViewBinding.root.setBackgroundCompatColor(R.color.background)
    topViewBinding.tvTrackName.setTextColorCompat(R.color.textBlackDayWhiteNight)
    topViewBinding.exoPosition.setTextColorCompat(R.color.textExoPosition)
    topViewBinding.btnCollapse.setImageResource(R.drawable.ic_pulldown)
    topViewBinding.btnClose.setImageResource(R.drawable.ic_close)
  }

  private fun finishInit() {
    // Called from onStateExpanded and both Glide callbacks, so whichever comes last starts
    // playback; if the artwork ends first, expansion triggers it.
    if (firstInit && behaviour.isExpanded() && !waitForArtwork) {
      play()
      firstInit = false
      showControls()
      log("finishInit")
    }
  }

  private fun onStateExpanded() {
    log("onStateExpanded ${behaviour.isExpanded()}")
    // Once expanded, the sheet can no longer be swiped to hidden.
    behaviour.isHideable = false
    finishInit()
  }

  private fun onStateHidden() {
    log("onStateHidden")
    glideApp.clear(binding.ivTrackPhoto2)
    reset()
  }

  /**
   * reset() after hiding leaves no pending start; reset(item) arms both flags so playback waits
   * for expansion and artwork, with a progress bar shown until showControls.
   */
  private fun reset(item: MmMediaItem? = null) {
    waitForArtwork = item != null
    firstInit = item != null

    binding.progressBar.isVisible = true
    binding.cvError.visibility = GONE
    binding.playerControlViewContainer.visibility = GONE
    binding.rlBtmContainer2.visibility = GONE
    binding.cvTrackPhoto2.alpha = 0f
    videoManager.stop()
    bringPhotoToFront()
    mediaItem = item
    log("reset")
  }

  /**
   * Network connection failures and timeouts get the connectivity message, every other code the
   * general one; the controls are faded in with the error card.
   */
  internal fun showError(error: PlaybackException) {
    val errorString =
      context?.getString(
          when (error.errorCode) {
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> R.string.connectivity_error
            else -> R.string.player_general_error
          }
      ) ?: ""
    binding.cvError.fadeIn()
    binding.playerControlView.fadeIn()
    binding.errorMessage.text = errorString
    log("errorMessage.text [${error.cause}] [${error.errorCode}] $errorString")
  }

  /**
   * Mirrors the player's loading flag in the UI and shows its errors.
   */
  private val playerListener = object : Player.Listener {
    override fun onIsLoadingChanged(isLoading: Boolean) {
      super.onIsLoadingChanged(isLoading)
      log("onIsLoadingChanged: isLoading $isLoading, playbackState $playbackState")
      setIsLoading(isLoading)
    }

    override fun onPlayerError(error: PlaybackException) {
      super.onPlayerError(error)
      showError(error)
    }
  }

  /**
   * The old listener is removed from the player held by topView before swapping, and both views
   * then share the new player; null detaches them.
   */
  fun setPlayer(player: Player?) {
    binding.topView.player?.removeListener(playerListener)
    player?.addListener(playerListener)
    binding.playerControlView.setPlayer(player)
    binding.topView.setPlayer(player)
    log("setPlayer ${if (player is CastPlayer) "CAST" else "LOCAL"}")
  }

  private fun loadSmallPhoto(item: MmMediaItem?) {
    // Requests the image at the thumbnail view's current size.
    topViewBinding.ivTrackPhoto.let { ivTrackPhoto ->
      glideApp.asDrawable().override(ivTrackPhoto.width, ivTrackPhoto.height).load(item?.photoUrl)
          .into(ivTrackPhoto)
    }
  }

  private fun loadBigPhoto(item: MmMediaItem?) {
    binding.ivTrackPhoto2.let {
      // Prefers the video thumbnail, falling back to the photo; with an empty thumbnail URL and a
      // photo URL, the photo is loaded.
      val url = item?.videoThumbUrl ?: ""
      val finalUrl = url.ifEmpty { item?.photoUrl ?: "" }.also { adjustBigPhotoCard(it) }
      log("loadBigPhoto: $finalUrl")
      glideApp.fullRequest(500).load(finalUrl).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
          e: GlideException?,
          model: Any?,
          target: Target<Drawable>,
          isFirstResource: Boolean
        ): Boolean {
          // Returning false lets Glide handle the failure normally; this only unblocks finishInit.
          waitForArtwork = false
          finishInit()
          error("loadBigPhoto: onLoadFailed", e)
          return false
        }

        override fun onResourceReady(
          resource: Drawable,
          model: Any,
          target: Target<Drawable>?,
          dataSource: DataSource,
          isFirstResource: Boolean
        ): Boolean {
          // Returning false lets Glide set the drawable into the view as usual.
          waitForArtwork = false
          finishInit()
          log("loadBigPhoto: photo is ready")
          return false
        }
      }).into(it)
    }
  }

  /**
   * Does nothing with the video until it is prepared; onIsReady handles that case.
   */
  private fun handleVideoOn(audioPlayback: PlayBackState) {
    if (videoManager.isReady()) {
      log("handleVideoOn: audioPlayback $audioPlayback")
      if (audioPlayback.isPlaying()) {
        videoManager.play()
        log("handleVideoOn: Play")
      } else {
        videoManager.pause()
        log("handleVideoOn: Pause")
      }
    } else {
      log("handleVideoOn: not ready")
    }
  }

  private fun handleAudioEnded(audioPlayback: PlayBackState) {
    if (audioPlayback.isEnded()) {
      log("AUDIO ENDED!")
      setIsEnded(true)
    }
  }

  /**
   * Text and download status are always refreshed; stopping, resetting and media loading run only
   * when the id differs from the shown item.
   */
  private fun setMediaItemInternal(item: MmMediaItem, isResumingUiSession: Boolean) {
    binding.mediaItem = item
    binding.tvTrackName2.text = item.name
    topViewBinding.tvTrackName.text = binding.tvTrackName2.text
    binding.tvTrackDesc.text = item.description
    showArtworkContainer()
    val hasVideo = item.videoUrl.length > 0
    log("setMediaItemInternal: " + hasVideo + " -> " + item.videoUrl)

    if (mediaItem == null || item.id != mediaItem!!.id) {
      setIsEnded(false)
      // Resuming keeps the audio running and skips reset, so firstInit stays clear and finishInit
      // won't restart it.
      if (!isResumingUiSession) {
        songPlayer?.stopPlayTrack2()
        reset(item)
      }
      mediaItem = item
      // Video is prepared only for a non-empty videoUrl; otherwise only the photo is shown.
      if (hasVideo) videoManager.prepare(item.videoUrl)
      loadBigPhoto(item)
      loadSmallPhoto(item)
    }
    // Progress starts at 0 until the host sends an update.
    setDownloadStatus(item.downloadStatus, 0)
  }

  private fun adjustBigPhotoCard(url: String) {
    // A URL ending in exactly "png" gets no corner, no elevation and a transparent card, so the
    // image is not framed; any other extension gets the themed card.
    val isPng = MimeTypeMap.getFileExtensionFromUrl(url) == "png"

    val cornerRadius = if(isPng) 0 else resources.getDimensionPixelSize(R.dimen.card_corner_radius_player_view)
    val elevation = if(isPng) 0 else resources.getDimensionPixelSize(R.dimen.card_elevation_player_view)
    val cardBackground = if(isPng) android.R.color.transparent else R.color.background

    binding.cvTrackPhoto2.apply {
      radius = cornerRadius.toFloat()
      this.elevation = elevation.toFloat()
      setCardBackgroundColor(context.getCompatColor(cardBackground))
    }
  }
}
