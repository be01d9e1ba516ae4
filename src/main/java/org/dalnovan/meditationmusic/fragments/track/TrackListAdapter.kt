/*
 * A RecyclerView ListAdapter over a mixed list in which DisplayTrack items become track rows and
 * any other item becomes a header row, with only String items actually bound as headers. DiffUtil
 * matches tracks by id and headers by title. Clicks on a row resolve the item from the holder's
 * current position and are passed to OnTrackListAdapterListener. The lock styling depends on
 * isSubscribed, which submitList(items, isSubscribed) stores before the new list is diffed and
 * bound.
 */
package org.dalnovan.meditationmusic.fragments.track

import android.animation.Animator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.Loggable
import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.common.extensions.getImage
import org.dalnovan.meditationmusic.common.extensions.setBackgroundCompatColor
import org.dalnovan.meditationmusic.common.extensions.setTextColorCompat
import org.dalnovan.meditationmusic.databinding.TrackListItemBinding
import org.dalnovan.meditationmusic.databinding.ViewHeaderBinding
import org.dalnovan.meditationmusic.fragments.main.data.DisplayTrack
import org.dalnovan.meditationmusic.player.PlayBackState

/**
 * A track and a header are never the same item, so when a position changes kind the row is removed
 * and added again rather than rebound.
 */
class TrackListAdapter(private val listener: OnTrackListAdapterListener) : ListAdapter<Any, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is DisplayTrack && newItem is DisplayTrack -> oldItem.id == newItem.id
            oldItem is String && newItem is String -> {
                // Equal title strings have equal hashes, so an identical header title counts as
                // the same item, and areContentsTheSame then compares the text.
                oldItem.hashCode() == newItem.hashCode()
            }
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is DisplayTrack && newItem is DisplayTrack -> {
                // Whether a track row is rebound depends entirely on DisplayTrack.equals, so
                // fields left out of it, such as download progress, would not refresh the row.
                oldItem == newItem
            }
            oldItem is String && newItem is String -> {
                oldItem == newItem
            }
            else -> false
        }
    }

}), Loggable {

    // Read only inside bind, so changing this field does not restyle rows that are already bound.
    var isSubscribed: Boolean = false

    private fun onDownloadClicked(adapterPosition: Int) {
        // Clicks can reach a holder after its item has been removed, in which case the position is
        // NO_POSITION and the click is ignored. The type check below also makes header rows ignore
        // clicks.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        val track = getItem(adapterPosition)
        if (track is DisplayTrack) {
            listener.onToggleTrackDownloadState(track)
        }
    }

    private fun onLikeClicked(adapterPosition: Int) {
        if (adapterPosition == RecyclerView.NO_POSITION) return
        val track = getItem(adapterPosition)
        if (track is DisplayTrack) {
            listener.onLikeTrackClicked(track)
        }
    }

    private fun onTrackItemClicked(adapterPosition: Int) {
        if (adapterPosition == RecyclerView.NO_POSITION) return
        val track = getItem(adapterPosition)
        if (track is DisplayTrack) {
            listener.onTrackClicked(track)
        }
    }

    // Called by the premium icon, which has already looked up the item and checked its state.
    private fun onTrackItemClicked(track: DisplayTrack) {
        listener.onTrackClicked(track)
    }

    // Every item that is not a DisplayTrack gets the header type, and onBindViewHolder binds it
    // only if it is a String.
    override fun getItemViewType(position: Int): Int {
        val track = getItem(position)
        return if (track is DisplayTrack) {
            VT_TRACK
        } else VT_STICKY_HEADER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val any = getItem(position)
        when {
            holder is TrackViewHolder && any is DisplayTrack -> {
                holder.bind(any)
            }
            holder is StickyHeaderViewHolder && any is String -> {
                holder.bind(any)
            }
            else -> {

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VT_TRACK) {
            val view = TrackListItemBinding.inflate(inflater, parent, false)
            TrackViewHolder(view)
        } else {
            val view = ViewHeaderBinding.inflate(inflater, parent, false)
            StickyHeaderViewHolder(view)
        }
    }

    inner class TrackViewHolder(private val binding: TrackListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are attached once per holder and look up the position at click time, because
         * RecyclerView reuses the holder for other items.
         */
        init {
            binding.ivDownloadStatus.setOnClickListener{
                onDownloadClicked(absoluteAdapterPosition)
            }
            binding.topContent.setOnClickListener {
                onTrackItemClicked(absoluteAdapterPosition)
            }
            binding.ivFav.setOnClickListener {
                onLikeClicked(absoluteAdapterPosition)
            }
            binding.ivPremium.setOnClickListener {
                // Only react when the lock state is explicitly known to be unlocked
                val isTrackLocked = binding.isTrackLocked ?: true
                // Even when the track is unlocked, the icon starts playback only for a track whose
                // playBackState is None.
                if(!isTrackLocked && absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    val item = getItem(absoluteAdapterPosition)
                    if (item is DisplayTrack) {
                        if (item.playBackState == PlayBackState.None) {
                            onTrackItemClicked(item)
                        }
                    }
                }
            }
        }

        fun bind(track: DisplayTrack) {
            // Locked means premium and not subscribed. For example, isSubscribed=false with
            // isPremium=true gives locked, and isSubscribed=true with isPremium=true gives
            // unlocked.
            val isTrackLocked = !isSubscribed && track.isPremium
            binding.track = track
            binding.isTrackLocked = isTrackLocked
            binding.outerCard.setCardBackgroundColor(
                itemView.context.getCompatColor(
                    if (isTrackLocked) {
                        R.color.track_photo_back
                    } else R.color.colorPrimary_30
                )
            )
            binding.ivDownloadStatus.setImageResource(track.downloadStatus.getImage())
            // Called on every bind, so a rebound row animates its progress again.
            binding.cpbProgress.setProgressWithAnimation(track.downloadProgress)
            binding.apply {
                // bindColors receives the lock flag in its isTrackPremium parameter, so a premium
                // track seen by a subscriber gets the free colours.
                bindColors(this, isTrackLocked)
            }
        }

        private fun bindColors(binding: TrackListItemBinding, isTrackPremium: Boolean) {
            binding.topContent.setBackgroundCompatColor(
                if (isTrackPremium) { R.color.track_top_back_premium } else { R.color.track_top_back_free }
            )
            binding.llBottomContainer.setBackgroundResource(
                if (isTrackPremium) { R.drawable.track_list_item_bottom_back_border_2 } else { R.drawable.track_list_item_bottom_back_border_color_primary_10 }
            )
            binding.viewDivider.setBackgroundCompatColor(
                if (isTrackPremium) { R.color.trackListItemDiv } else { R.color.trackListItemDivPremium }
            )
            binding.tvTrackName.setTextColorCompat(
                if (isTrackPremium) { R.color.trackListItemNamePremium } else { R.color.trackListItemName }
            )
            binding.tvTrackDesc.setTextColorCompat(
                if (isTrackPremium) { R.color.trackListItemDescPremium } else { R.color.trackListItemDesc }
            )
        }
    }

    inner class StickyHeaderViewHolder(private val binding: ViewHeaderBinding) : RecyclerView.ViewHolder(binding.root), AnimateViewHolder {
        fun bind(headerTitle: String) {
            binding.tvHeader.text = headerTitle
        }

        override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {

        }

        override fun preAnimateRemoveImpl(holder: RecyclerView.ViewHolder) {

        }

        override fun animateRemoveImpl(holder: RecyclerView.ViewHolder, listener: Animator.AnimatorListener) {

        }

        override fun animateAddImpl(holder: RecyclerView.ViewHolder, listener: Animator.AnimatorListener) {

        }

    }

    interface OnTrackListAdapterListener {
        fun onToggleTrackDownloadState(track: DisplayTrack)
        fun onLikeTrackClicked(track: DisplayTrack)
        fun onTrackClicked(track: DisplayTrack)
    }

    // The flag is stored before the diff so that rows bound from this submission use the new
    // value. Rows whose contents are unchanged are not rebound and keep their old lock styling.
    fun submitList(items: List<Any>, isSubscribed: Boolean) {
        this.isSubscribed = isSubscribed
        submitList(items)
    }

    companion object {
        /**
         * VT_TRACK is private, while VT_STICKY_HEADER is public and so can be used from outside
         * the adapter.
         */
        private const val VT_TRACK = 1
        const val VT_STICKY_HEADER = 2
    }
}
