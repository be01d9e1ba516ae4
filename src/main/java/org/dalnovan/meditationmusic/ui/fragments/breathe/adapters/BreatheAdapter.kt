/*
 * Shows breathe details as an outer list of sections, where each section holds its own inner
 * RecyclerView of items. BreatheAdapter hands one BreatheDetailsType to each section holder.
 * BreatheDetailsViewHolder picks the inner items and styling by subtype and passes them to its own
 * BreatheDetailsAdapter. That adapter chooses a row layout for each DetailItem class using the VT_
 * constants. Track clicks travel from the innermost row holder up to the listener given to
 * BreatheAdapter, along with the section holder that contains the row.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.Loggable
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.extensions.setBackgroundCompatColor
import org.dalnovan.meditationmusic.databinding.ItemBreatheDetailsBinding
import org.dalnovan.meditationmusic.databinding.ItemDescriptionBreatheBinding
import org.dalnovan.meditationmusic.databinding.ItemExerciseBreatheBinding
import org.dalnovan.meditationmusic.databinding.ItemRecommendedBreatheBinding
import org.dalnovan.meditationmusic.databinding.ItemRecommendedTrackBreatheBinding
import org.dalnovan.meditationmusic.databinding.ItemRulesBreatheBinding
import org.dalnovan.meditationmusic.model.Track
import org.dalnovan.meditationmusic.ui.fragments.AbsAdapter
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDetailsType
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.Description
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.DetailItem
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.Exercise
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.Recommended
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.RecommendedTrack
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.Rule
import org.dalnovan.meditationmusic.ui.fragments.main.OnItemClickedListener

/**
 * onTrackClickListener is reached by the inner adapter of every section, and it receives the
 * clicked Track together with the outer section holder.
 */
class BreatheAdapter(
    private val onTrackClickListener: OnItemClickedListener<Track>
) : AbsAdapter<BreatheAdapter.BreatheDetailsViewHolder, BreatheDetailsType>(), Loggable {

    /**
     * When get returns null for a position, bind is skipped and the holder keeps whatever it
     * showed last.
     */
    override fun onBindViewHolder(holder: BreatheDetailsViewHolder, position: Int) {
        get(position)?.let { holder.bind(it) }
    }

    override fun onCreateHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BreatheDetailsViewHolder {
        // viewType is ignored because every outer row uses the same section layout, and the
        // binding is inflated from parent.context instead of the supplied inflater.
        return BreatheDetailsViewHolder(
            ItemBreatheDetailsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    inner class BreatheDetailsViewHolder(
        private val binding: ItemBreatheDetailsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each section holder owns one inner adapter, created on first use and reused with new
         * content through refresh when the holder is recycled for another section.
         */
        private val adapter: BreatheDetailsAdapter by lazy { BreatheDetailsAdapter() }

        /**
         * Captured at construction, before bind can swap in a horizontal manager, so later binds
         * can put the original manager back.
         */
        private val defaultLayoutManager: RecyclerView.LayoutManager? = binding.rvItems.layoutManager

        /**
         * Resets the inner adapter, layout manager and title visibility before the subtype checks,
         * because a recycled holder may still carry the horizontal manager from a RecommendedType
         * section or the hidden title from a DescriptionType section.
         */
        fun bind(item: BreatheDetailsType) {
            binding.item = item
            binding.rvItems.adapter = adapter
            binding.rvItems.layoutManager = defaultLayoutManager
            binding.tvCategoryName.visibility = View.VISIBLE

            if (item is BreatheDetailsType.ExerciseType) {
                adapter.refresh(item.exercise)
            }

            if (item is BreatheDetailsType.RulesType) {
                adapter.refresh(item.rules)
            }

            if (item is BreatheDetailsType.RecommendedType) {
                // Recommended items scroll horizontally; the other types use the layout
                // manager rvItems was created with.
                binding.rvItems.layoutManager = LinearLayoutManager(
                    binding.root.context, RecyclerView.HORIZONTAL, false
                )
                // MarginLayoutParams margins are in pixels, and the cast needs cvBackground's
                // layout params to be margin-capable or it throws.
                binding.cvBackground.setBackgroundCompatColor(R.color.dialogBackgroundColor)
                (binding.cvBackground.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 8
                adapter.refresh(item.recommended)
            }

            if (item is BreatheDetailsType.TracksType) {
                adapter.refresh(item.tracks)
            }

            if (item is BreatheDetailsType.DescriptionType) {
                binding.tvCategoryName.visibility = View.GONE
                binding.cvBackground.setBackgroundCompatColor(R.color.dialogBackgroundColor)
                (binding.cvBackground.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 0
                // Wrapping the single description in a one-element list makes the inner adapter
                // show exactly one row, which getItemViewType sends to DescriptionViewHolder.
                adapter.refresh(listOf(item.description))
            }
        }

        /**
         * Declared inner to the section holder so its row holders can pass
         * this@BreatheDetailsViewHolder and reach the outer adapter's onTrackClickListener.
         */
        inner class BreatheDetailsAdapter : AbsAdapter<AbsBreatheDetailViewHolder, DetailItem>(),
            Loggable {

            /**
             * Maps each DetailItem class to a code for onCreateHolder; a Description, any other
             * class or a null from get falls through to VT_DESCRIPTION. For example, a
             * RecommendedTrack at any position returns 4 (VT_TRACKS).
             */
            override fun getItemViewType(position: Int): Int = when (get(position)) {
                is Exercise -> VT_EXERCISE
                is Rule -> VT_RULES
                is Recommended -> VT_RECOMMENDED
                is RecommendedTrack -> VT_TRACKS
                else -> VT_DESCRIPTION
            }

            override fun onBindViewHolder(holder: AbsBreatheDetailViewHolder, position: Int) {
                get(position)?.let { holder.bind(it) }
            }

            override fun onCreateHolder(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AbsBreatheDetailViewHolder = when (viewType) {
                VT_RECOMMENDED -> RecommendedViewHolder(
                    ItemRecommendedBreatheBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
                VT_EXERCISE -> ExerciseViewHolder(
                    ItemExerciseBreatheBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
                VT_RULES -> RulesViewHolder(
                    ItemRulesBreatheBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
                VT_TRACKS -> RecommendedTrackViewHolder(
                    ItemRecommendedTrackBreatheBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
                else ->
                    DescriptionViewHolder(
                        ItemDescriptionBreatheBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent, false
                        )
                    )
            }

            inner class ExerciseViewHolder(private val binding: ItemExerciseBreatheBinding) :
                AbsBreatheDetailViewHolder(binding.root) {
                override fun bind(item: DetailItem) {
                    binding.item = (item as Exercise)
                }
            }

            inner class RulesViewHolder(private val binding: ItemRulesBreatheBinding) :
                AbsBreatheDetailViewHolder(binding.root) {
                override fun bind(item: DetailItem) {
                    binding.item = (item as Rule)
                }
            }

            inner class RecommendedViewHolder(private val binding: ItemRecommendedBreatheBinding) :
                AbsBreatheDetailViewHolder(binding.root) {
                override fun bind(item: DetailItem) {
                    binding.item = (item as Recommended)
                }
            }

            inner class RecommendedTrackViewHolder(
                private val binding: ItemRecommendedTrackBreatheBinding
            ) :
                AbsBreatheDetailViewHolder(binding.root) {
                override fun bind(item: DetailItem) {
                    binding.item = (item as RecommendedTrack)
                    // The listener is set again on every bind, so a recycled row reports the track
                    // it now shows. After the cast above, item is smart-cast, so item.track is
                    // read directly.
                    binding.trackContainer.setOnClickListener {
                        onTrackClickListener.onItemClicked(item.track, this@BreatheDetailsViewHolder)
                    }
                }
            }

            inner class DescriptionViewHolder(private val binding: ItemDescriptionBreatheBinding) :
                AbsBreatheDetailViewHolder(binding.root) {
                override fun bind(item: DetailItem) {
                    binding.item = (item as Description)
                }
            }
        }
    }

    /**
     * onCreateHolder tells rows apart by these codes, so they must stay distinct; VT_DESCRIPTION
     * is also the fallback for unmatched items.
     */
    companion object {
        const val VT_DESCRIPTION = 0
        const val VT_RECOMMENDED = 1
        const val VT_EXERCISE = 2
        const val VT_RULES = 3
        const val VT_TRACKS = 4
    }
}
