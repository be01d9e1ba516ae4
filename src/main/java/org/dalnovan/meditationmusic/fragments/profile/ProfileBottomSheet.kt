/*
 * Hosts the profile panel inside a Material bottom sheet and turns taps on it into navigation
 * requests for the host. A button stores a pending destination in navDirection and collapses the
 * sheet. Once the sheet reports the collapsed state, the callback passes that destination to the
 * listener and clears it, so the new screen opens only after the sheet is down. The listener and
 * sheet callback are set up on each attach and removed on detach. setUseCase must run before
 * updateView, which dereferences the use case.
 */
package org.dalnovan.meditationmusic.fragments.profile

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mm.common.Loggable
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.extensions.collapse
import org.dalnovan.meditationmusic.common.extensions.expand
import org.dalnovan.meditationmusic.common.extensions.isExpanded
import org.dalnovan.meditationmusic.common.extensions.setCardBackgroundColorCompat
import org.dalnovan.meditationmusic.databinding.FragmentProfileBinding

class ProfileBottomSheet constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs), Loggable {

    /**
     * Implemented by the host; initBottomSheet takes it from the context if the context implements
     * it, otherwise listener stays unset unless assigned from outside.
     */
    interface OnProfileBottomSheetListener {
        fun onProfileSlideOffsetChanged(slideOffset: Float)

        fun isShowLocalFavorites(): Boolean
        fun onShowLocalFavoritesStateChanged(isShow: Boolean)

        fun onLoadDownloads()
        fun onLoadFavorites()
        fun onLoadPremium()
        fun onLoadHistory()
    }

    companion object {
        private const val NAV_FAVORITES = "nav-favorites"
        private const val NAV_PREMIUM = "nav-premium"
        private const val NAV_DOWNLOADS = "nav-downloads"
        private const val NAV_HISTORY = "nav-history"
    }

    var listener: OnProfileBottomSheetListener? = null
    private var bottomSheet: BottomSheetBehavior<ProfileBottomSheet>? = null
    /**
     * Last state reported by the sheet callback; the downloads switch and the refresh on opening
     * both read it.
     */
    private var previousState = BottomSheetBehavior.STATE_COLLAPSED
    // Destination to open once the sheet has finished collapsing
    private var navDirection = ""
    /**
     * Starts at -1 so the first updateBottomMarginOnPlayerStateChange call always applies padding.
     */
    private var previousPlayerState = -1
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Runs during construction, before onAttachedToWindow, so the inflated root is added as this
     * layout's only child here.
     */
    private val binding = FragmentProfileBinding.inflate(LayoutInflater.from(context)).apply {
        addView(root)
        (profileCard.layoutParams as LayoutParams).topMargin =
            resources.getDimensionPixelSize(R.dimen.dp_32)

        btnGoToListeningHistory.setOnClickListener {
            navDirection = NAV_HISTORY
            collapse()
        }
        cardFavorites.button.setOnClickListener {
            navDirection = NAV_FAVORITES
            collapse()
        }
        val switchPc = cardFavorites.switchPc
        // listener has not been assigned yet while this initializer runs, so this resolves to
        // false.
        switchPc.isChecked = listener?.isShowLocalFavorites() ?: false
        cardFavorites.switchPc.setOnCheckedChangeListener { _, isChecked ->
            listener?.onShowLocalFavoritesStateChanged(isChecked)
        }
        cardDownloads.button.setOnClickListener {
            navDirection = NAV_DOWNLOADS
            collapse()
        }
        cardDownloads.switchPc.setOnCheckedChangeListener { _, isChecked ->
            msg("switchPc: $isChecked")
            // Acts only on a user turning the switch on while the sheet is open: it queues the
            // premium screen and turns the switch back off. That reset fires this listener again
            // with isChecked false, which only logs.
            if (cardDownloads.switchPc.isEnabled && previousState == BottomSheetBehavior.STATE_EXPANDED && isChecked) {
                navDirection = NAV_PREMIUM
                collapse()
                cardDownloads.switchPc.isChecked = false
            }
        }
        cvClose.setOnClickListener { collapse() }
    }

    private fun initBottomSheet() {
        (context as? OnProfileBottomSheetListener)?.let {
            listener = it
        }
        // BottomSheetBehavior.from throws IllegalArgumentException unless this view's layout
        // params carry a BottomSheetBehavior, for example as a child of a CoordinatorLayout.
        bottomSheet = BottomSheetBehavior.from(this).also {
            it.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    listener?.onProfileSlideOffsetChanged(slideOffset)
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Collapsed followed by settling means the sheet has started moving up from
                    // rest, so the use case data is refreshed as the sheet opens.
                    if (previousState == BottomSheetBehavior.STATE_COLLAPSED &&
                        newState == BottomSheetBehavior.STATE_SETTLING
                    ) {
                        binding.useCase?.refresh()
                    }
                    if (previousState != newState) {
                        previousState = newState
                    }
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            binding.executePendingBindings()
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            // Resets the scroll position so the next opening starts at the top.
                            binding.scrollView.scrollTo(0, 0)
                            if (navDirection.isNotEmpty()) {
                                when (navDirection) {
                                    NAV_FAVORITES -> {
                                        listener?.onLoadFavorites()
                                    }
                                    NAV_PREMIUM -> {
                                        listener?.onLoadPremium()
                                    }
                                    NAV_DOWNLOADS -> {
                                        listener?.onLoadDownloads()
                                    }
                                    NAV_HISTORY -> {
                                        listener?.onLoadHistory()
                                    }
                                }
                                // Cleared so that a later collapse, for example from the close
                                // button or back press, does not repeat the last navigation.
                                navDirection = ""
                            }
                        }
                    }
                }
            }.also { sheetCallback = it })
        }
    }

    fun collapse() {
        bottomSheet?.collapse()
    }

    fun expand() {
        // The card colour is set before the expand animation starts.
        binding.profileCard.setCardBackgroundColorCompat(R.color.background)
        bottomSheet?.expand()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initBottomSheet()
        msg("onAttachedToWindow")
    }

    /**
     * Returns true only when the sheet was expanded and this call collapsed it. Before the first
     * attach, bottomSheet is null and the result is false.
     */
    fun onBackPress(): Boolean {
        return bottomSheet?.let {
            if (it.isExpanded) {
                collapse()
                return true
            }
            return false
        } ?: false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        log("onConfigurationChanged")
        // invalidateAll marks every binding expression dirty, and executePendingBindings applies
        // them at once, so values taken from resources pick up the new configuration.
        binding.invalidateAll()
        binding.executePendingBindings()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        msg("onDetachedFromWindow")
        // Removing the callback here keeps this view from adding a second callback to the same
        // behavior when initBottomSheet runs again on the next attach.
        sheetCallback?.let { bottomSheet?.removeBottomSheetCallback(it) }
        sheetCallback = null
        listener = null
    }

    fun setElevationToCard(elevation: Float) {
        binding.profileCard.elevation = elevation
    }

    fun setUseCase(useCase: ProfileUseCase, lifecycleOwner: LifecycleOwner) {
        msg("setUseCase: $useCase")
        binding.lifecycleOwner = lifecycleOwner
        binding.useCase = useCase
    }

    /**
     * playerState is compared with BottomSheetBehavior constants. For example, STATE_COLLAPSED
     * sets the card's bottom content padding to sliding_panel_collapsed_height, and any other
     * state sets it to 0. Repeated states and unchanged padding are skipped.
     */
    fun updateBottomMarginOnPlayerStateChange(playerState: Int) {
        if (previousPlayerState != playerState) {
            previousPlayerState = playerState
            val margin = if (playerState == BottomSheetBehavior.STATE_COLLAPSED)
                resources.getDimensionPixelSize(R.dimen.sliding_panel_collapsed_height)
            else
                0
            if (binding.profileCard.contentPaddingBottom != margin) {
                binding.profileCard.setContentPadding(0, 0, 0, margin)
            }
        }
    }

    /**
     * Throws a NullPointerException if setUseCase has not been called, because of the !! on
     * useCase.
     */
    fun updateView() {
        binding.ivImage.setImageResource(
            if (binding.useCase!!.isGoogleSingIn())
                R.drawable.google_icon
            else
                R.drawable.ic_apple_logo
        )
    }
}
