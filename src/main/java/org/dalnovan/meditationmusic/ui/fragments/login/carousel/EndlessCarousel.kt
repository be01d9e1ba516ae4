/*
 * A horizontal, self-advancing carousel of text items that seems endless. The adapter reports
 * Int.MAX_VALUE items and folds each position onto the real list with modulo, and refresh jumps to
 * the middle of that range. A main-thread Handler smooth-scrolls one page forward every four
 * seconds. The scroll listener cancels that timer while the user drags or the list settles, and
 * re-arms it once scrolling stops. Visibility changes also start or stop the timer, while a
 * PagerSnapHelper keeps one item per page and each scroll frame is turned into a 0–100 progress
 * for the page indicator.
 */
package org.dalnovan.meditationmusic.ui.fragments.login.carousel

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.mm.common.Loggable
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.databinding.EndlessCarouselBinding
import org.dalnovan.meditationmusic.databinding.ItemTextBinding
import org.dalnovan.meditationmusic.ui.fragments.AbsAdapter
import org.dalnovan.meditationmusic.ui.fragments.login.TextItem
import org.dalnovan.meditationmusic.ui.fragments.login.asSpannableCharSequence

internal class EndlessCarousel(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Speed per pixel becomes this divided by screen density, so at 420 dpi each pixel takes
         * 105/420 = 0.25 ms; smaller values scroll faster.
         */
        private const val SCROLL_MILLISECONDS_PER_INCH = 105f
        private const val CAROUSEL_EFFECT_INTERVAL = 4_000L //4s
    }

    private val binding = EndlessCarouselBinding.inflate(LayoutInflater.from(context))

    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    private val adapter = CarouselAdapter()

    /**
     * Real-list index (0 until the real count) of the page being left, kept between onScrolled
     * calls.
     */
    private var currentItemPosition: Int = 0
    /**
     * Reused on every scroll frame so no Rect is allocated per callback.
     */
    private val holderVisibleRect = Rect()

    private val carouselHandler = Handler(Looper.getMainLooper())
    private val carouselRunnable = Runnable {
        // Moves one page past the fully visible item, then re-posts itself, so the carousel keeps
        // cycling until the runnable is removed.
        scrollTo(layoutManager.findFirstCompletelyVisibleItemPosition() + 1)
        scheduleCarouselAnimationRunnable()
    }
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // A touch or fling stops auto-advance; IDLE restarts a full four-second wait, because
            // scheduling first removes any pending post.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                removeCarouselAnimationRunnable()
            } else {
                scheduleCarouselAnimationRunnable()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // HORIZONTAL marks forward scrolling (dx >= 0), VERTICAL marks backward scrolling
            val orientation = if (dx < 0)
                RecyclerView.VERTICAL
            else
                RecyclerView.HORIZONTAL

            val position = if (orientation == RecyclerView.HORIZONTAL)
                layoutManager.findFirstVisibleItemPosition()
            else
                layoutManager.findLastVisibleItemPosition()

            // Adapter positions are virtual, so modulo folds them onto the real list, e.g. with 3
            // items position 1073741824 becomes 1.
            if (position != RecyclerView.NO_POSITION) {
                currentItemPosition = position % adapter.getRealItemCount()
            }

            // The item entering the screen: the last visible one when moving forward, the first
            // visible one when moving back.
            val visibleHolderPosition = if (orientation == RecyclerView.HORIZONTAL)
                layoutManager.findLastVisibleItemPosition()
            else
                layoutManager.findFirstVisibleItemPosition()

            if (visibleHolderPosition < 0) {
                return
            }
            val visibleHolderView = layoutManager.findViewByPosition(visibleHolderPosition)
                ?: return

            visibleHolderView.getGlobalVisibleRect(holderVisibleRect)
            // Forward, the entering item's left edge in window coordinates, as a percent of its
            // width, falls toward 0 as it slides in, so progress = 100 - percentage rises; e.g.
            // width 1000 and left 300 give 30, progress 70. Backward, its right edge grows from 0
            // and is used directly. Integer division truncates.
            val percentage = if (orientation == RecyclerView.HORIZONTAL)
                holderVisibleRect.left * 100 / visibleHolderView.width
            else
                holderVisibleRect.right * 100 / visibleHolderView.width
            val progress = if (orientation == RecyclerView.HORIZONTAL) 100 - percentage else percentage

            // nextPosition is folded the same way, so the indicator only sees real indices.
            binding.pageIndicatorsView.onUpdateIndicator(
                percents = progress,
                currentPosition = currentItemPosition,
                nextPosition = visibleHolderPosition % adapter.getRealItemCount()
            )
        }
    }

    init {
        addView(binding.root)
        initBinding()
    }

    private fun initBinding() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(onScrollListener)
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
    }

    private fun removeCarouselAnimationRunnable() {
        carouselHandler.removeCallbacks(carouselRunnable)
    }

    private fun scheduleCarouselAnimationRunnable() {
        removeCarouselAnimationRunnable()
        carouselHandler.postDelayed(carouselRunnable, CAROUSEL_EFFECT_INTERVAL)
    }

    private fun scrollTo(position: Int) {
        val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                // Falls back to the default speed when no display metrics are supplied.
                return displayMetrics?.run { SCROLL_MILLISECONDS_PER_INCH / densityDpi }
                    ?: super.calculateSpeedPerPixel(displayMetrics)
            }
        }
        linearSmoothScroller.targetPosition = position
        layoutManager.startSmoothScroll(linearSmoothScroller)
    }

    private fun setInitialPosition() {
        // start in the middle of the virtually endless list, aligned to the first real item
        val offset = Int.MAX_VALUE / 2
        // Int.MAX_VALUE / 2 is 1073741823; with 3 items that is already a multiple of 3, so the
        // first shown item maps to index 0 with about a billion pages of room either way. An empty
        // list makes the real count zero and this modulo throws ArithmeticException.
        binding.recyclerView.scrollToPosition(offset - offset % adapter.getRealItemCount())
    }

    /**
     * Order matters: the adapter must hold the items before setInitialPosition reads the real
     * count.
     */
    fun refresh(items: List<TextItem>) {
        adapter.refresh(items)
        setInitialPosition()
        binding.pageIndicatorsView.setup(items.size)
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // Called when this view or an ancestor changes visibility or attachment, so the timer only
        // runs while the carousel is shown.
        if (isVisible) scheduleCarouselAnimationRunnable() else removeCarouselAnimationRunnable()
    }

    inner class CarouselAdapter : AbsAdapter<CarouselAdapter.CarouselItemViewHolder, TextItem>(), Loggable {

        override fun getItemCount(): Int {
            // Empty gives 0 so nothing is bound; otherwise Int.MAX_VALUE virtual positions.
            return if (getItems().isEmpty() ) 0 else Int.MAX_VALUE
        }

        fun getRealItemCount(): Int = getItems().size

        /**
         * Maps the virtual position onto a real item; the safe call skips binding when get yields
         * null.
         */
        override fun onBindViewHolder(holder: CarouselItemViewHolder, position: Int) {
            get(position % getItems().size)?.apply { holder.onBind(this) }
        }

        override fun onCreateHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): CarouselItemViewHolder {
            val binding = ItemTextBinding.inflate(inflater, parent, false)

            return CarouselItemViewHolder(binding)
        }

        inner class CarouselItemViewHolder(private val binding: ItemTextBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Applies the item's colour resource first, then its spannable text built with the
             * same context.
             */
            fun onBind(textItem: TextItem) {
                binding.tvText.setTextColor(
                    itemView.context.getCompatColor(textItem.textColor)
                )
                binding.tvText.text = textItem.asSpannableCharSequence(itemView.context)
            }
        }

    }
}
