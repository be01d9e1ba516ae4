/*
 * Keeps one shared player that switches between local and cast playback, and connects it to a
 * media session, the playback-state flow and the persisted user data. create() must run first: it
 * builds the player and session in a process-scoped coroutine, and until that finishes every
 * player call here is a safe-call no-op. Each state emitted by PlayBackStateManager is saved to
 * PlayingTrackRepository together with the current MmMediaItem. The process foreground/background
 * flag decides whether media can be loaded without playing it. When a cast session appears or
 * disappears, switchPlayer stops playback, changes the backend and reloads the item at its old
 * position. release() saves the position and tears everything down.
 */
package org.dalnovan.meditationmusic.player

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.cast.SessionAvailabilityListener
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.mm.common.Loggable
import dagger.hilt.android.qualifiers.ApplicationContext
import download_manager.DownloadStatus
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.common.RemoteLogger
import org.dalnovan.meditationmusic.common.RemoteLoggerStub
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.core.playback.data.repository.PlayingTrackRepository
import org.dalnovan.meditationmusic.model.MmMediaItem
import org.dalnovan.meditationmusic.ui.fragments.history.ExtentManager

/**
 * Media player manager, switching between the local and the cast player.
 */
@Singleton
class MmPlayerManager @Inject constructor(
        @ApplicationContext
        private val context: Context,
        private val userData: UserData,
        private val playBackStateManager: PlayBackStateManager,
        // Player to UI.. this is where player set-state
        val playingTrackRepository: PlayingTrackRepository,
        private val mmMediaItemConverter: MmMediaItemConverter,
        private val extentManager: ExtentManager,
        private val mmPlayerProvider: MmPlayerProvider,
        private val bitmapLoader: PlayerBitmapLoader,
        private val remoteLogger: RemoteLogger
    ) : SessionAvailabilityListener, DefaultLifecycleObserver, MediaSession.Callback, RemoteLoggerStub,
        Loggable {

        /**
         * Reflects whether the process is in the foreground. Only the process lifecycle observer
         * below changes it. It is read in two places: switchPlayer uses it to decide whether to
         * resume playing, and playMediaItem's non-instant path drops the item when this is false.
         */
        var isUiStarted = false
        /**
         * Its lifecycleScope hosts every coroutine launched here, so that work lives as long as
         * the process does, not as long as any screen.
         */
        private val processLifecycleOwner = ProcessLifecycleOwner.get()
        private val processLifecycleObserver = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                log("onCreate")
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                log("onStart: FOREGROUND")
                setRemoteMessage("PROCESS -> FOREGROUND")
                isUiStarted = true
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                log("onStop: BACKGROUND")
                setRemoteMessage("PROCESS -> BACKGROUND")
                isUiStarted = false
            }
        }

        var mediaSession: MediaSession? = null

        /**
         * The app-level item that is currently loaded. play(item), onPlaybackResumption and the
         * cast branch of switchPlayer set it; playMediaItem clears it when asked to load while the
         * UI is in the background.
         */
        private var _mmMediaItem: MmMediaItem? = null
        /**
         * Remaining milliseconds of the current item, or null while no player exists. Example:
         * duration 600000 and position 150000 give 450000.
         */
        val timeTillMediaItemFinish: Long?
            get() {
                val duration = compositePlayer?.duration
                val currentPosition = compositePlayer?.currentPosition
                return if (duration != null && currentPosition != null) {
                    duration - currentPosition
                } else null
            }

        //if auto-loop in timer mode
        private val playerListener = object : Player.Listener {

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                @Player.DiscontinuityReason reason: Int
            ) {
                super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                // Only user or controller seeks are checked; automatic transitions and other
                // discontinuities are ignored.
                if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                    //check if timer mode, and appropriate..
                    if (userData.isTimerOn) {
                        log(
                            "onPositionDiscontinuity: oldPosition ${oldPosition.positionMs}... " +
                                    "newPosition ${newPosition.positionMs} $reason"
                        )
                        // Example: a 1200000 ms timer with 450000 ms left in the track is the
                        // larger value, so repeat-one is switched on. Without a player the
                        // fallback equals the timer, so the strict comparison keeps looping off.
                        // This listener only ever turns looping on.
                        val timerInMillis = userData.timerDuration
                        val timeTillMediaItemFinishInMillis =
                            timeTillMediaItemFinish ?: timerInMillis
                        if (timerInMillis > timeTillMediaItemFinishInMillis) {
                            //should loop...
                            setIsAutoLoop(true)
                            log("onPositionDiscontinuity: SHOULD LOOP!")
                        }
                    }
                }
            }
        }

        /**
         * create() registers this listener and release() unregisters it. It reacts only to the
         * background-playback setting and passes the new value to the player's audio-focus
         * handling.
         */
        private val sharedPreferencesChangedListener =
            SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                //is background mode changed
                if (userData.didBackgroundPlaybackSettingsChange(key)) {
                    log("didBackgroundPlaybackSettingsChange: ${userData.isBackgroundPlaybackOn}")
                    compositePlayer?.apply {
                        setKeepsAudioFocus(userData.isBackgroundPlaybackOn)
                    }
                }
            }

        /**
         * Stays null until the coroutine in create() assigns it.
         */
        private var compositePlayer: CompositePlayer? = null
        private var _playerMediaItem: MediaItem? = null
        /**
         * Cancelled by a repeated create() and by release(), so an unfinished player setup cannot
         * complete afterwards.
         */
        private var playerInitJob: Job? = null

        init {
            // Starts collecting playback states at once, before any player exists, so early states
            // are saved too.
            handlePlaybackState()
            //observe process lifecycle (foreground / background)
            processLifecycleOwner.lifecycle.addObserver(processLifecycleObserver)
            log("init $this")
        }

        private fun clearPlaybacks() {
            // Writes a None state with no item to the repository, off the main thread.
            processLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                log("CLEARING PLAYBACKS")
                playingTrackRepository.set(null, PlayBackState.None)
            }
        }

        private fun handlePlaybackState() {
            processLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // collectLatest lets a newer state cancel a save that is still pending.
                // mmMediaItem is read when each state arrives, so the item saved is whatever is
                // loaded at that moment. This collection is not cancelled by release().
                playBackStateManager
                    .playBackStateFlow
                    .collectLatest {
                        log("handlePlaybackState: $it, ${mmMediaItem?.name}")
                        //save to repo
                        playingTrackRepository.set(mmMediaItem, it)
                    }
            }
        }

        /**
         * True only once the player exists and reports cast mode.
         */
        private val isCastPlayer: Boolean
            get() {
                return compositePlayer?.isCast ?: false
            }

        private val isPaused: Boolean
            get() = playbackEquals(PlayBackState.Paused)

        /**
         * Loading and None are pushed by hand only when the player is in cast mode.
         */
        private fun notifyLoadingIfCastPlayer() {
            if (isCastPlayer)
                playBackStateManager.notify(PlayBackState.Loading)
        }

        private fun notifyNoneIfCastPlayer() {
            if (isCastPlayer)
                playBackStateManager.notify(PlayBackState.None)
        }

        private fun onCastSessionAvailabilityChanged(isCastAvailable: Boolean) {
            log("onCastSessionAvailabilityChanged: $isCastAvailable")
            setRemoteMessage("onCastSessionAvailabilityChanged: isCastAvailable $isCastAvailable")
            switchPlayer(isCastAvailable)
        }

        /**
         * Always clears the queue and applies the persisted auto-loop setting first. Then one of
         * three paths runs: load, prepare and play from seekToPosition (0 when null); drop the
         * item and report None when the UI is in the background; or, in the foreground, queue the
         * item only if the queue is empty and prepare it without starting playback.
         */
        private fun playMediaItem(
            mediaItem: MediaItem,
            seekToPosition: Long? = null,
            instantPlay: Boolean = true
        ) {
            val currentPlayer = compositePlayer
            val currentPosition = seekToPosition ?: 0L
            // Restores the volume that play(item) or switchPlayer's caller may have muted.
            currentPlayer?.let { volumeOn(it) }
            currentPlayer?.clearMediaItems()
            setIsAutoLoop(currentPlayer, userData.isAutoLoop)
            if (instantPlay) {
                currentPlayer?.setMediaItem(mediaItem, currentPosition)
                currentPlayer?.prepare()
                currentPlayer?.play()
                log("playMediaItem: PLAY")
            } else if (!isUiStarted) {
                //no UI: drop the media-item
                _mmMediaItem = null
                _playerMediaItem = null
                playBackStateManager.notify(PlayBackState.None)
            } else {
                // clearMediaItems above has just emptied the queue, so the count is 0 whenever a
                // player exists.
                if (currentPlayer != null && currentPlayer.mediaItemCount == 0) {
                    currentPlayer.addMediaItem(mediaItem)
                }
                currentPlayer?.prepare()
            }
        }

        /**
         * Compares against the state flow's current value, not against the player's own state.
         */
        private fun playbackEquals(playBackState: PlayBackState): Boolean {
            return playBackStateManager.playBackStateFlow.value == playBackState
        }

        /**
         * REPEAT_MODE_ONE repeats the current item endlessly; OFF stops at its end.
         */
        private fun setIsAutoLoop(player: Player?, isOn: Boolean) {
            player?.also {
                it.repeatMode = if (isOn) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            }
        }

        /**
         * Runs on the main thread, because media3 players must be accessed from their application
         * thread. The position and playing flag are read before stop() and the backend switch, so
         * they describe the old backend.
         */
        private fun switchPlayer(isSwitchingToCastPlayer: Boolean) {
            //need to STOP any current playback...
            log("switchPlayer: start")

            setRemoteMessage("switching player")
            processLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                val currentPosition = compositePlayer?.currentPosition
                var playInstantly = false
                // In the background, playInstantly stays false. playMediaItem then takes its
                // non-instant path, which drops the item.
                if (isUiStarted) {
                    playInstantly = compositePlayer?.isPlaying == true //if was playing here
                }

                compositePlayer?.stop()

                if (isSwitchingToCastPlayer)
                    compositePlayer?.switchToCast()
                else
                    compositePlayer?.switchToLocal()

                // Handles switching to cast with no local item loaded. After a one-second wait, if
                // the remote player is READY, the cached item is adopted, artwork is set and
                // Playing or Paused is reported from the remote state. If it is not ready, the
                // code falls through, and with mmMediaItem still null nothing is loaded.
                if (isSwitchingToCastPlayer && _mmMediaItem == null) {
                    // SYNC issue resolver
                    delay(1000L)
                    val isReady = compositePlayer?.playbackState == Player.STATE_READY
                    log("switchPlayer: [CAST] IS READY $isReady, isPlaying $isPlaying... currentPosition ${compositePlayer?.currentPosition}")
                    if (isReady) { //cast session is set... also is waiting for execution command
                        _mmMediaItem = userData.cachedMediaItem
                        //load art
                        bitmapLoader.currentMediaUri = Uri.parse(mmMediaItem?.photoUrl ?: "")
                        playBackStateManager.notify(
                            if (compositePlayer?.isPlaying == true) PlayBackState.Playing
                            else PlayBackState.Paused
                        )
                        log("switchPlayer: playbackState ${compositePlayer?.playbackState}, ${compositePlayer?.playWhenReady}")
                        // Skips playMediaItem, so the cast receiver keeps its own playback.
                        return@launch
                    }
                }

                // Rebuilds the player item for the new backend; the converter flag is true only
                // when the target is the local player.
                mmMediaItem?.let {
                    //when PLAYER SWITCHES TO CAST, it's similar to USER SELECTING ACTION
                    val mediaItem =
                        mmMediaItemConverter.convertToPlayerMediaItem(it, !isSwitchingToCastPlayer)
                    _playerMediaItem = mediaItem
                    log("switchPlayer.. currentPosition $currentPosition, playInstantly $playInstantly")
                    playMediaItem(mediaItem, currentPosition, playInstantly)
                } ?: kotlin.run {
                    log("switchPlayer: media item is null")
                }
            }
        }

        /**
         * Mutes only a player that is playing, so pausing or replacing the item does not cut audio
         * off audibly.
         */
        private fun volumeOff(player: Player) {
            if (player.isPlaying) {
                log("volumeOff")
                player.volume = 0f
            }
        }

        /**
         * Only an exact 0 is reset to full volume; any other volume is left as it is.
         */
        private fun volumeOn(player: Player) {
            if (player.volume == 0f) {
                log("volumeOn")
                player.volume = 1f
            }
        }

        /**
         * Must be called before any playback. The provider returns a pair of player and session.
         * The listener, session availability callback and audio focus are wired before the player
         * is handed to the state and extent managers.
         */
        fun create() {
            //register for preference changes...
            userData.registerForPreferencesChange(sharedPreferencesChangedListener)
            playerInitJob?.cancel()
            playerInitJob = processLifecycleOwner.lifecycleScope.launch {
                mmPlayerProvider.providesPlayer(context, this@MmPlayerManager).let {
                    compositePlayer = it.first
                    compositePlayer?.addListener(playerListener)
                    mediaSession = it.second
                    compositePlayer?.setSessionAvailabilityListener(this@MmPlayerManager)
                    compositePlayer?.setKeepsAudioFocus(userData.isBackgroundPlaybackOn)
                    //set player to states manager...
                    playBackStateManager.player = player
                    //set player to extent manager
                    extentManager.setPlayer(compositePlayer)
                }
                setRemoteMessage("create: done!")
            }
        }

        override fun error(msg: String, t: Throwable?) {
            super.error(msg, t)
        }

        val mmMediaItem: MmMediaItem?
            get() {
                return _mmMediaItem
            }
        /**
         * The same object as compositePlayer, exposed as a plain media3 Player.
         */
        val player: Player?
            get() = compositePlayer

        override val remoteLoggerGet: RemoteLogger
            get() = remoteLogger

        override fun info(msg: String, t: Throwable?) {
            super.info(msg, t)
        }

        /**
         * Same test as isCastPlayer: true only while a player exists and reports cast mode.
         */
        val isCastSessionAvailable: Boolean
            get() {
                return compositePlayer?.isCast ?: false
            }

        /**
         * True only when the state flow says Playing or Paused and an item is loaded.
         */
        val isHavingActiveSession: Boolean
            get() {
                return (isPlaying || isPaused) && mmMediaItem != null
            }
        val isPlaying: Boolean
            get() {
                return playbackEquals(PlayBackState.Playing)
            }

        override fun log(msg: String) {
            // Prefixes every message so this class's log lines can be told apart.
            super.log("[MM_PLAYER]: $msg")
        }

        override fun msg(msg: String) {
            super.msg(msg)
        }

        /**
         * Items sent by controllers carry their location only in the request metadata. It is
         * copied into the playable URI with an audio/mpeg MIME type, so the default handling
         * receives items that can be played.
         */
        override fun onAddMediaItems(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo,
            mediaItems: MutableList<MediaItem>
        ): ListenableFuture<MutableList<MediaItem>> {
            log("onAddMediaItems: ${mediaItems.size}")
            val updatedMediaItems = mediaItems.map {
                it.buildUpon()
                    .setUri(it.requestMetadata.mediaUri)
                    .setMimeType("audio/mpeg")
                    .build()
            }
            return super.onAddMediaItems(mediaSession, controller, updatedMediaItems)
        }

        //library based functions/Impl.

        override fun onCastSessionAvailable() {
            log("onCastSessionAvailable: ${userData.cachedMediaItem}")
            onCastSessionAvailabilityChanged(true)
        }

        override fun onCastSessionUnavailable() {
            log("onCastSessionUnavailable")
            onCastSessionAvailabilityChanged(false)
        }

        override fun onDisconnected(session: MediaSession, controller: MediaSession.ControllerInfo) {
            super.onDisconnected(session, controller)
            log("onDisconnected: $session")
        }

        /**
         * Serves a controller's request to resume playback after the session was gone. The cached
         * item and position are used, and the item and artwork are restored locally. The converter
         * flag is true only for a downloaded item while not casting. With nothing cached, an empty
         * list at position 0 is returned.
         */
        override fun onPlaybackResumption(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo
        ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
            log("onPlaybackResumption: ${userData.cachedMediaItem}")

            userData.cachedMediaItem?.also { cachedMedia ->

                //make sure that there AN ACTIVE SESSION PLAYER
                setRemoteMessage("onPlaybackResumption: ${cachedMedia.name}")
                // Re-attaches the composite player to the requesting session when one exists.
                compositePlayer?.also {
                    mediaSession.player = it
                }
                _mmMediaItem = cachedMedia
                bitmapLoader.currentMediaUri = Uri.parse(mmMediaItem?.photoUrl ?: "")
                val mediaItem = cachedMedia.run {
                    mmMediaItemConverter.convertToPlayerMediaItem(
                        this,
                        downloadStatus == DownloadStatus.DOWNLOADED && !isCastSessionAvailable
                    )
                }
                return Futures.immediateFuture(
                        MediaSession.MediaItemsWithStartPosition(
                            listOf(mediaItem), 0,
                        userData.cachedMediaPosition
                    )
                )
            } ?: kotlin.run {
                setRemoteMessage("onPlaybackResumption: no cached item")
                return Futures.immediateFuture(
                    MediaSession.MediaItemsWithStartPosition(listOf(), 0, 0)
                )
            }
        }

        /**
         * Acts only when the state flow says Playing. It mutes, pauses and then restores the
         * volume, so the pause is silent.
         */
        fun pause() {
            val currentPlayer = compositePlayer
            if (isPlaying) {
                currentPlayer?.let { volumeOff(it) }
                currentPlayer?.pause()
                currentPlayer?.let { volumeOn(it) }
                log("pause")
            }
        }

        /**
         * Persists the item with position 0 before loading, so resumption and cast switching can
         * recover it later. The old audio is muted while the new item loads, and playMediaItem
         * restores the volume. _mmMediaItem is set before loading, so the state collector saves
         * the new item with the next state.
         */
        fun play(mmMediaItem: MmMediaItem) {
            extentManager.setPlayingTrack(mmMediaItem)

            val position = 0L
            //save media-metadata into persistence...
            userData.cachedMediaItem = mmMediaItem
            userData.cachedMediaPosition = position
            notifyLoadingIfCastPlayer()
            player?.let { volumeOff(it) }
            val isSwitchedToCast = isCastSessionAvailable
            val media = if (isSwitchedToCast) "CAST" else "LOCAL"
            log("[ST]: Play ...")
            log("play: $media")
            setRemoteMessage("play: ${mmMediaItem.name} -> $media")
            val mediaItem = mmMediaItemConverter
                .convertToPlayerMediaItem(mmMediaItem, !isSwitchedToCast)
            _mmMediaItem = mmMediaItem
            log("play: created media item")
            bitmapLoader.currentMediaUri = Uri.parse(mmMediaItem.photoUrl)
            playMediaItem(mediaItem)
        }

        /**
         * With an item loaded and not playing, a paused queue is resumed in place and any other
         * state restarts the item through play(item); both return true. Otherwise it returns
         * whether playback is already running, so false means there was no item to play.
         */
        fun play(): Boolean {
            val mmMedia = mmMediaItem
            val mediaItemCount = compositePlayer?.mediaItemCount ?: 0
            val isPlaying = playbackEquals(PlayBackState.Playing)
            if (mmMedia != null && !isPlaying) {
                // resume a paused item, otherwise start it again
                if (mediaItemCount > 0 && playbackEquals(PlayBackState.Paused) ) {
                    compositePlayer?.play()
                } else {
                    play(mmMedia)
                }
                return true
            }
            return isPlaying
        }

        /**
         * The position is saved before anything is released, because the player is the only source
         * for it. Listeners are detached before the session's player and the session are released,
         * and then the composite player itself. The process observer is removed last.
         */
        fun release() {
            //un-register for preference changes...
            userData.unregisterFromPreferencesChange(sharedPreferencesChangedListener)
            log("onDestroy")
            playerInitJob?.cancel()
            _playerMediaItem = null
            val currentPosition = compositePlayer?.currentPosition ?: 0L
            //save position (local cache)
            userData.cachedMediaPosition = currentPosition
            extentManager.destroy()
            playBackStateManager.onDestroy()
            clearPlaybacks()
            compositePlayer?.run {
                removeListener(playerListener)
                setSessionAvailabilityListener(null)
            }
            mediaSession?.run {
                player?.release()
                release()
            }
            compositePlayer?.release()
            processLifecycleOwner.lifecycle.removeObserver(processLifecycleObserver)
            setRemoteMessage("release: done!")
        }

        /**
         * Persists the choice, which playMediaItem reapplies on every load, and applies it to the
         * current player at once.
         */
        fun setIsAutoLoop(isOn: Boolean) {
            userData.isAutoLoop = isOn
            setIsAutoLoop(player, isOn)
        }

        override fun setRemoteException(e: Exception) {
            super.setRemoteException(e)
        }

        override fun setRemoteMessage(msg: String) {
            super.setRemoteMessage(msg)
        }

        override fun setRemoteUserId(id: String) {
            super.setRemoteUserId(id)
        }

        /**
         * For cast playback, None is reported here by hand.
         */
        fun stop() {
            log("STOP!")
            compositePlayer?.stop()
            notifyNoneIfCastPlayer()
        }

        override fun tag(): String {
            return super.tag()
        }

        override fun warning(msg: String) {
            super.warning(msg)
        }
    }
