/*
 * Base fragment for track screens: it hands track actions to the hosting activity and listens for
 * play-state and download broadcasts. onAttach keeps the context as a SongPlayer and/or
 * SongDownloader, and onDetach clears both, so playTrack and toggleDownload do nothing while
 * detached or when the host lacks that role. The receivers are registered in onResume and removed
 * in onPause, so broadcasts reach the fragment only while it is resumed. Subclasses react to
 * playback changes by overriding onTrackPlayStateChanged.
 */
package org.dalnovan.meditationmusic.ui.fragments.track

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.viewbinding.ViewBinding
import org.dalnovan.meditationmusic.common.toast
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity
import org.dalnovan.meditationmusic.model.MmMediaItem
import org.dalnovan.meditationmusic.player.MmMediaItemImpl
import org.dalnovan.meditationmusic.ui.activity.SongDownloader
import org.dalnovan.meditationmusic.ui.activity.SongPlayer
import org.dalnovan.meditationmusic.ui.fragments.AbsFragment

abstract class AbsTrackFragment<V : ViewBinding> : AbsFragment<V>() {

    /**
     * Null when the host activity is not a SongPlayer; callers go through ?. so the action is then
     * skipped.
     */
    protected var songPlayer: SongPlayer? = null
    private var songDownloader: SongDownloader? = null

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

    override fun onPause() {
        super.onPause()
        // Removing the receivers here balances the registration in onResume, so they are active
        // only between those two callbacks.
        localBroadcastManager.unregisterReceiver(playStateChangedReceiver)
        localBroadcastManager.unregisterReceiver(downloadStateChangedReceiver)
    }

    override fun onResume() {
        super.onResume()
        localBroadcastManager.registerReceiver(playStateChangedReceiver, IntentFilter("action-current-song-play-state"))
        localBroadcastManager.registerReceiver(downloadStateChangedReceiver, IntentFilter("action-download-progress"))
    }

    fun playTrack(track: TrackEntity) {
        // The entity is turned into a media item with MmMediaItemImpl.of before the host sees it;
        // toggleDownload below does the same.
        songPlayer?.playTrack(MmMediaItemImpl.of(track))
    }

    fun toggleDownload(track: TrackEntity) {
        songDownloader?.onToggleDownload(MmMediaItemImpl.of(track))
    }

    /**
     * Handles the reception of the song state changed
     * and passes the current item to [onTrackPlayStateChanged].
     */
    private val playStateChangedReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                // A broadcast without this extra, or a null intent, is ignored and the hook is not
                // called.
                val song: MmMediaItem? = intent.getParcelableExtra("arg-current-playing-song")
                if (song != null) {
                    onTrackPlayStateChanged(song)
                }
            }
        }
    }

    /**
     * Default does nothing, so subclasses that don't track playback need no override.
     */
    protected open fun onTrackPlayStateChanged(mediaItem: MmMediaItem) {
    }

    private val downloadStateChangedReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // Download progress
            if (intent != null) {
                // A missing error extra counts as empty, so plain progress broadcasts show
                // nothing; only a non-empty message becomes a toast.
                val errorMsg = intent.getStringExtra("arg-error") ?: ""
                if (errorMsg.isNotEmpty()) {
                    toast(errorMsg)
                }
            }
        }
    }
}
