/*
 * Shows a mixed list of track entities and string section headers in a RecyclerView, using one row
 * layout per item kind and diffing tracks by id and headers by text. onCreateViewHolder inflates a
 * data-binding layout for the view type, and onBindViewHolder fills track rows with the
 * subscription flag and starts their image load, or sets a header's text. Clicks on a track row
 * become Action values passed to the onAction callback given at construction. submitList stores
 * the subscription flag before passing the list on, so rows bound after that call use the new
 * flag.
 */
package org.dalnovan.meditationmusic.ui.fragments.track

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.Loggable
import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.AbsImagePreLoaderAdapter
import org.dalnovan.meditationmusic.common.AbsImagePreLoaderAdapter.ImageViewHolder
import org.dalnovan.meditationmusic.common.GlideRequests
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.common.extensions.getImage
import org.dalnovan.meditationmusic.common.extensions.image
import org.dalnovan.meditationmusic.common.extensions.isNightMode
import org.dalnovan.meditationmusic.common.extensions.setBackgroundCompatColor
import org.dalnovan.meditationmusic.common.extensions.setTextColorCompat
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity
import org.dalnovan.meditationmusic.databinding.TrackListItemBinding
import org.dalnovan.meditationmusic.databinding.ViewHeaderBinding

class TrackListAdapter(glideRequests: GlideRequests,
        imgSizePx: Int,
        private val onAction: (Action) -> Unit
) : AbsImagePreLoaderAdapter<Any, ImageViewHolder>(glideRequests,
        imgSizePx,
        imgSizePx, object : DiffUtil.ItemCallback<Any>() {
    /**
     * Two tracks are the same item when their ids match, and two strings when their hash codes
     * match, so equal header texts pair up; a track and a string never match.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is TrackEntity && newItem is TrackEntity) {
            oldItem.id == newItem.id
        } else {
            oldItem is String && newItem is String && oldItem.hashCode() == newItem.hashCode()
        }
    }

    /**
     * Track content equality comes from TrackEntity's equals, so a row is rebound only when that
     * reports a difference; headers compare by text.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is TrackEntity && newItem is TrackEntity) {
            oldItem == newItem
        } else oldItem is String && newItem is String && oldItem == newItem
    }
}), Loggable {
    // Read only when a track row is bound, so setting it directly does not redraw rows already on
    // screen; submitList sets it together with new data.
    var isSubscribed = false

    // Each action carries the clicked track; Play is emitted both from the top content area and
    // from the premium icon.
    sealed class Action(open val item: TrackEntity) {
        data class Like(override val item: TrackEntity): Action(item)

        data class Play(override val item: TrackEntity): Action(item)

        data class Download(override val item: TrackEntity): Action(item)
    }

    // Every item that is not a TrackEntity, not only strings, gets the header view type.
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is TrackEntity) {
            VT_TRACK
        } else {
            VT_STICKY_HEADER
        }
    }

    override fun onBindViewHolder(holder: ImageViewHolder,
            position: Int) {
        val item = getItem(position)
        when {
            holder is TrackViewHolder && item is TrackEntity -> {
                holder.bind(item, isSubscribed)
                // isFirstLoad is passed as true for the first track row bound and is cleared right
                // after, so later track binds here pass false.
                loadImageRequest(position, isFirstLoad).into(holder.imageView)
                isFirstLoad = false
            }
            // If the holder kind and the item kind disagree, neither branch runs and the row is
            // left as it was.
            holder is StickyHeaderViewHolder && item is String -> holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
            viewType: Int): ImageViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding
        // Any view type other than VT_TRACK produces a header holder.
        return if (viewType == VT_TRACK) {
            binding = TrackListItemBinding.inflate(layoutInflater, parent, false)
            TrackViewHolder(binding, onAction)
        } else {
            binding = ViewHeaderBinding.inflate(layoutInflater, parent, false)
            StickyHeaderViewHolder(binding)
        }
    }

    @SuppressLint("NewApi")
    class TrackViewHolder(
            private val binding: TrackListItemBinding,
            private val onAction: (Action) -> Unit
    ) : ImageViewHolder(
            binding.root
    ) {

        /**
         * Listeners are attached once per holder and read binding.track at click time, so a
         * recycled holder reports the track it currently shows; a click before the first bind
         * sends nothing.
         */
        init {
            binding.ivDownloadStatus.setOnClickListener {
                binding.track?.let {
                    onAction(Action.Download(it))
                }
            }
            binding.topContent.setOnClickListener {
                binding.track?.let {
                    onAction(Action.Play(it))
                }
            }
            binding.ivFav.setOnClickListener {
                binding.track?.let {
                    onAction(Action.Like(it))
                }
            }
            binding.ivPremium.setOnClickListener {
                binding.track?.let {
                    onAction(Action.Play(it))
                }
            }
        }

        override val imageView: ImageView
            get() = binding.ivTrackPhoto

        /**
         * Dark grey only for an unlocked track in day mode; night mode or a locked track gives
         * white, and a null configuration counts as day mode.
         */
        private fun getExclusiveStarColor(context: Context,
                isTrackLocked: Boolean): Int {
            val configuration = context.resources.configuration
            return ContextCompat.getColor(context,
                    if ((configuration == null || !configuration.isNightMode) && !isTrackLocked) R.color.doveGrayDarker else R.color.white)
        }

        fun bind(track: TrackEntity, isSubscribed: Boolean) {
            val binding = binding
            binding.track = track
            // Locked means premium and not subscribed: a premium track gives locked when
            // isSubscribed is false and unlocked when it is true.
            binding.isTrackLocked = track.isPremium && !isSubscribed
            val context = itemView.context
            // The card background depends on the premium flag alone, not on the lock state.
            binding.outerCard.setCardBackgroundColor(
                    context.getCompatColor(if (track.isPremium) R.color.track_photo_back else R.color.colorPrimary_30))
            binding.ivDownloadStatus.setImageResource(track.downloadStatus.image)
            binding.cpbProgress.setProgressWithAnimation(track.downloadProgress.toFloat())
            // The lock state, not the premium flag, picks the palette, so a subscriber sees a
            // premium track in the free-track colors.
            bindColors(binding, binding.isTrackLocked ?: false)
            configureExclusiveView(binding, track.isAppExclusive, binding.isTrackLocked?: false)
        }

        /**
         * The star and its text get the same color, and only exclusive tracks are tinted.
         */
        private fun configureExclusiveView(binding: TrackListItemBinding,
                isInAppExclusive: Boolean,
                isTrackLocked: Boolean) {
            if (isInAppExclusive) {
                val context = this.binding.root.context
                if (context != null) {
                    val color = getExclusiveStarColor(context, isTrackLocked)
                    binding.ivExclusiveStar.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                    binding.tvExclusiveText.setTextColor(color)
                }
            }
        }

        /**
         * A true flag picks the premium background, border and text colors; the divider gradient
         * is the same in both cases.
         */
        private fun bindColors(binding: TrackListItemBinding,
                isTrackPremium: Boolean) {
            binding.topContent.setBackgroundCompatColor(
                    if (isTrackPremium) R.color.track_top_back_premium else R.color.track_top_back_free)
            binding.llBottomContainer.setBackgroundResource(
                    if (isTrackPremium) R.drawable.track_list_item_bottom_back_border_2 else R.drawable.track_list_item_bottom_back_border_color_primary_10)
            binding.viewDivider.setBackgroundResource(R.drawable.bg_gradient_section)
            binding.tvTrackName.setTextColorCompat(
                    if (isTrackPremium) R.color.trackListItemNamePremium else R.color.trackListItemName)
            binding.tvTrackDesc.setTextColorCompat(
                    if (isTrackPremium) R.color.trackListItemDescPremium else R.color.trackListItemDesc)

        }
    }

    // The add and remove animation hooks have empty bodies, so headers get no add or remove
    // animation of their own.
    inner class StickyHeaderViewHolder(private val binding: ViewHeaderBinding) : ImageViewHolder(
            binding.root
    ), AnimateViewHolder {

        override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {}
        override fun preAnimateRemoveImpl(holder: RecyclerView.ViewHolder) {}
        override fun animateRemoveImpl(holder: RecyclerView.ViewHolder,
                listener: Animator.AnimatorListener) {
        }

        override fun animateAddImpl(holder: RecyclerView.ViewHolder,
                listener: Animator.AnimatorListener) {
        }

        fun bind(headerTitle: String) {
            binding.tvHeader.text = headerTitle
        }

        /**
         * Headers have no image, so the base class receives null for them.
         */
        override val imageView: ImageView?
            get() = null
    }

    companion object {
        /**
         * Kept public, unlike VT_TRACK, so code outside the adapter can test for header rows.
         */
        const val VT_STICKY_HEADER = 2
        private const val VT_TRACK = 1
    }

    fun submitList(items: List<Any>,
            isSubscribed: Boolean) {
        // The flag is stored before the list is submitted so that rows bound for the new list see
        // the updated subscription state.
        this.isSubscribed = isSubscribed
        super.submitList(items)
    }
}
