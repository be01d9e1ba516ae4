/*
 * Shows favorite tracks in a RecyclerView and inherits image preloading from the base adapter.
 * List updates are diffed by track id for identity and by equality for content. The same id also
 * serves as the stable item id. Each bind fills the row through its data-binding item, loads the
 * row's photo and clears the first-load flag. Row clicks go back to the caller as Open or Remove
 * actions.
 */
package org.dalnovan.meditationmusic.ui.fragments.favorites

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import com.mm.common.Loggable
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.AbsImagePreLoaderAdapter
import org.dalnovan.meditationmusic.common.GlideRequests
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.databinding.FavoriteAdapterItemBinding
import org.dalnovan.meditationmusic.feature.favorite.entity.FavoriteListItem

class FavoritesAdapter(
    imageSize: Int,
    glideRequests: GlideRequests,
    private val onAction: (Action) -> Unit
) : AbsImagePreLoaderAdapter<FavoriteListItem, FavoritesAdapter.FavoriteViewHolder>(
    glideRequests,
    imageSize,
    imageSize,
    object : DiffUtil.ItemCallback<FavoriteListItem>() {
        override fun areItemsTheSame(oldItem: FavoriteListItem, newItem: FavoriteListItem): Boolean {
            return oldItem.track.id == newItem.track.id
        }

        override fun areContentsTheSame(
            oldItem: FavoriteListItem,
            newItem: FavoriteListItem
        ): Boolean {
            return oldItem == newItem
        }
    }
), Loggable {

    init {
        // Stable ids need every track id in the list to be unique. getItemId below supplies them
        // from the track id.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).track.id
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, isFirstLoad)

        loadImageRequest(position, isFirstLoad).into(holder.imageView)

        // The flag is cleared after the first bind, so only that bind passes true to both bind and
        // loadImageRequest; later binds get false until something sets the flag again.
        isFirstLoad = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        val binding = FavoriteAdapterItemBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)

        return FavoriteViewHolder(binding, onAction)
    }

    class FavoriteViewHolder(
        private val binding: FavoriteAdapterItemBinding,
        private val onAction: (Action) -> Unit
    ) : AbsImagePreLoaderAdapter.ImageViewHolder(binding.root) {

        /**
         * Each color is resolved once per holder on first use and then reused on every rebind.
         */
        private val favoritesTextSecondaryGray by lazy { itemView.context.getCompatColor(R.color.favoritesTextSecondary) }
        private val textPrimaryDark by lazy { itemView.context.getCompatColor(R.color.textPrimaryDark) }
        private val background by lazy { itemView.context.getCompatColor(R.color.background) }

        init {
            // The listeners are attached once per holder and read binding.item when clicked, so
            // they act on the item bound most recently. Before the first bind the item is null and
            // clicks do nothing.
            binding.tvRemoveFav.setOnClickListener {
                binding.item?.let { onAction.invoke(Action.Remove(it)) }
            }

            binding.rlMainContainer.setOnClickListener {
                binding.item?.let { onAction.invoke(Action.Open(it)) }
            }
        }

        fun bind(item: FavoriteListItem, isFirstLoad: Boolean) {
            binding.root.context?.let {
                binding.tvTrackName.setTextColor(textPrimaryDark)
                binding.tvTrackDesc.setTextColor(favoritesTextSecondaryGray)
                binding.tvLocalFavAdded.setTextColor(favoritesTextSecondaryGray)
                binding.cvLeftContainer.setCardBackgroundColor(background)
            }

            binding.item = item
        }

        /**
         * Gives the preloading base class the view that receives this row's photo.
         */
        override val imageView: ImageView get() = binding.ivTrackPhoto

    }

}
