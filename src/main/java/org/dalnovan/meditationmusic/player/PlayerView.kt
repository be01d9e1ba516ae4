/*
 * Displays the current track as a bottom-sheet player with a photo or video area, track title,
 * favorite, auto-loop, timer and download buttons, a replay button and error and loading
 * indicators, and passes every button tap to an OnPlayerViewListener. The BottomSheetBehavior is
 * created on the first attach to a window and starts hidden. Its state and slide callbacks drive
 * content fading, hideability and resetting the UI. Playback news comes from three places: the
 * playBackState setter, onPlayBackState and a Player.Listener registered on the Media3 player. The
 * shared isBounceAnimEnabled flag decides whether any photo animation may start.
 */
package org.dalnovan.meditationmusic.player

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mm.common.Loggable
import download_manager.DownloadStatus
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.displayDownloadStatus
import org.dalnovan.meditationmusic.common.extensions.fadeIn
import org.dalnovan.meditationmusic.common.extensions.fadeOut
import org.dalnovan.meditationmusic.common.extensions.getImage
import org.dalnovan.meditationmusic.common.extensions.setBackgroundCompatColor
import org.dalnovan.meditationmusic.common.extensions.setTextColorCompat
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.common.hide
import org.dalnovan.meditationmusic.common.itemImage
import org.dalnovan.meditationmusic.common.itemPhoto
import org.dalnovan.meditationmusic.common.show
import org.dalnovan.meditationmusic.databinding.PlayerTopViewBinding
import org.dalnovan.meditationmusic.databinding.PlayerViewBinding
import org.dalnovan.meditationmusic.feature.cast.ui.CustomMediaRouteDialogFactory
import org.dalnovan.meditationmusic.model.MmMediaItem

class PlayerView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs), Loggable {

    /**
     * Inflated without a parent; initBinding adds its root to this FrameLayout before any click
     * listener is set.
     */
    private val binding = PlayerViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Binds the first child of topView as the top bar; first() throws if topView has no children.
     */
    private val topViewBinding = PlayerTopViewBinding.bind(binding.topView.children.first())

    /**
     * Loaded on first use; the init block forces this one by attaching its listener.
     */
    private val bounceAnim: Animation by lazy { AnimationUtils.loadAnimation(context, R.anim.bounce) }
    private val bounceFav: Animation by lazy { AnimationUtils.loadAnimation(context, R.anim.bounce_fav) }
    private val scaleAnim: Animation by lazy { AnimationUtils.loadAnimation(context, R.anim.scale) }
    private val scaleAnimFast: Animation by lazy { AnimationUtils.loadAnimation(context, R.anim.scale_fast) }

    private val playerComponentListener = PlayerComponentListener()

    /**
     * Null until onAttachedToWindow, and every access is a safe call, so before attachment expand,
     * collapse and hide change nothing but still return true, because the is-state checks all read
     * a null state as false.
     */
    private var playerBottomSheet: BottomSheetBehavior<PlayerView>? = null

    private val sheetState: Int? get() = playerBottomSheet?.state

    /**
     * Last value applied by setIsLoading, so repeated calls with the same value are skipped.
     */
    private var isLoading = false

    var listener: OnPlayerViewListener? = null

    /**
     * Every photo animation is gated on this flag; it is cleared on a track change while the sheet
     * is visible and on a seek before the end, and set again when loading finishes or playback
     * ends.
     */
    private var isBounceAnimEnabled = true

    /**
     * Set when playback ends and cleared only in resetUi; while set, seeks no longer switch the
     * bounce animation off.
     */
    private var didShowReplay = false

    /**
     * Id of the last cast button; a non-null value means a button is already in the container.
     */
    private var currentMediaButtonId: Int? = null

    init {
        msg("init")

        initBinding()

        // The listener only logs the animation's phases.
        bounceAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
                log("[VIDEO]: Anim REPEAT")
            }

            override fun onAnimationEnd(animation: Animation?) {
                log("[VIDEO]: Anim END")
            }

            override fun onAnimationStart(animation: Animation?) {
                log("[VIDEO]: Anim START")
            }
        })

        addMediaRouteButton()
    }

    /**
     * Also called from adjustColors; the container is emptied first so it never holds more than
     * one cast button, and on the first call the id is null, so nothing is removed.
     */
    private fun addMediaRouteButton() {
        currentMediaButtonId?.let {
            topViewBinding.mediaRouteButtonContainer.removeAllViews()
        }
        topViewBinding.mediaRouteButtonContainer.addView(createMediaRouteButton())
    }

    var playBackState: PlayBackState = PlayBackState.None
        set(value) {
            msg("playBackState: $value")

            field = value

            // The field is already assigned, so both tests read the new state: Playing or Paused
            // hides the spinner and the replay button.
            if (value == PlayBackState.Playing || playBackState == PlayBackState.Paused) {
                if (binding.progressBar.isVisible) hide(binding.progressBar)
                if (isReplayShown()) setIsReplayVisible(false)
            }

            // Ended shows replay and re-enables animation, so the next start can bounce the photo.
            if (value == PlayBackState.Ended) {
                didShowReplay = true
                isBounceAnimEnabled = true

                msg("setting isBounceAnimEnabled to TRUE")
                setIsReplayVisible(true)
            }
        }

    /**
     * Syncs the photo animation and controls with the stored playBackState after the UI is
     * rebuilt. Buffering returns at once and leaves the loading indicator as it is. For example,
     * re-created while Paused: no scale animation, setUiIsPlaying still runs because isUiReCreated
     * is true, then loading is cleared.
     */
    private fun checkIsPlaying(isUiReCreated: Boolean = false) {
        val playbackState = playBackState; val player = getPlayer()

        log("checkIsPlaying: isUiReCreated $isUiReCreated, playback State $playbackState, player $player")

        if (playBackState == PlayBackState.Buffering) return

        if (playBackState != PlayBackState.Paused) {
            startPhotoAnimation(scaleAnim)
        }

        if (isUiReCreated || playBackState == PlayBackState.Playing) {
            setUiIsPlaying()
        } else if (playBackState == PlayBackState.None) {
            startPhotoAnimation(scaleAnim)
        }

        if (isUiReCreated) setIsLoading(false)
    }

    /**
     * A fresh view id is generated for each button; CastButtonFactory connects the button to the
     * Cast framework's route selection.
     */
    private fun createMediaRouteButton(): MediaRouteButton {
        val button = MediaRouteButton(context).apply {
            currentMediaButtonId = FrameLayout.generateViewId()
            id = currentMediaButtonId!!
            setDialogFactory(CustomMediaRouteDialogFactory())
        }
        CastButtonFactory.setUpMediaRouteButton(button.context, button)
        return button
    }

    /**
     * The new state is the inverse of the current label: if the label is add_to_fav,
     * setFavButtonState(true, true) shows you_love_it with the liked tint. The listener is
     * notified before the button changes.
     */
    private fun dispatchAddToFavClick(mediaItem: MmMediaItem?) {
        listener?.onAddToFavoritesClicked(mediaItem)
        setFavButtonState(binding.btnAddToFav.text != context.getString(R.string.you_love_it), true)
    }

    /**
     * Derives the requested state by inverting the label: any label other than _auto_loop_on sends
     * true. The label itself is not changed here; setIsAutoLoop changes it.
     */
    private fun dispatchAutoLoopClick() {
        val unwrappedBtnText = binding.btnAutoLoop.text.toString()
        val autoLoopStatus = unwrappedBtnText != context.getString(R.string._auto_loop_on)
        listener?.onAutoLoopClicked(autoLoopStatus)
    }

    private fun dispatchDownloadClick(mediaItem: MmMediaItem?) {
        listener?.onDownloadTrackClicked(mediaItem)
    }

    private fun dispatchReplayClicked(track: MmMediaItem?) {
        listener?.onReplayClicked(track)
    }

    private fun dispatchTimerClick() {
        listener?.onTimerClicked()
    }

    /**
     * Returns true when it asked the sheet to expand, false when the sheet was already expanded.
     */
    private fun expand(): Boolean {
        if (!isExpanded()) {
            playerBottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
            return true
        }
        return false
    }

    /**
     * The sheet is hidden before the listener is told; when the sheet reaches STATE_HIDDEN, the
     * callback runs resetUi.
     */
    private fun handleCloseClick() {
        hide()
        listener?.onCloseClicked()
    }

    private fun handleCollapseClick() {
        collapse()
    }

    /**
     * A tap on the top bar only expands the sheet from collapsed; in any other state it does
     * nothing.
     */
    private fun handleTopViewClickWhenCollapsed() {
        if (playerBottomSheet?.state == BottomSheetBehavior.STATE_COLLAPSED) expand()
    }

    /**
     * The sheet is made hideable first, because BottomSheetBehavior does not accept STATE_HIDDEN
     * otherwise; expanding switches hideability off again.
     */
    private fun hide(): Boolean {
        if (!isHidden()) {
            playerBottomSheet?.isHideable = true
            playerBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
            return true
        }

        return false
    }

    /**
     * Starts with the image scaled down and the spinner shown, before any media item is set.
     */
    private fun initBinding() {
        addView(binding.root)
        binding.root.isClickable = true
        scaleDownImage()
        show(binding.progressBar)

        binding.btnAutoLoop.setOnClickListener { dispatchAutoLoopClick() }
        binding.btnAddToFav.setOnClickListener { dispatchAddToFavClick(binding.mediaItem) }
        binding.btnDownload.setOnClickListener { dispatchDownloadClick(binding.mediaItem) }
        binding.btnTimer.setOnClickListener { dispatchTimerClick() }
        binding.ivReplay2.setOnClickListener { dispatchReplayClicked(binding.mediaItem) }

        topViewBinding.root.setOnClickListener { handleTopViewClickWhenCollapsed() }
        topViewBinding.btnCollapse.setOnClickListener { handleCollapseClick() }
        topViewBinding.btnClose.setOnClickListener { handleCloseClick() }
    }

    /**
     * BottomSheetBehavior.from throws unless this view's layout params carry a
     * BottomSheetBehavior, which is why it runs after attachment. The sheet then starts hidden.
     */
    private fun initBottomSheet() {
        playerBottomSheet = BottomSheetBehavior.from(this)
        playerBottomSheet?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                onBottomSheetSlideOffsetChanged(slideOffset)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                onBottomSheetStateChanged(newState)
            }
        })
        hide()
    }

    private fun isExpanded() = sheetState == BottomSheetBehavior.STATE_EXPANDED

    private fun isReplayShown() = binding.ivReplay2.isVisible

    /**
     * The offset runs from 0 when collapsed to 1 when expanded, so the expanded content fades in
     * as the sheet is dragged up.
     */
    private fun onBottomSheetSlideOffsetChanged(slideOffset: Float) {
        setMinimizedControlsAlpha(1 - slideOffset)
        setContentAlpha(slideOffset)
        listener?.onSlideOffset(slideOffset)
    }

    /**
     * The listener hears each state before it is handled here. Once expanded, the sheet is not
     * hideable, so dragging cannot hide it; only hide() re-enables hiding.
     */
    private fun onBottomSheetStateChanged(state: Int) {
        listener?.onBottomSheetStateChanged(state)

        when (state) {
            BottomSheetBehavior.STATE_HIDDEN -> resetUi()
            BottomSheetBehavior.STATE_EXPANDED -> playerBottomSheet?.isHideable = false
        }
    }

    /**
     * Returns true only when it collapsed an expanded sheet, so the caller consumes the back
     * press; when the sheet is collapsed or hidden, it returns false.
     */
    fun onBackPressed(): Boolean {
        return when {
            isExpanded() -> collapse()
            else -> false
        }
    }


    /**
     * Clearing mediaItem makes the next setMediaItem treat any id as a new track.
     */
    private fun resetUi() {
        msg("resetUi")
        didShowReplay = false
        scaleDownImage()
        binding.ivReplay2.isVisible = false
        binding.cvError.isVisible = false
        binding.playerControlView.isVisible = false

        binding.rlBtmContainer2.isVisible = false

        setVideoViewVisible(false)
        setPhotoViewVisible(true)
        binding.mediaItem = null
    }

    private fun scaleDownImage() {
        startPhotoAnimation(scaleAnimFast)
    }

    /**
     * Only exactly 1f enables the content and buttons; at 0.5 they are half visible but disabled,
     * and only exactly 0f removes the close button.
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
     * Checking isPressed limits the bounce to real taps; programmatic updates only change the tint
     * and label.
     */
    private fun setFavButtonState(isFavorite: Boolean, isAnimate: Boolean = false) {
        val btnAddToFav = binding.btnAddToFav

        if (isAnimate && btnAddToFav.isPressed)
            btnAddToFav.startAnimation(bounceFav)

        btnAddToFav.setIconTintResource(if (isFavorite) R.color.liked else R.color.notLiked)
        btnAddToFav.setText(if (isFavorite) R.string.you_love_it else R.string.add_to_fav)
    }

    /**
     * The spinner location depends on the controls: when playerControlView is not visible, the
     * central progressBar is used, otherwise its exo_buffering view. Ending a load always hides
     * progressBar and re-enables the bounce animation.
     */
    private fun setIsLoading(isLoading: Boolean) {
        if (this.isLoading == isLoading) return

        msg("setIsLoading: $isLoading")

        this.isLoading = isLoading
        topViewBinding.tvLoadingText.isVisible = isLoading
        topViewBinding.exoPosition.isVisible = !isLoading
        if (!isLoading) binding.progressBar.isVisible = false

        if (binding.playerControlView.isVisible.not()) {
            binding.progressBar.isVisible = isLoading
        } else {
            binding.playerControlView.findViewById<View>(R.id.exo_buffering).isVisible = isLoading
        }

        if (isLoading) {
            if (binding.cvError.isVisible) fadeOut(binding.cvError)
        }

        if (!isLoading) isBounceAnimEnabled = true
    }

    /**
     * INVISIBLE keeps the controls' layout space while the replay button covers them.
     */
    private fun setIsReplayVisible(isReplayVisible: Boolean) {
        binding.playerControlView.visibility = if (isReplayVisible) View.INVISIBLE else View.VISIBLE
        binding.ivReplay2.isVisible = isReplayVisible
    }

    /**
     * Items are matched by id, and two nulls count as the same track. On a change while the sheet
     * is not hidden (or not yet attached), the bounce animation is locked. A media transition only
     * swaps the photo; a new id outside a transition resets the UI and shows loading; the same id
     * only refreshes the info.
     */
    fun setMediaItem(mediaItem: MmMediaItem?, isUiReCreated: Boolean = false, isMediaTransition: Boolean = false) {
        val isSameTrack = getMediaItem()?.id == mediaItem?.id
        if (isSameTrack.not()) {
            setPhotoViewVisible(true)
            setVideoViewVisible(false)

            if (playerBottomSheet?.state != BottomSheetBehavior.STATE_HIDDEN) {
                isBounceAnimEnabled = false
                log("setMediaItem: lock bounce anim")
            }
        }

        if (mediaItem == null) return log("setMediaItem: media item null")

        if (isMediaTransition) {
            showMediaPhoto(mediaItem)
        } else if (mediaItem.id != binding.mediaItem?.id) {
            resetUi()
            setIsLoading(true)

            val mediaPhoto = binding.ivTrackPhoto2
            mediaPhoto.isVisible = true
            showMediaPhoto(mediaItem)
        }

        showMediaItemInfo(mediaItem)

        // A rebuilt UI opens collapsed and replays the stored playback state; otherwise the sheet
        // expands.
        if (isUiReCreated) {
            collapse()
            checkIsPlaying(true)
        } else {
            expand()
        }

        msg("[TST]: video visible ${binding.exoVideoView.isVisible}")
        msg("[TST]: photo visible ${binding.ivTrackPhoto2.isVisible}")
    }

    private fun setMinimizedControlsAlpha(alpha: Float) {
    }

    /**
     * Hidden by alpha rather than visibility, and the drawable is cleared so an old image does not
     * show.
     */
    private fun setPhotoViewVisible(isVisible: Boolean) {
        binding.ivTrackPhoto2.alpha = if (isVisible) 1f else 0f
        if (isVisible.not()) binding.ivTrackPhoto2.setImageDrawable(null)
    }

    private fun setShowTrackVideo(showVideo: Boolean) {
        log("setShowTrackVideo: $showVideo")

        setVideoViewVisible(true)
        setPhotoViewVisible(false)
    }
    /**
     * Controls are faded in only from GONE; INVISIBLE, used while replay is shown, is left alone.
     */
    private fun setUiIsPlaying() {
        msg("setUiIsPlaying: isBounceAnimEnabled $isBounceAnimEnabled")

        startPhotoAnimation(bounceAnim)

        if (binding.playerControlView.visibility == View.GONE)
            fadeIn(binding.playerControlView)

        if (binding.rlBtmContainer2.visibility == View.GONE)
            fadeIn(binding.rlBtmContainer2)

        if (binding.cvError.isVisible)
            fadeOut(binding.cvError)
    }

    private fun setVideoViewVisible(isVisible: Boolean) {
        binding.exoVideoView.alpha = if (isVisible) 1f else 0f
    }

    /**
     * Only the two network connection codes map to the connectivity message; every other code
     * shows the general error.
     */
    private fun showError(error: PlaybackException) {
        msg("showError: ${error.errorCode}")

        val message: Int = if (error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED || error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT) {
            R.string.connectivity_error
        } else {
            R.string.player_general_error
        }

        fadeIn(binding.cvError)
        fadeIn(binding.playerControlView)

        binding.errorMessage.text = context.getString(message)
        log("errorMessage.text ${binding.errorMessage.text}")
    }

    /**
     * The top bar always uses photoUrl, while the large card prefers videoThumbUrl and falls back
     * to photoUrl when that is null or empty. A URL ending in png gets a flat card: no corner
     * radius, no elevation and a transparent background.
     */
    private fun showMediaPhoto(mediaItem: MmMediaItem?) {

        val bigImageUrl = mediaItem?.photoUrl ?: ""
        val smallImageUrl = mediaItem?.videoThumbUrl ?: ""
        val url = smallImageUrl.ifEmpty { bigImageUrl }

        itemPhoto(topViewBinding.ivTrackPhoto, bigImageUrl)
        itemImage(binding.ivTrackPhoto2, url)

        val isPng = MimeTypeMap.getFileExtensionFromUrl(url) == "png"

        binding.cvTrackPhoto2.apply {
            radius = if (isPng) 0f else resources.getDimensionPixelSize(R.dimen.card_corner_radius_player_view).toFloat()
            elevation = if (isPng) 0f else resources.getDimensionPixelSize(R.dimen.card_elevation_player_view).toFloat()
            setCardBackgroundColor(getCompatColor(context, android.R.color.transparent.takeIf { isPng } ?: R.color.background))
        }
    }

    /**
     * A null item clears the title, shows not-favorite and shows NOT_DOWNLOADED.
     */
    fun showMediaItemInfo(item: MmMediaItem?) {
        topViewBinding.tvTrackName.text = item?.name
        setFavButtonState(item?.isFavorite == true)

        binding.mediaItem = item
        showDownloadStatus(item?.downloadStatus)
    }

    /**
     * Every photo animation goes through here, so isBounceAnimEnabled can block them all.
     */
    private fun startPhotoAnimation(animation: Animation) {
        if (isBounceAnimEnabled) binding.cvTrackPhoto2.startAnimation(animation)
    }

    /**
     * Reapplies theme-dependent colors and icons and rebuilds the cast button so it is created
     * again under the current context.
     */
    fun adjustColors(newConfig: Configuration) {
        addMediaRouteButton()
        binding.dragView.setBackgroundCompatColor(R.color.background)
        binding.tvTrackName2.setTextColorCompat(R.color.textBlackDayWhiteNight)
        binding.tvTrackDesc.setTextColorCompat(R.color.darkerGrayDayFrenchGrayNight)

        binding.playerControlView.findViewById<View>(R.id.root).setBackgroundCompatColor(R.color.background)

        topViewBinding.root.setBackgroundCompatColor(R.color.background)
        topViewBinding.tvTrackName.setTextColorCompat(R.color.textBlackDayWhiteNight)
        topViewBinding.exoPosition.setTextColorCompat(R.color.textExoPosition)
        topViewBinding.btnCollapse.setImageResource(R.drawable.ic_pulldown)
        topViewBinding.btnClose.setImageResource(R.drawable.ic_close)
    }

    /**
     * Returns true when it asked the sheet to collapse, false when it was already collapsed.
     */
    fun collapse(): Boolean {
        if (!isCollapsed()) {
            playerBottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
            return true
        }
        return false
    }

    fun getMediaItem(): MmMediaItem? = binding.mediaItem

    fun getPlayer(): Player? = binding.topView.player

    fun isCollapsed() = sheetState == BottomSheetBehavior.STATE_COLLAPSED

    fun isHidden() = sheetState == BottomSheetBehavior.STATE_HIDDEN

    /**
     * Removing before adding keeps repeated attaches from registering the listener twice.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        msg("onAttachedToWindow")

        if (playerBottomSheet == null) initBottomSheet()
        getPlayer()?.removeListener(playerComponentListener)
        getPlayer()?.addListener(playerComponentListener)
    }

    /**
     * Re-evaluates all binding expressions at once so bound views pick up new resources.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        log("onConfigurationChanged")
        binding.invalidateAll()
        binding.executePendingBindings()
    }

    /**
     * Unregistering on detach stops the player from calling into a view that is off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        msg("onDetachedFromWindow")
        getPlayer()?.removeListener(playerComponentListener)
    }

    /**
     * Unlike the playBackState setter, this does not store the state. Paused shrinks the photo,
     * Playing bounces it, and Loading and Buffering show the spinner.
     */
    fun onPlayBackState(state: PlayBackState) {
        when (state) {
            PlayBackState.None -> {
                setIsLoading(false)
            }
            PlayBackState.Loading, PlayBackState.Buffering -> {
                setIsLoading(true)
            }
            PlayBackState.Playing -> {
                setUiIsPlaying()
                setIsLoading(false)
            }
            PlayBackState.Paused -> {
                startPhotoAnimation(scaleAnim)
                setIsLoading(false)
            }
            PlayBackState.Ended -> {
                setIsLoading(false)
            }
            else -> {

            }
        }
    }

    /**
     * Only 1 to 99 marks the button IN_PROGRESS; at 0 or 100 only the bar moves. At 50 the icon
     * changes, and at 100 it stays as it was until showDownloadStatus runs.
     */
    fun setDownloadProgress(progress: Int) {
        binding.cpbProgressTrackScreen.setProgressWithAnimation(progress.toFloat())

        when (progress) {
            in 1..99 -> displayDownloadStatus(binding.btnDownload, DownloadStatus.IN_PROGRESS)
        }
    }

    fun setIsAutoLoop(isAutoLoop: Boolean) {
        msg("setIsAutoLoop")
        binding.btnAutoLoop.setText(if (isAutoLoop) R.string._auto_loop_on else R.string._auto_loop_off)
        binding.btnAutoLoop.setIconResource(if (isAutoLoop) R.drawable.autoloop_on else R.drawable.autoloop_off)
    }

    /**
     * Applies only when the id matches the shown item; the item is changed in place, so later
     * showMediaItemInfo calls show the new value.
     */
    fun setIsFavorite(id: Long, isFavorite: Boolean) {
        binding.mediaItem?.let {
            if (it.id == id) {
                it.isFavorite = isFavorite
                setFavButtonState(isFavorite)
            }
        }
    }

    fun setIsTimer(isTimer: Boolean) {
        msg("setIsTimer")
        binding.btnTimer.setText(if (isTimer) R.string.timer_on else R.string.timer_off)
        binding.btnTimer.setIconResource(if (isTimer) R.drawable.ic_timer_on else R.drawable.ic_timer_off)
    }

    fun setPlayer(player: Player?) {
        msg("setPlayer $player")
        // Removing from the current player before adding keeps the listener from being registered
        // twice or left on an old player; a null player leaves the previous one attached.
        if (player != null) getPlayer()?.removeListener(playerComponentListener)

        // The same player drives both the top bar view and the control view.
        player?.let {
            binding.topView.player = it
            binding.playerControlView.player = it
            player.addListener(playerComponentListener)
        }
    }

    fun showDownloadStatus(status: DownloadStatus?) {
        var downloadStatus = status
        // A null status is treated as NOT_DOWNLOADED.
        if (downloadStatus == null) downloadStatus = DownloadStatus.NOT_DOWNLOADED

        binding.btnDownload.setIconResource(getImage(downloadStatus))

        // While a download is in progress, the icon tint becomes transparent; any other status
        // resets the progress bar to 0 and removes the tint override.
        if (downloadStatus == DownloadStatus.IN_PROGRESS) {
            binding.btnDownload.setIconTintResource(android.R.color.transparent)
        } else {
            binding.cpbProgressTrackScreen.progress = 0f
            binding.btnDownload.iconTint = null
        }
    }

    /**
     * An inner class, so its callbacks can call the view's own methods and change its flags.
     */
    inner class PlayerComponentListener : Player.Listener {

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            showError(error)
        }

        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
            super.onPositionDiscontinuity(oldPosition, newPosition, reason)
            // A user seek before playback has ended turns the bounce animation off; after the end,
            // seeks leave it on.
            if (reason == Player.DISCONTINUITY_REASON_SEEK && !didShowReplay) {
                isBounceAnimEnabled = false
            }
        }
    }

}
