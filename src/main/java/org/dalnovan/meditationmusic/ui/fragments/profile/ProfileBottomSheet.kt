/*
 * A profile panel that inflates its binding into itself and drives the Material
 * BottomSheetBehavior found once the view is attached to a window. Navigation taps only record a
 * pending destination and collapse the sheet; the sheet callback calls the matching listener
 * method when the state reaches collapsed, then clears the destination. The listener is taken from
 * the context at attach time if the context implements the interface, and both the callback and
 * the listener are released on detach. Hosts supply data through setUseCase, and the sheet asks
 * that use case to refresh when it starts opening from collapsed.
 */
package org.dalnovan.meditationmusic.ui.fragments.profile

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

class ProfileBottomSheet(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), Loggable {

    companion object {
        private const val NAV_HISTORY = "nav-history"
        private const val NAV_FAVORITES = "nav-favorites"
        private const val NAV_DOWNLOADS = "nav-downloads"
        private const val NAV_PREMIUM = "nav-premium"
    }

    var listener: OnProfileBottomSheetListener? = null
    private val binding = FragmentProfileBinding.inflate(LayoutInflater.from(context)).also {
        addView(it.root)
        (it.profileCard.layoutParams as LayoutParams).apply {
            topMargin = resources.getDimensionPixelSize(R.dimen.dp_32)
        }
        // Navigation is deferred: the destination is stored here and fired from the
        // collapsed-state callback, so the next screen opens only after the sheet has closed.
        it.btnGoToListeningHistory.setOnClickListener {
            navDirection = NAV_HISTORY
            collapse()
        }
        it.cardFavorites.button.setOnClickListener {
            navDirection = NAV_FAVORITES
            collapse()
        }

        it.cardFavorites.switchPc.also {
            it.isChecked = listener?.isShowLocalFavorites() ?: false
            it.setOnCheckedChangeListener { view, isChecked ->
                listener?.onShowLocalFavoritesStateChanged(isChecked)
            }
        }

        it.cardDownloads.button.setOnClickListener {
            navDirection = NAV_DOWNLOADS
            collapse()
        }
        // Turning on the downloads switch while expanded leads to the premium screen instead
        it.cardDownloads.switchPc.setOnCheckedChangeListener { view, isChecked ->
            msg("switchPc: $isChecked")
            // Acts only when the switch is enabled, the sheet was last reported as expanded and
            // the switch turned on. Resetting it to off re-enters this listener with isChecked
            // false, which falls through without doing anything.
            if (it.cardDownloads.switchPc.isEnabled && previousState == BottomSheetBehavior.STATE_EXPANDED && isChecked) {
                navDirection = NAV_PREMIUM
                collapse()
                it.cardDownloads.switchPc.isChecked = false
            }
        }
        it.cvClose.setOnClickListener {
            collapse()
        }
    }
    /**
     * Last state reported by the sheet callback; it starts as collapsed, so the first
     * collapsed-to-settling move triggers the refresh.
     */
    private var previousState = BottomSheetBehavior.STATE_COLLAPSED
    private var bottomSheet: BottomSheetBehavior<ProfileBottomSheet>? = null
    /**
     * Pending destination; empty means none.
     */
    private var navDirection = ""
    /**
     * Set to -1 so the first update applies padding for any real player state.
     */
    private var previousPlayerState = -1
    /**
     * Kept so that onDetachedFromWindow removes exactly this callback; each attach registers a new
     * one.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null


    interface OnProfileBottomSheetListener {
        fun onProfileSlideOffsetChanged(slideOffset: Float)
        fun onLoadHistory()
        fun onLoadFavorites()
        fun onLoadDownloads()
        fun onLoadPremium()

        fun isShowLocalFavorites(): Boolean
        fun onShowLocalFavoritesStateChanged(isShow: Boolean)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Done here and not in the constructor because BottomSheetBehavior.from needs
        // CoordinatorLayout layout params, which the view has only once it sits in its parent.
        initBottomSheet()

        msg("onAttachedToWindow")
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        log("onConfigurationChanged")
        // Forces every binding expression to be evaluated again right away, so values for the new
        // configuration are applied.
        binding.invalidateAll()
        binding.executePendingBindings()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        msg("onDetachedFromWindow")

        sheetCallback?.let { bottomSheet?.removeBottomSheetCallback(it) }
        sheetCallback = null

        listener = null
    }

    private fun initBottomSheet() {
        if (context is OnProfileBottomSheetListener) {
            listener = context as OnProfileBottomSheetListener
        }
        bottomSheet = BottomSheetBehavior.from(this).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Refreshes only on the direct collapsed-to-settling step. A drag goes
                    // collapsed, dragging, settling, so it does not meet this condition.
                    if (previousState == BottomSheetBehavior.STATE_COLLAPSED && newState == BottomSheetBehavior.STATE_SETTLING)
                        binding.useCase?.refresh()

                    if (previousState != newState) {
                        previousState = newState
                    }

                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> binding.executePendingBindings()
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            // Resets the scroll so the next expansion starts at the top.
                            binding.scrollView.scrollTo(0, 0)

                            if (navDirection.isNotEmpty()) {
                                when (navDirection) {
                                    NAV_HISTORY -> listener?.onLoadHistory()
                                    NAV_FAVORITES -> listener?.onLoadFavorites()
                                    NAV_DOWNLOADS -> listener?.onLoadDownloads()
                                    NAV_PREMIUM -> listener?.onLoadPremium()
                                }
                                // Cleared so that a later collapse without a button tap does not
                                // navigate again.
                                navDirection = ""
                            }
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    listener?.onProfileSlideOffsetChanged(slideOffset)
                }
            }.also { sheetCallback = it })
        }
    }

    fun expand() {
        binding.profileCard?.setCardBackgroundColorCompat(R.color.background)
        bottomSheet?.expand()
    }

    private fun collapse() {
        bottomSheet?.collapse()
    }

    fun onBackPress(): Boolean {
        // Returns true when it used the back press to collapse the sheet, telling the host not to
        // handle it further.
        if (bottomSheet.isExpanded()) {
            collapse()
            return true
        }
        return false
    }

    fun setElevationToCard(elevation: Float) {
        binding.profileCard.elevation = elevation
    }

    /**
     * Binding expressions need the lifecycle owner to observe LiveData on the use case; updateView
     * depends on this having been called.
     */
    fun setUseCase(useCase: ProfileUseCase, lifecycleOwner: LifecycleOwner) {
        msg("setUseCase: $useCase")

        binding.also {
            it.lifecycleOwner = lifecycleOwner
            it.useCase = useCase
        }
    }

    fun updateBottomMarginOnPlayerStateChange(playerState: Int) {
        if (previousPlayerState != playerState) {
            previousPlayerState = playerState

            // When the player panel is collapsed, reserves bottom padding equal to
            // sliding_panel_collapsed_height; any other player state gives 0.
            val margin = when (playerState) {
                BottomSheetBehavior.STATE_COLLAPSED -> resources.getDimensionPixelSize(R.dimen.sliding_panel_collapsed_height)
                else -> 0
            }

            // Skips the call when the padding already matches.
            if (binding.profileCard.contentPaddingBottom != margin) {
                binding.profileCard.setContentPadding(0, 0, 0, margin)
            }
        }
    }

    /**
     * Picks the Google icon when the use case reports a Google sign-in and the Apple logo
     * otherwise; useCase must already be set.
     */
    fun updateView() {
        binding.ivImage.setImageResource(
            if (binding.useCase!!.isGoogleSingIn()) R.drawable.google_icon else R.drawable.ic_apple_logo
        )
    }
}
