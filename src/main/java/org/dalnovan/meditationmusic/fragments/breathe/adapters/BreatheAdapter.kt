/*
 * Shows a breathe exercise's detail page as a vertical list of sections, and each section holds
 * its own nested RecyclerView of DetailItem rows. The outer adapter inflates the same section
 * layout for every BreatheDetailsType. Its holder picks a scroll direction and styling from the
 * section's type, then pushes that section's items into an inner adapter owned by the holder. The
 * inner adapter maps each DetailItem class to a view type constant from the companion, inflates
 * the matching layout and binds it through AbsBreatheDetailViewHolder. Taps on a recommended track
 * go up to the listener given to the outer adapter.
 */
package org.dalnovan.meditationmusic.fragments.breathe.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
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
import org.dalnovan.meditationmusic.fragments.AbsAdapter
import org.dalnovan.meditationmusic.fragments.breathe.data.BreatheDetailsType
import org.dalnovan.meditationmusic.fragments.breathe.data.Description
import org.dalnovan.meditationmusic.fragments.breathe.data.DetailItem
import org.dalnovan.meditationmusic.fragments.breathe.data.Exercise
import org.dalnovan.meditationmusic.fragments.breathe.data.Recommended
import org.dalnovan.meditationmusic.fragments.breathe.data.RecommendedTrack
import org.dalnovan.meditationmusic.fragments.breathe.data.Rule
import org.dalnovan.meditationmusic.fragments.main.OnItemClickedListener
import org.dalnovan.meditationmusic.model.Track

class BreatheAdapter(
        private val onTrackClickListener: OnItemClickedListener<Track>
) : AbsAdapter<BreatheAdapter.BreatheDetailsViewHolder, BreatheDetailsType>(), Loggable {

    /**
     * Every section shares one layout, so viewType is not used here. Each section's look is set
     * later in bind.
     */
    override fun onCreateHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
    ): BreatheDetailsViewHolder {
        return BreatheDetailsViewHolder(
                ItemBreatheDetailsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    /**
     * get can return null, and such a position is left unbound.
     */
    override fun onBindViewHolder(holder: BreatheDetailsViewHolder, position: Int) {
        get(position)?.let { holder.bind(it) }
    }

    /**
     * This is an inner class so the holders nested in it can reach the enclosing adapter's
     * onTrackClickListener.
     */
    inner class BreatheDetailsViewHolder(private val binding: ItemBreatheDetailsBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BreatheDetailsType) {
            binding.item = item
            // Holders are recycled across sections, and only the description section hides the
            // title. The title is therefore shown again at the start of every bind.
            binding.tvCategoryName.isGone = false
            // The inner adapter is created once per holder and attached again on every bind. The
            // refresh calls below swap its content.
            binding.rvItems.adapter = breatheDetailsAdapter
            // Only the recommended section scrolls horizontally, and the other sections use a
            // vertical layout manager.
            if (item is BreatheDetailsType.RecommendedType) {
                binding.rvItems.layoutManager =
                        LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
                binding.cvBackground.setBackgroundCompatColor(R.color.dialogBackgroundColor)
                (binding.cvBackground.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 8
                breatheDetailsAdapter.refresh(item.recommended)
            } else {
                binding.rvItems.layoutManager = LinearLayoutManager(binding.root.context)
            }

            // For exercise, rules and tracks sections only the inner content changes. Background
            // and margin are set only in the recommended and description branches.
            if (item is BreatheDetailsType.ExerciseType)
                breatheDetailsAdapter.refresh(item.exercise)

            if (item is BreatheDetailsType.RulesType)
                breatheDetailsAdapter.refresh(item.rules)


            if (item is BreatheDetailsType.TracksType)
                breatheDetailsAdapter.refresh(item.tracks)

            // The description section has no title and sits flush, with a start margin of 0.
            if (item is BreatheDetailsType.DescriptionType) {
                binding.tvCategoryName.isGone = true
                binding.cvBackground.setBackgroundCompatColor(R.color.dialogBackgroundColor)
                (binding.cvBackground.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 0
                // The single description is wrapped in a one-item list, so the inner adapter shows
                // exactly one DescriptionViewHolder row.
                breatheDetailsAdapter.refresh(listOf(item.description))
            }
        }

        /**
         * lazy creates the adapter on the first bind that touches it. That same instance then
         * serves every later bind of this holder.
         */
        private val breatheDetailsAdapter by lazy { BreatheDetailsAdapter() }

        /**
         * This is nested inside BreatheDetailsViewHolder, which lets the track row pass that outer
         * holder to the click listener.
         */
        inner class BreatheDetailsAdapter : AbsAdapter<AbsBreatheDetailViewHolder, DetailItem>(),
                Loggable {

            /**
             * Maps item classes to view types, and anything else, including a null from get, falls
             * through to VT_DESCRIPTION. For example, a Rule at position 2 yields 3, so
             * onCreateHolder builds a RulesViewHolder.
             */
            override fun getItemViewType(position: Int): Int {
                val item = get(position)
                return when {
                    item is Recommended -> VT_RECOMMENDED
                    item is Rule -> VT_RULES
                    item is Exercise -> VT_EXERCISE
                    item is RecommendedTrack -> VT_TRACKS
                    else -> VT_DESCRIPTION
                }
            }

            override fun onCreateHolder(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
            ): AbsBreatheDetailViewHolder {
                // Each view type inflates its own layout. Unknown values fall back to the
                // description layout, matching the else branch in getItemViewType.
                return when (viewType) {
                    VT_RECOMMENDED -> RecommendedViewHolder(
                            ItemRecommendedBreatheBinding.inflate(
                                    LayoutInflater.from(
                                            parent.context
                                    ),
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
                                    LayoutInflater.from(
                                            parent.context
                                    ), parent, false
                            )
                    )

                    else -> DescriptionViewHolder(
                            ItemDescriptionBreatheBinding.inflate(
                                    LayoutInflater.from(
                                            parent.context
                                    ), parent, false
                            )
                    )
                }
            }

            /**
             * Null items are skipped, as in the outer adapter.
             */
            override fun onBindViewHolder(holder: AbsBreatheDetailViewHolder, position: Int) {
                val item = get(position)
                item?.let { holder.bind(it) }
            }

            inner class RecommendedViewHolder(private val binding: ItemRecommendedBreatheBinding) :
                    AbsBreatheDetailViewHolder(binding.root) {

                /**
                 * The unchecked cast in each bind relies on getItemViewType having routed only
                 * this class to this holder.
                 */
                override fun bind(item: DetailItem) {
                    binding.item = item as Recommended
                }
            }

            inner class RecommendedTrackViewHolder(private val binding: ItemRecommendedTrackBreatheBinding) :
                    AbsBreatheDetailViewHolder(binding.root) {

                override fun bind(item: DetailItem) {
                    binding.item = item as RecommendedTrack
                    // The listener is replaced on each bind so it captures the current item. It
                    // reports the track together with the enclosing section holder, not this row's
                    // holder.
                    binding.trackContainer.setOnClickListener {
                        onTrackClickListener.onItemClicked(item.track, this@BreatheDetailsViewHolder)
                    }
                }
            }

            inner class ExerciseViewHolder(private val binding: ItemExerciseBreatheBinding) :
                    AbsBreatheDetailViewHolder(binding.root) {
                override fun bind(item: DetailItem) {
                    binding.item = item as Exercise
                }
            }

            inner class RulesViewHolder(private val binding: ItemRulesBreatheBinding) :
                    AbsBreatheDetailViewHolder(binding.root) {
                override fun bind(item: DetailItem) {
                    binding.item = item as Rule
                }
            }

            inner class DescriptionViewHolder(private val binding: ItemDescriptionBreatheBinding) :
                    AbsBreatheDetailViewHolder(binding.root) {
                override fun bind(item: DetailItem) {
                    binding.item = item as Description
                }
            }
        }
    }

    /**
     * These are view type ids for the inner adapter. VT_DESCRIPTION is 0 and is also the fallback
     * for unmatched items.
     */
    companion object {
        const val VT_DESCRIPTION = 0
        const val VT_RECOMMENDED = 1
        const val VT_EXERCISE = 2
        const val VT_RULES = 3
        const val VT_TRACKS = 4
    }
}
