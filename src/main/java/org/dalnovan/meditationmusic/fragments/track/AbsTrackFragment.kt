/*
 * Base for track fragments. When attached, it keeps the host activity as SongPlayer and
 * SongDownloader if the activity implements them. While resumed, it listens on the local broadcast
 * manager for play-state and download-progress broadcasts and passes them to abstract callbacks
 * that subclasses implement. A download broadcast without a valid id and progress is shown as a
 * toast, but only if it carries error text. On resume the current track is pushed to the subclass
 * before the receivers register, and onPause unregisters both receivers.
 */
package org.dalnovan.meditationmusic.fragments.track

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.viewbinding.ViewBinding
import org.dalnovan.meditationmusic.activity.SongDownloader
import org.dalnovan.meditationmusic.activity.SongPlayer
import org.dalnovan.meditationmusic.common.toast
import org.dalnovan.meditationmusic.fragments.AbsFragment
import org.dalnovan.meditationmusic.model.MediaItem

abstract class AbsTrackFragment<V: ViewBinding> : AbsFragment<V>() {

    private fun log(msg: String) {
        Log.d(this::class.simpleName, msg)
    }

    /**
     * Both stay null when the host activity does not implement the interface, so every use goes
     * through a safe call.
     */
    protected var songPlayer: SongPlayer? = null
    protected var songDownloader: SongDownloader? = null

    private val playStateChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts without this parcelable extra are ignored.
            intent?.getParcelableExtra<MediaItem>("arg-current-playing-song")?.run {
                onTrackPlayStateChanged(this)
            }
        }
    }

    protected fun checkPlayingTrack() {
        songPlayer?.currentPlayingTrack?.run {
            onTrackPlayStateChanged(this)
        }
    }

    protected abstract fun onTrackPlayStateChanged(mediaItem: MediaItem)

    /**
     * Returns null and does nothing when no SongPlayer is attached.
     */
    protected fun playTrack(track: MediaItem) = songPlayer?.playTrack(track)

    private val downloadStateChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.run {
                // -1 marks a missing extra. For example, id 42 with no progress extra gives
                // progress -1, which falls through to the error branch.
                val id = getLongExtra("arg-id", -1L)
                val progress = getIntExtra("arg-progress", -1)
                log("downloadStateChangedReceiver: onDownloadStateChanged $id, progress $progress")
                if (id != -1L && progress != -1) {
                    onDownloadProgressChanged(id, progress)
                } else {
                    val error = getStringExtra("arg-error") ?: ""
                    if (error.isNotEmpty()) {
                        toast(error)
                    }
                }
            }
        }
    }
    protected abstract fun onDownloadProgressChanged(id: Long, progress: Int)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SongPlayer) {
            songPlayer = context
        }
        if (context is SongDownloader) {
            songDownloader = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        songPlayer = null
        songDownloader = null
    }

    override fun onResume() {
        super.onResume()
        checkPlayingTrack()
        localBroadcastManager.registerReceiver(
            playStateChangedReceiver,
            IntentFilter("action-current-song-play-state")
        )
        localBroadcastManager.registerReceiver(
            downloadStateChangedReceiver,
            IntentFilter("action-download-progress")
        )
    }

    override fun onPause() {
        super.onPause()
        localBroadcastManager.unregisterReceiver(playStateChangedReceiver)
        localBroadcastManager.unregisterReceiver(downloadStateChangedReceiver)
    }
}
