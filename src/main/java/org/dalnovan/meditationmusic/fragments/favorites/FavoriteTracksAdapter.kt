/*
 * Binds favorite tracks into rows, diffed by Favorite.DIFF_CALLBACK, and passes row taps and
 * remove taps to the listener by position. Each row states when the track was added, chosen from
 * four cases: old entries get a fixed phrase, entries older than their migration show the
 * migration date, entries under a minute old say seconds ago, and the rest get a relative span.
 * Colors, user id, subscription flag and the favorite itself go into the data-binding layout.
 */
package org.dalnovan.meditationmusic.fragments.favorites

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.Loggable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.databinding.FavoriteAdapterItemBinding
import org.dalnovan.meditationmusic.model.favorite.Favorite

class FavoriteTracksAdapter(
    private val isSubscribed: Boolean,
    private val listener: OnFavoriteTracksAdapterListener
) : ListAdapter<Favorite, FavoriteTracksAdapter.FavouriteItemViewHolder>(
    Favorite.DIFF_CALLBACK
), Loggable {

    private fun onFavouriteItemClicked(position: Int) {
        // A holder being removed or not yet laid out reports NO_POSITION (-1); ignoring the tap
        // keeps getItem from a bad index.
        if (position == RecyclerView.NO_POSITION) return
        listener.onFavoriteListItemClick(getItem(position))
    }

    private fun onRemoveFavoriteItemClicked(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        listener.onFavoriteRemoved(getItem(position), position)
    }

    override fun onBindViewHolder(holder: FavouriteItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, isSubscribed)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteItemViewHolder {
        val binding =
            FavoriteAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavouriteItemViewHolder(binding)
    }

    inner class FavouriteItemViewHolder(private val binding: FavoriteAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Listeners are set once per holder and read bindingAdapterPosition at click time, so
            // the index stays right after items move. It is local to this adapter, so a header
            // adapter in front does not shift it.
            binding.tvRemoveFav.setOnClickListener { onRemoveFavoriteItemClicked(bindingAdapterPosition) }
            binding.rlMainContainer.setOnClickListener { onFavouriteItemClicked(bindingAdapterPosition) }
        }

        fun bind(item: Favorite, subscribed: Boolean) {

            if (item.isOld) {
                binding.tvLocalFavAdded.text =
                    itemView.context.getString(R.string.added_some_time_ago)
            } else if (item.migrationDate > item.timeStamp) {
                binding.tvLocalFavAdded.text = itemView.context.getString(
                    R.string.added_some_time_ago_before_1s,
                    SimpleDateFormat("EEE, dd MMM", Locale.getDefault()).format(item.migrationDate)
                )
            } else {
                val elapsedTime = System.currentTimeMillis() - item.timeStamp
                // Elapsed 30 000 ms is below 60 000, so it reads seconds ago; 150 000 ms gives a
                // minute-resolution span such as "2 minutes ago". A future timeStamp makes elapsed
                // negative and also lands here.
                if (elapsedTime < TimeUnit.MINUTES.toMillis(1)) {
                    binding.tvLocalFavAdded.text =
                        itemView.context.getString(R.string.added_few_seconds_ago)
                } else {
                    binding.tvLocalFavAdded.text =
                        itemView.context.getString(
                            R.string.added, DateUtils.getRelativeTimeSpanString(
                                item.timeStamp,
                                System.currentTimeMillis(),
                                DateUtils.MINUTE_IN_MILLIS
                            )
                        )
                }
            }

            binding.root.context?.let { context ->
                val subTextColor = context.getCompatColor(R.color.favoritesTextSecondary)
                val colorPrimary = context.getCompatColor(R.color.textPrimaryDark)
                val colorBackground = context.getCompatColor(R.color.background)
                binding.tvTrackName.setTextColor(colorPrimary)
                binding.tvTrackDesc.setTextColor(subTextColor)
                binding.tvLocalFavAdded.setTextColor(subTextColor)
                binding.cvLeftContainer.setCardBackgroundColor(colorBackground)
            }
            // The layout gets the listener's userId next to the item, plus the flag given to the
            // constructor.
            binding.userId = listener.userId
            binding.isSubscribed = subscribed
            binding.favorite = item
        }
    }
}
