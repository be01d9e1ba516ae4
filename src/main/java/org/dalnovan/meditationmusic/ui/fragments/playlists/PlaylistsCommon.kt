/*
 * Shared pieces for the playlist screens: bundle argument keys, timing and ordering constants,
 * DiffUtil callbacks that match list rows by playlist id and redraw a row only when its item
 * compares unequal, a mapper from PlaylistItem to BasicPlaylistItem, and a button helper that
 * toggles enabled state with optional dimming.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists

import androidx.recyclerview.widget.DiffUtil

import com.google.android.material.button.MaterialButton
import com.mm.common.domain.BasicPlaylistItem

import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity
import org.dalnovan.meditationmusic.model.PlaylistItem
import org.dalnovan.meditationmusic.ui.fragments.playlists.list.PlaylistsAdapter.PlaylistsAdapterItem

internal const val ARG_PLAYLIST = "arg_playlist"
internal const val ARG_TRACK_ID = "arg_track_id"
internal const val ARG_WAIT_FOR_PLAYLIST = "arg_wait_for_playlist"

const val SHOW_ERROR_DELAY = 2000L

const val ORDER_STEP = 0.01f
const val ORDER_ROOM = 50f

/**
 * Rows count as the same playlist by id alone, so a changed field on an existing playlist shows up
 * as a content change, found with equals.
 */
val PLAYLIST_DIFF = object : DiffUtil.ItemCallback<PlaylistEntity>() {
    override fun areItemsTheSame(oldItem: PlaylistEntity, newItem: PlaylistEntity): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PlaylistEntity, newItem: PlaylistEntity): Boolean {
        return oldItem == newItem
    }
}

val PLAYLIST_ADAPTER_ITEM_DIFF = object : DiffUtil.ItemCallback<PlaylistsAdapterItem>() {
    override fun areItemsTheSame(
        oldItem: PlaylistsAdapterItem,
        newItem: PlaylistsAdapterItem
    ): Boolean {
        // Identity comes from the wrapped playlist's id, so adapter items for the same playlist
        // are updated in place rather than removed and re-inserted.
        return oldItem.playlist.id == newItem.playlist.id
    }

    override fun areContentsTheSame(
        oldItem: PlaylistsAdapterItem,
        newItem: PlaylistsAdapterItem
    ): Boolean {
        return oldItem == newItem
    }
}

/**
 * Builds the item with an empty userId and -1L as the unnamed positional argument (createdAt).
 */
val PlaylistItem.toBasicItem: BasicPlaylistItem get() =
    BasicPlaylistItem(
        id = docId,
        userId = "",
        playlistId = playlistId,
        trackId = id,
        -1L,
        order = order,
        isActive = isActive
    )

/**
 * Alpha changes only when applyAlpha is true; otherwise the current alpha stays, so enabled(false)
 * alone leaves the button at its current opacity.
 */
internal fun MaterialButton.enabled(enabled: Boolean, applyAlpha: Boolean = false) {
    isEnabled = enabled
    if (applyAlpha) {
        alpha = if (isEnabled) 1.0f else 0.5f
    }
}
