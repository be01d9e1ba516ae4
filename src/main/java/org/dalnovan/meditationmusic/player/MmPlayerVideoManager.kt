/*
 * Wraps a lazily built ExoPlayer that loops a video from a URL and signals through onIsReady once
 * the whole video is buffered. prepare sets the media source and starts a main-thread poll of
 * bufferedPercentage. stop cancels that poll and stops playback. Media sources come only from the
 * cache data source factory, so without one prepare does nothing.
 */
package org.dalnovan.meditationmusic.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.mm.common.Loggable

/**
 * Manages the [videoPlayer] and reports through [onIsReady] once its buffer is full.
 */
class MmPlayerVideoManager(
  private val context: Context,
  private val cacheDataSourceFactory: CacheDataSource.Factory?
) : Loggable {

  /**
   * Called on the main thread, once per polling chain, when bufferedPercentage reaches 100.
   */
  var onIsReady: () -> Unit = {}

  /** The media source factory used for creating the [videoPlayer]. */
  private val mediaSourceFactory: MediaSource.Factory? by lazy {
    cacheDataSourceFactory?.let {
      ProgressiveMediaSource.Factory(it)
    }
  }

  /**
   * Built on first access; its only listener logs errors and does not change any state here.
   */
  val videoPlayer: ExoPlayer by lazy {
    val builder: ExoPlayer.Builder = ExoPlayer.Builder(context).apply {
      mediaSourceFactory?.let {
        setMediaSourceFactory(it)
      }
    }
    builder.build().also {
      it.addListener(object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
          super.onPlayerError(error)
          log("[VIDEO]: onPlayerError ${error.errorCodeName}")
        }
      })
    }
  }

  private val bufferedPercentageHandler = Handler(Looper.getMainLooper())

  // Polls the buffer until it is full, then signals readiness
  private val bufferedPercentageRunnable = Runnable {
    log("bufferedPercentageRunnable: ${videoPlayer.bufferedPercentage}")
    // Example: at 40% the check is posted again for 500 ms later; once it reads 100, onIsReady
    // runs and polling ends.
    if (videoPlayer.bufferedPercentage != 100) {
      startBufferingCheck(500)
    } else {
      onIsReady()
    }
  }

  private fun startBufferingCheck(time: Long) {
    bufferedPercentageHandler.postDelayed(bufferedPercentageRunnable, time)
  }

  /**
   * Reads the player's buffer directly, so it can be true before the poll has called onIsReady.
   */
  fun isReady(): Boolean {
    return videoPlayer.bufferedPercentage == 100
  }

  fun pause() {
    videoPlayer.pause()
  }

  fun play() {
    // Forces repeat-all so the video loops, and calls play only when the player is not already
    // playing.
    when (videoPlayer.repeatMode) {
      Player.REPEAT_MODE_ALL -> {
        // do nothing
      }
      else -> {
        videoPlayer.repeatMode = Player.REPEAT_MODE_ALL
      }
    }
    if (!videoPlayer.isPlaying) {
      videoPlayer.play()
      log("play")
    }
  }

  fun prepare(videoUrl: String) {
    mediaSourceFactory?.createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)))
      ?.let { mediaSource ->
        videoPlayer.apply {
          setMediaSource(mediaSource)
          prepare()
          startBufferingCheck(0)
        }
        log("prepare")
      }
  }

  fun stop() {
    // Cancels any pending check so onIsReady cannot fire after stop.
    bufferedPercentageHandler.removeCallbacksAndMessages(null)
    bufferedPercentageHandler.removeCallbacks(bufferedPercentageRunnable)
    videoPlayer.stop()
    log("stop")
  }
}
