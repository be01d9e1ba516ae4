/*
 * Shows playlists in a RecyclerView, pairing each PlaylistEntity with a background drawable. Lists
 * given to the ListAdapter are diffed with PLAYLIST_ADAPTER_ITEM_DIFF, rows are bound by position,
 * and taps go to the Callback supplied by the owner.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.Loggable
import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity
import org.dalnovan.meditationmusic.databinding.ItemPlaylistBinding
import org.dalnovan.meditationmusic.ui.fragments.playlists.PLAYLIST_ADAPTER_ITEM_DIFF

class PlaylistsAdapter(private val callback: Callback):
	ListAdapter<PlaylistsAdapter.PlaylistsAdapterItem, PlaylistsAdapter.PlaylistViewHolder>(PLAYLIST_ADAPTER_ITEM_DIFF),
	Loggable{

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder {
		// attachToParent is false because the RecyclerView adds the row view itself.
		return PlaylistViewHolder(ItemPlaylistBinding.inflate(LayoutInflater.from(parent.context), parent, false))
	}

	override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
		val item = getItem(position)
		holder.bind(item)
	}

	inner class PlaylistViewHolder(
		private val binding: ItemPlaylistBinding):
		RecyclerView.ViewHolder(binding.root){
		fun bind(item: PlaylistsAdapterItem) {
			binding.playlist = item.playlist
			binding.bgGradient.setBackgroundResource(item.gradientResource)
			binding.stackView.loadImages(item.playlist.images)

			// Listeners are set again on each bind because holders are reused, and each lambda
			// captures the item bound at that moment.
			binding.root.setOnClickListener {
				callback.onPlaylistClicked(item)
			}
			// The more button reports only the playlist through onPlaylistLongClicked, while a row
			// tap passes the whole item including its gradient.
			binding.ibtnMore.setOnClickListener {
				callback.onPlaylistLongClicked(item.playlist)
			}
		}
	}

	data class PlaylistsAdapterItem(val playlist: PlaylistEntity, @DrawableRes val gradientResource: Int)

	interface Callback{
		fun onPlaylistClicked(adapterItem: PlaylistsAdapterItem)
		fun onPlaylistLongClicked(playlist: PlaylistEntity)
	}
}
