/*
 * Drives the home screen. It binds the layout to MainFragmentViewModel, feeds sections, the hero
 * and the side menu into their adapters, and turns clicks into navigation or playback. A load
 * starts in getData, which resets adapter state, arms a retry timer and asks the view model for
 * data. LiveData observers then push results into homeSectionsAdapter, and the first non-empty
 * list slides the retry panel away. Two main-looper handlers share the adapter: one shows the
 * retry panel when nothing has loaded within DATA_WAIT_TIME_MS, and the other re-applies the hero
 * model one second after its video starts rendering. Playback state is copied into the view model
 * on pause and matched against the player on resume.
 */
package org.dalnovan.meditationmusic.fragments.main

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.mm.common.Loggable
import com.mm.common.domain.HomeSectionDetails
import com.mm.common.domain.enums.HomeSectionType

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.activity.ProfileBottomSheetContainer
import org.dalnovan.meditationmusic.common.GlideApp
import org.dalnovan.meditationmusic.common.GlideRequests
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.VALID_SERIES_START_ID
import org.dalnovan.meditationmusic.common.extensions.SimpleAnimationListener
import org.dalnovan.meditationmusic.common.extensions.fadeIn
import org.dalnovan.meditationmusic.common.extensions.fadeOut
import org.dalnovan.meditationmusic.common.extensions.setBackgroundCompatColor
import org.dalnovan.meditationmusic.common.extensions.setSupportActionBar
import org.dalnovan.meditationmusic.common.isSuccess
import org.dalnovan.meditationmusic.common.toast
import org.dalnovan.meditationmusic.databinding.FragmentMainBinding
import org.dalnovan.meditationmusic.fragments.breathe.data.BreatheDto
import org.dalnovan.meditationmusic.fragments.main.data.DisplayTrack
import org.dalnovan.meditationmusic.fragments.main.data.MenuItemModel
import org.dalnovan.meditationmusic.fragments.main.data.Section
import org.dalnovan.meditationmusic.fragments.main.menu.MenuAdapter
import org.dalnovan.meditationmusic.fragments.membership.PurchaseManager
import org.dalnovan.meditationmusic.model.MediaItem
import org.dalnovan.meditationmusic.model.SeriesDatabaseView
import org.dalnovan.meditationmusic.model.Track
import org.dalnovan.meditationmusic.model.TrackDatabaseView
import org.dalnovan.meditationmusic.player.PlayBackState

/**
 * Hilt fills userData and purchaseManager before onAttach returns, so the click listeners and
 * observers can read them safely.
 */
@AndroidEntryPoint
class MainFragment : PlayerFragment<FragmentMainBinding>(), Loggable {

    /**
     * Scoped to this fragment, so isNightMode and currentPlayingTrack outlive the view and its
     * recreation.
     */
    private val viewModel: MainFragmentViewModel by viewModels()

    /**
     * Lazy because requireContext() fails before attach; it is first used when homeSectionsAdapter
     * is created inside initBinding.
     */
    private val glideRequests: GlideRequests by lazy { GlideApp.with(requireContext()) }

    @Inject
    lateinit var userData: UserData

    @Inject
    lateinit var purchaseManager: PurchaseManager

    /**
     * Set only when the host activity implements the interface, and cleared in onDetach; while it
     * is null, openProfile changes the background but shows no sheet.
     */
    private var profileBottomSheetContainer: ProfileBottomSheetContainer? = null

    /**
     * Chooses ic_sun when the view model reports night mode and moon otherwise;
     * onConfigurationChanged calls it again so the icon follows the active mode.
     */
    private fun checkDayNightImage() {
        binding.ivDayNightMode.setImageResource(
            if (viewModel.isNightMode)
                R.drawable.ic_sun
            else
                R.drawable.moon
        )
    }

    /**
     * A non-numeric id such as "abc" maps to -1 and shows a toast, and so does the literal "-1";
     * "42" opens the track list for series 42.
     */
    private fun expandHeroTrack(seriesId: String) {
        val seriesIdLong = seriesId.toLongOrNull() ?: -1L
        if (seriesIdLong != -1L) {
            loadTrackFragment(seriesIdLong)
        } else {
            toast("WRONG SERIES ID $seriesId")
        }
    }

    /**
     * Order matters: pools are cleared before new sections arrive, and the hero flag is reset so
     * startHeroDataShowDelay can schedule again. The retry timer is also armed before the request
     * goes out.
     */
    private fun getData() {
        homeSectionsAdapter.clearViewPools()
        isHeroDataInitiallyPresented = false
        startAwaitData()
        viewModel.getData()
    }

    /**
     * Only acts when the panel is VISIBLE, so later section emissions don't replay the animation.
     * Because fillAfter is false the view would snap back when the animation ends, so the end
     * listener hides it.
     */
    private fun hideRetryContainer() {
        val container = binding.llRetryContainer
        if (container.visibility == View.VISIBLE) {
            val anim = TranslateAnimation(
                0f,
                0f,
                0f,
                container.height.toFloat()
            )
            anim.duration = 800
            anim.fillAfter = false
            container.startAnimation(anim)
            anim.setAnimationListener(object : SimpleAnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    super.onAnimationEnd(animation)
                    container.visibility = View.INVISIBLE
                }
            })
        }
    }

    /**
     * Setting lifecycleOwner lets LiveData expressions in the layout update; the adapters must be
     * attached here before observeViewModel starts delivering lists.
     */
    private fun initBinding() {
        binding.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel

            checkDayNightImage()
            val toolbar: Toolbar = it.toolbar
            setSupportActionBar(toolbar)

            it.ivMenu.setOnClickListener {
                toggleMenu()
            }

            it.ivDayNightMode.setOnClickListener {
                // Goes through the binding's copy of the view model, which is the same instance
                // assigned a few lines above.
                this.binding.viewModel?.toggleDayNightMode()
            }

            //Swipe Refresh
            it.swipeRefreshMainScreen.setColorSchemeResources(R.color.colorPrimary)
            // Both distances are in pixels, so the pull needed to refresh differs by screen
            // density.
            it.swipeRefreshMainScreen.setDistanceToTriggerSync(300)
            it.swipeRefreshMainScreen.setSlingshotDistance(300)
            // The spinner is dismissed at once rather than when data arrives; only the retry timer
            // armed in getData reports a failed load.
            it.swipeRefreshMainScreen.setOnRefreshListener {
                getData()
                binding.swipeRefreshMainScreen.isRefreshing = false
            }

            //Categories RecyclerView
            val rvCategories = it.rvCategoryList
            // The cast assumes the default item animator. Turning off change animations stops
            // setPlaybackState and refreshSection rebinds from cross-fading whole rows.
            rvCategories.isNestedScrollingEnabled = false
            rvCategories.setHasFixedSize(true)
            rvCategories.adapter = homeSectionsAdapter
            (rvCategories.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            rvCategories.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The list can't scroll further down and has settled, so at most one next-page
                    // request is made per finished scroll instead of one per scroll event.
                    if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        binding.viewModel?.loadNextSectionsPage()
                    }
                }
            })

            it.ivLibrary.setOnClickListener {
                loadLibraryFragment(getString(R.string.library))
            }

            it.btnRetryLoading.setOnClickListener {
                getData()
            }

            it.btnDownloads.setOnClickListener {
                loadDownloadsFragment()
            }

            it.rvMenu.adapter = menuAdapter

            it.menuBlur.setOnClickListener {
                toggleMenu()
            }

            // Anonymous users are sent to login instead of the profile sheet.
            it.ivProfile.setOnClickListener {
                if (userData.isAnonymous.not()) {
                    openProfile()
                } else {
                    loadLogin()
                }
            }
        }
    }

    private fun loadBreatheFragment(breatheDto: BreatheDto) {
        findNavController().navigate(
            MainFragmentDirections.actionMainFragmentToBreatheFragment(
                breatheDto
            )
        )
    }

    private fun loadBreatheListFragment(breathes: List<BreatheDto>) {
        findNavController().navigate(
            MainFragmentDirections.actionMainFragmentToBreatheListFragment(
                breathes.toTypedArray()
            )
        )
    }

    private fun loadDownloadsFragment() {
        findNavController().navigate(
            MainFragmentDirections.actionMainFragmentToDownloadsFragment()
        )
    }

    /**
     * Opens the library with only a header title and null section details.
     */
    private fun loadLibraryFragment(headerName: String) {
        findNavController().navigate(
            MainFragmentDirections.actionMainFragmentToLibraryFragment(headerName, null)
        )
    }

    /**
     * Uses the section's category name as the header and passes the full details along.
     */
    private fun loadLibraryFragment(details: HomeSectionDetails) {
        msg(
            "loadLibraryFragment: ${details.categoryName}: ${details.extraItems.size}" +
                    ", ${details.categoryId}" +
                    ", ${details.type}"
        )
        findNavController().navigate(
            MainFragmentDirections.actionMainFragmentToLibraryFragment(
                details.categoryName,
                details
            )
        )
    }

    /**
     * The background is made transparent before the login screen opens; onResume restores the
     * regular background when this screen returns.
     */
    private fun loadLogin() {
        mainActivity?.setMainBackgroundTransparent()
        findNavController().navigate(MainFragmentDirections.actionMainFragmentToLoginFragment(true))
    }

    /**
     * The value goes under the "seriesID" key, and every caller in this class passes a series id.
     */
    private fun loadTrackFragment(trackId: Long) {
        mainActivity?.navigate(
            R.id.trackListFragment,
            bundleOf("seriesID" to trackId)
        )
    }

    /**
     * Adds the explicit "track_ids" array; onViewAllListener uses this for view-all ids below
     * VALID_SERIES_START_ID.
     */
    private fun loadTrackFragment(seriesId: Long, trackIds: List<Long>) {
        msg("loadTrackFragment: seriesId $seriesId")
        mainActivity?.navigate(
            R.id.trackListFragment,
            bundleOf(
                "seriesID" to seriesId,
                "track_ids" to trackIds.toLongArray()
            )
        )
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they detach with the view and are added again
     * on each onViewCreated without duplicates.
     */
    private fun observeViewModel() {
        // The emitted value is ignored here; showHeroUi reads the LiveData's current value itself.
        viewModel.heroObservableV2.observe(viewLifecycleOwner) {
            showHeroUi()
        }

        viewModel.menuItemsObservable.observe(viewLifecycleOwner) {
            // Only successful results reach the menu, and success with null data empties it.
            if (isSuccess(it))
                menuAdapter.refresh(it.data ?: emptyList())
        }

        viewModel.homeSectionsObservable.observe(viewLifecycleOwner) {
            // Empty lists are dropped, so an empty result leaves the retry timer running and the
            // panel can still appear.
            if (it.isNotEmpty()) {
                // When the view model's subscription flag differs from the adapter's, the pools
                // are cleared so holders bound under the old state aren't recycled.
                if (homeSectionsAdapter.isSubscribed() != viewModel.isSubscribed) {
                    homeSectionsAdapter.setSubscribed(viewModel.isSubscribed)
                    homeSectionsAdapter.clearViewPools()
                }
                homeSectionsAdapter.setSubscribed(userData.isSubscribed)
                homeSectionsAdapter.submitList(it)
                hideRetryContainer()
            }
        }

        // Each paging result updates a single section in place instead of resubmitting the whole
        // list.
        viewModel.pagingDataObservable.observe(viewLifecycleOwner) {
            homeSectionsAdapter.refreshSection(it)
        }
    }

    private fun openProfile() {
        mainActivity?.setMainBackgroundBlack()
        profileBottomSheetContainer?.showProfile()
    }

    /**
     * If the view model has no saved track, nothing happens. If the saved track's id matches the
     * player's current track, for example both 7, it takes the player's state; otherwise it is
     * reset to None. Either way the adapter is then updated.
     */
    private fun restoreStateOfPlayingTrack() {
        val serviceTrack = songPlayer?.currentPlayingTrack
        val viewModelTrack = viewModel.currentPlayingTrack

        viewModelTrack?.run {
            if (serviceTrack != null && this.id == serviceTrack.id) {
                playBackState = serviceTrack.playBackState
            } else {
                playBackState = PlayBackState.None
            }
            onTrackPlayStateChanged(this)
        }
    }

    /**
     * Leaves the previously saved track untouched when the player or its current track is null.
     */
    private fun saveStateOfPlayingTrack() {
        val serviceTrack = songPlayer?.currentPlayingTrack ?: return
        viewModel.currentPlayingTrack = serviceTrack
    }

    /**
     * Fires DATA_WAIT_TIME_MS (8500 ms) after startAwaitData and shows the retry panel only if the
     * adapter is still empty.
     */
    private val awaitDataHandler = Handler(Looper.getMainLooper())
    private val awaitDataRunnable = Runnable {
        if (homeSectionsAdapter.itemCount == 0) {
            showRetryContainer()
        }
    }

    /**
     * Gives the hero a second attempt at binding once its video has begun rendering.
     */
    private val heroDataShowHandler = Handler(Looper.getMainLooper())
    private val heroDataShowRunnable = Runnable {
        msg("heroObservable: inside runnable")
        showHeroUi()
    }

    /**
     * With no hero value it does nothing and leaves the flag false, so a later render start can
     * schedule another attempt.
     */
    private fun showHeroUi() {
        viewModel.heroObservableV2.value?.let {
            msg("heroObservable: $it")
            isHeroDataInitiallyPresented = true

            homeSectionsAdapter.setHeroModel(it)
        }
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMainBinding {
        return FragmentMainBinding.inflate(layoutInflater, container, false)
    }

    /**
     * The view is made visible first, then slides up from one panel height below to its place over
     * 400 ms; fillAfter keeps it at the final position.
     */
    private fun showRetryContainer() {
        val container = binding.llRetryContainer
        container.visibility = View.VISIBLE
        val anim = TranslateAnimation(
            0f,
            0f,
            binding.llRetryContainer.height.toFloat(),
            0f
        )
        anim.duration = SLIDE_ANIM_DURATION
        anim.fillAfter = true
        binding.llRetryContainer.startAnimation(anim)
    }

    /**
     * Only arms the timer while nothing is shown. The panel is hidden and any pending callback
     * removed first, so at most one timer is pending.
     */
    private fun startAwaitData() {
        if (homeSectionsAdapter.itemCount == 0) {
            val container = binding.llRetryContainer
            container.visibility = View.GONE
            awaitDataHandler.removeCallbacks(awaitDataRunnable)
            awaitDataHandler.postDelayed(awaitDataRunnable, DATA_WAIT_TIME_MS)
        }
    }

    /**
     * Once the hero has been presented, nothing is scheduled; otherwise any pending post is
     * replaced by a fresh one-second delay.
     */
    private fun startHeroDataShowDelay() {
        if (!isHeroDataInitiallyPresented) {
            stopHeroDataShowDelay()
            msg("heroObservable: startHeroDataShowDelay")
            heroDataShowHandler.postDelayed(heroDataShowRunnable, 1000)
        }
    }

    private fun stopAwaitData() {
        awaitDataHandler.removeCallbacks(awaitDataRunnable)
    }

    private fun stopHeroDataShowDelay() {
        heroDataShowHandler.removeCallbacks(heroDataShowRunnable)
    }

    /**
     * Chooses the fade direction from the container's current visibility, so two quick taps can
     * start opposite fades on the same view.
     */
    private fun toggleMenu() {
        if (binding.menuContainer.visibility == View.VISIBLE) {
            binding.menuContainer.fadeOut(300) {
                lockMenuShowClick = false
            }
        } else {
            binding.menuContainer.fadeIn(300) {
                lockMenuShowClick = false
            }
        }
    }

    /**
     * Captures the host as the profile sheet container when it supports that interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ProfileBottomSheetContainer) {
            profileBottomSheetContainer = context
        }
    }

    /**
     * Views keep colours that were already resolved, so after a mode switch the backgrounds are
     * set again and every adapter row is rebound to pick up the new theme.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (shouldReloadUi()) {
            binding.menuBlur.setBackgroundCompatColor(R.color.menuBlur)
            binding.appBar.setBackgroundCompatColor(R.color.background)
            binding.coordinatorMain.setBackgroundCompatColor(R.color.background)
            homeSectionsAdapter.notifyItemRangeChanged(0, homeSectionsAdapter.itemCount)
            checkDayNightImage()
        }
    }

    /**
     * Removes the pending hero callback before teardown so it can't touch a destroyed fragment;
     * the retry callback is already removed in onPause.
     */
    override fun onDestroy() {
        stopHeroDataShowDelay()
        super.onDestroy()
        Glide.with(this).onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        profileBottomSheetContainer = null
    }

    override fun onDownloadProgressChanged(trackId: Long, percentage: Int) {

    }

    override fun onPause() {
        super.onPause()
        // The retry timer is cancelled here and restarted in onResume.
        stopAwaitData()
        // Must run while the player still reports its track, so that onResume can compare against
        // it.
        saveStateOfPlayingTrack()
    }

    override fun onResume() {
        super.onResume()
        // Delayed by 300 ms so the regular background returns only after the incoming transition,
        // undoing the transparent or black background set by loadLogin and openProfile.
        Handler(Looper.getMainLooper()).postDelayed({
            mainActivity?.setMainBackgroundRegular()
        }, 300)
        // Flushes pending binding updates at once instead of waiting for the next frame.
        binding.executePendingBindings()
        viewModel.onUiResumed()
        restoreStateOfPlayingTrack()
        // Re-arms the timer that onPause cancelled, unless the retry panel is already on screen.
        if (binding.llRetryContainer.visibility != View.VISIBLE) startAwaitData()
    }

    /**
     * Forwards every playback change to the adapter, which marks the matching row.
     */
    override fun onTrackPlayStateChanged(mediaItem: MediaItem) {
        homeSectionsAdapter.setPlaybackState(mediaItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
        observeViewModel()
        // The adapter lives with the fragment instance rather than the view, so on return from the
        // back stack its items are still there and no reload is made.
        if (homeSectionsAdapter.itemCount == 0) {
            getData()
        }
    }

    /**
     * Lazy because it refers to listener fields declared further down; those are already set by
     * the time the first access happens in initBinding.
     */
    private val homeSectionsAdapter: HomeSectionsAdapter by lazy {
        HomeSectionsAdapter(
            glideRequests = glideRequests,
            onViewAllListener = onViewAllListener,
            onSerieModelClickedListener = onSerieModelClickedListener,
            onHomeTrackClickedListener = onHomeTrackClickedListener,
            loadNextInnerPage = {
                viewModel.loadNextInnerPage(it)
            },
            onSectionGainedFocus = {
                viewModel.onSectionGainedFocus(it)
            },
            navigateToSubscription = {
                mainActivity?.navigate(R.id.premiumMembershipFragment)
            },
            onHeroListener = onHeroListener
        )
    }

    /**
     * The GOOGLE and APPLE entries open the profile sheet; every other item navigates with its own
     * directions.
     */
    private val menuItemClickedListener = object : OnItemClickedListener<MenuItemModel> {
        override fun onItemClicked(item: MenuItemModel, viewHolder: RecyclerView.ViewHolder) {
            if (item == MenuItemModel.GOOGLE || item == MenuItemModel.APPLE) {
                openProfile()
            } else {
                findNavController().navigate(item.navDirections)
            }
        }
    }

    /**
     * Built eagerly at construction, so menuItemClickedListener must stay declared above it or the
     * adapter would receive null.
     */
    private val menuAdapter = MenuAdapter(menuItemClickedListener)

    /**
     * Track sections whose viewAllSeriesId is below VALID_SERIES_START_ID open with their
     * extraItems as explicit track ids; higher ids open the series directly. Other section types
     * besides Series and Category are ignored.
     */
    private val onViewAllListener = object : OnItemClickedListener<HomeSectionDetails> {
        override fun onItemClicked(
            item: HomeSectionDetails,
            viewHolder: RecyclerView.ViewHolder
        ) {
            if (item.type == HomeSectionType.Tracks) {
                if (item.viewAllSeriesId < VALID_SERIES_START_ID) {
                    loadTrackFragment(item.viewAllSeriesId, item.extraItems)
                } else {
                    loadTrackFragment(item.viewAllSeriesId)
                }

            } else if (item.type == HomeSectionType.Series
                || item.type == HomeSectionType.Category
            ) {
                loadLibraryFragment(item)
            }
        }
    }

    /**
     * Subscribers, or anyone opening a non-premium series, get the track list; others are sent to
     * the membership screen.
     */
    private val onSerieModelClickedListener = object : OnItemClickedListener<SeriesDatabaseView> {
        override fun onItemClicked(item: SeriesDatabaseView, viewHolder: RecyclerView.ViewHolder) {
            if (viewModel.isSubscribed || item.isPremium.not()) {
                loadTrackFragment(item.id)
            } else {
                mainActivity?.navigate(R.id.premiumMembershipFragment)
            }
        }
    }

    /**
     * Set only inside showHeroUi and reset in getData; while true, startHeroDataShowDelay
     * schedules nothing.
     */
    private var isHeroDataInitiallyPresented = false

    private var lockMenuShowClick = false

    /**
     * Maps the database view into a DisplayTrack for the player. categoryName becomes seriesName
     * and versionString becomes addedAt.
     */
    private val onHomeTrackClickedListener = object : OnHomeTrackClickedListener {
        override fun onHomeTrackClicked(section: Section.Tracks, track: TrackDatabaseView) {
            playTrack(
                DisplayTrack(
                    id = track.id,
                    title = track.name,
                    seriesId = track.seriesId,
                    isPremium = track.isPremium,
                    isLiked = track.isFavorite,
                    description = track.description,
                    thumbnailUrl = track.photo,
                    streamPath = track.url,
                    seriesName = track.categoryName,
                    addedAt = track.versionString,
                    trackCategoryColor = track.trackCategoryColor
                )
            )
        }

        override fun onOpenSeriesDetails(section: Section.Tracks, track: TrackDatabaseView) {
            loadTrackFragment(track.seriesId)
        }
    }

    private val onHeroListener = object : HeroViewHolder.OnHeroListener {
        override fun onHeaderVideoRenderingStarted() {
            startHeroDataShowDelay()
        }

        override fun onExpandHeroTrack(seriesId: String) {
            expandHeroTrack(seriesId)
        }

        override fun onPlayHeroTrack(track: Track) {
            // Stored before playback starts so restoreStateOfPlayingTrack can match this track
            // after a pause.
            viewModel.currentPlayingTrack = track
            playTrack(track)
        }

        override fun onOpenLibrary(@StringRes headerRes: Int) {
            loadLibraryFragment(getString(headerRes))
        }
    }

    companion object {
        /**
         * How long an empty home list waits before the retry panel appears.
         */
        private const val DATA_WAIT_TIME_MS = 8500L
        private const val SLIDE_ANIM_DURATION = 400L
    }
}
