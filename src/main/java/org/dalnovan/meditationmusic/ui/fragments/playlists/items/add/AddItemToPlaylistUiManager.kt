/*
 * Listens for fragment results on the hosting MainActivity's fragment manager and turns them into
 * calls on a Callback. The two listeners are registered in init, so they exist only if the
 * injected Context is a MainActivity. A "rc_choose_playlist" result either passes on a chosen
 * playlist with its track id, or reports that the track must wait for a playlist that is still to
 * be created. A "rc_upsert_playlist" result passes on the created playlist, which may be null.
 * Callback should be set before results arrive, or they are logged but not delivered.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.items.add

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.mm.common.Loggable
import javax.inject.Inject
import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity
import org.dalnovan.meditationmusic.ui.activity.MainActivity

class AddItemToPlaylistUiManager @Inject constructor(
    private val context: Context
) : Loggable {

    /**
     * One listener is shared by both registrations and picks the handler by request key; any other
     * key is ignored.
     */
    private val fragmentResultListener = FragmentResultListener { requestKey, result ->
        log("fragmentResultListener: Invoked")

        when (requestKey) {
            "rc_choose_playlist" -> handleChoosePlaylist(result)
            "rc_upsert_playlist" -> handleCreatedPlaylist(result)
        }
    }

    /**
     * Every handler calls this with a safe call, so results that arrive while it is null are
     * silently dropped.
     */
    var callback: Callback? = null

    init {
        registerForChoosePlaylistAction()
        registerForCreatePlaylistAction()
    }

    /**
     * Returns null for any other Context, which turns both registrations into no-ops.
     */
    private fun getActivity() = if (context is MainActivity) context else null

    private fun handleChoosePlaylist(result: Bundle) {
        // -1 marks a missing track id, and such results are skipped entirely.
        val trackId = result.getLong("arg_track_id", -1L)

        if (trackId != -1L) {
            // A result without this key counts as a direct choice, not a wait.
            val isWaitForANewPlaylist =
                if (result.containsKey("arg_wait_for_playlist")) {
                    result.getBoolean("arg_wait_for_playlist", false)
                } else {
                    false
                }
            log("handleChoosePlaylist: trackId $trackId, isWaitForANewPlaylist $isWaitForANewPlaylist")


            // When not waiting, the callback fires only if a non-null playlist is present;
            // otherwise nothing is called.
            if (!isWaitForANewPlaylist) {
                if (result.containsKey("arg_playlist")) {
                    val playlist: PlaylistEntity? =
                        result.getParcelable("arg_playlist")

                    playlist?.let { onPlaylistChosen(it, trackId) }
                }
            } else {
                callback?.onWaitForAPlaylist(trackId)
            }
        } else {
            log("handleChoosePlaylist: operation skipped. Track id is -1")
        }
    }

    private fun handleCreatedPlaylist(result: Bundle) {
        // A null playlist is still passed on, so the receiver can clear its pending state.
        val playlist: PlaylistEntity? = result.getParcelable("arg_playlist")
        log("handleCreatedPlaylist: $playlist")

        callback?.onPlaylistCreated(playlist)
    }

    private fun onPlaylistChosen(playlist: PlaylistEntity, trackId: Long) {
        log("onPlaylistChosen: playlist $playlist")
        log("onPlaylistChosen: trackId $trackId")

        callback?.onPlaylistChosen(playlist, trackId)
    }

    private fun registerForChoosePlaylistAction() {
        getActivity()?.supportFragmentManager?.run {
            // The activity is the lifecycle owner, so delivery follows the activity's lifecycle.
            // Setting a listener again for the same key replaces the earlier one.
            setFragmentResultListener("rc_choose_playlist", getActivity()!!, fragmentResultListener)
            log("registerForChoosePlaylistAction")
        }
    }

    private fun registerForCreatePlaylistAction() {
        getActivity()?.supportFragmentManager?.run {
            setFragmentResultListener("rc_upsert_playlist", getActivity()!!, fragmentResultListener)
            log("registerForCreatePlaylistAction")
        }
    }

    interface Callback {
        fun onPlaylistChosen(playlist: PlaylistEntity, trackId: Long)
        fun onWaitForAPlaylist(trackId: Long)
        fun onPlaylistCreated(playlist: PlaylistEntity?)
    }
}
