/*
 * Runs the home screen: a list of home sections fed by the view model, a fading menu overlay, and
 * click handlers that route to the other screens. getData clears the adapter's view pools, starts
 * an empty-list timer and asks the view model to load. Observers then push hero, menu, section,
 * breathe and paging data into the two adapters. The breathe section is kept apart and merged into
 * every section list by withBreathe. If the list is still empty when the timer fires, a retry
 * container slides in; the next non-empty list slides it away.
 */
package org.dalnovan.meditationmusic.ui.fragments.main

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
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.mm.common.Loggable
import com.mm.common.domain.HomeSectionDetails
import com.mm.common.domain.enums.HomeSectionType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.GlideApp
import org.dalnovan.meditationmusic.common.GlideRequests
import org.dalnovan.meditationmusic.common.VALID_SERIES_START_ID
import org.dalnovan.meditationmusic.common.isSuccess
import org.dalnovan.meditationmusic.common.toast
import org.dalnovan.meditationmusic.common.extensions.SimpleAnimationListener
import org.dalnovan.meditationmusic.common.extensions.fadeIn
import org.dalnovan.meditationmusic.common.extensions.fadeOut
import org.dalnovan.meditationmusic.common.extensions.setBackgroundCompatColor
import org.dalnovan.meditationmusic.core.hero.domain.entity.HeroEntity
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity
import org.dalnovan.meditationmusic.databinding.FragmentMainBinding
import org.dalnovan.meditationmusic.model.SeriesDatabaseView
import org.dalnovan.meditationmusic.ui.activity.MainActivity
import org.dalnovan.meditationmusic.ui.activity.ProfileBottomSheetContainer
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDto
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheSection
import org.dalnovan.meditationmusic.ui.fragments.main.data.MenuItemModel
import org.dalnovan.meditationmusic.ui.fragments.main.data.Section
import org.dalnovan.meditationmusic.ui.fragments.main.menu.MenuAdapter
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment<FragmentMainBinding>(), Loggable {

    /**
     * Set in onAttach only when the host implements ProfileBottomSheetContainer, and cleared in
     * onDetach. While it is null, openProfile does nothing.
     */
    private var profileBottomSheetContainer: ProfileBottomSheetContainer? = null

    /**
     * Lazy because requireContext needs an attached fragment. It is first read when
     * homeSectionsAdapter is built, which happens inside onViewCreated.
     */
    private val glideRequests by lazy { GlideApp.with(requireContext()) }

    @Inject
    lateinit var purchaseManager: PurchaseManager

    companion object {
        private const val SLIDE_ANIM_DURATION = 400L
        /**
         * How long an empty section list may last, 8.5 seconds, before awaitDataRunnable shows the
         * retry container.
         */
        private const val DATA_WAIT_TIME_MS = 8500L
    }

    internal val viewModel: MainFragmentViewModel by viewModels()

    /**
     * GOOGLE and APPLE items open the profile sheet. SIGN_IN makes the activity background
     * transparent before anything else, even when it then shows the mandatory sign-in dialog for
     * an anonymous, unsubscribed user. EXPLORE_AND_SEARCH navigates only through
     * ifSubscribedElseSignIn. Every other case navigates straight to item.navDirections.
     */
    private val menuAdapter: MenuAdapter = MenuAdapter { item ->
        if (item == MenuItemModel.GOOGLE || item == MenuItemModel.APPLE) {
            openProfile()

        } else {
            if (item == MenuItemModel.SIGN_IN) {
                mainActivity?.setMainBackgroundTransparent()
            }

            if (item == MenuItemModel.EXPLORE_AND_SEARCH) {
                ifSubscribedElseSignIn {
                    findNavController().navigate(item.navDirections)
                }
            } else if (item == MenuItemModel.SIGN_IN && userData.isAnonymous &&
                !userData.isSubscribed
            ) {
                mainActivity?.showMandatorySignInDialog()
            } else {
                findNavController().navigate(item.navDirections)
            }
        }
    }

    private var lockMenuShowClick = false

    /**
     * For a Tracks section, a viewAllSeriesId below VALID_SERIES_START_ID also passes extraItems
     * as explicit track ids; a series id at or above it is sent alone. Series and Category
     * sections open the library, and any other section type is ignored.
     */
    private val onViewAllListener = object : OnItemClickedListener<HomeSectionDetails> {
        override fun onItemClicked(item: HomeSectionDetails, viewHolder: RecyclerView.ViewHolder) {
            if (item.type == HomeSectionType.Tracks) {
                if (item.viewAllSeriesId < VALID_SERIES_START_ID) {
                    loadTrackFragment(item.viewAllSeriesId, item.extraItems)
                } else {
                    loadTrackFragment(item.viewAllSeriesId)
                }
            } else if (item.type == HomeSectionType.Series || item.type == HomeSectionType.Category) {
                loadLibraryFragment(item)
            }
        }
    }

    /**
     * Runs inside ifSubscribedElseSignIn. A series opens its track list when the view model
     * reports a subscription or the series is not premium; otherwise the premium membership screen
     * opens.
     */
    private val onSerieModelClickedListener = object : OnItemClickedListener<SeriesDatabaseView> {
        override
        fun onItemClicked(item: SeriesDatabaseView, viewHolder: RecyclerView.ViewHolder) {
            mainActivity?.ifSubscribedElseSignIn {
                if (viewModel.isSubscribed || !item.isPremium) {
                    loadTrackFragment(item.id)
                } else {
                    mainActivity?.navigate(R.id.premiumMembershipFragment)
                }
            }
        }
    }

    /**
     * Ids of zero or below never navigate; they show a toast with the bad id instead.
     */
    private fun expandHeroTrack(seriesId: Long) {
        if (seriesId > 0) {
            loadTrackFragment(seriesId)
        } else {
            toast("WRONG SERIES ID $seriesId")
        }
    }

    /**
     * Tapping a track plays it, while the details action opens the track list of the track's own
     * series.
     */
    private val onHomeTrackClickedListener = object : OnHomeTrackClickedListener {
        override fun onHomeTrackClicked(section: Section.Tracks, track: TrackEntity) {
            playTrack(track)
        }

        override fun onOpenSeriesDetails(section: Section.Tracks, track: TrackEntity) {
            loadTrackFragment(track.seriesId)
        }
    }

    /**
     * Only BreatheSection items lead anywhere; other section types of this kind are ignored.
     */
    private val onBreatheViewAllListener =
        object : OnItemClickedListener<org.dalnovan.meditationmusic.ui.fragments.main.data.HomeSectionType> {
            override fun onItemClicked(
                item: org.dalnovan.meditationmusic.ui.fragments.main.data.HomeSectionType,
                holder: RecyclerView.ViewHolder
            ) {
                if (item is BreatheSection) {
                    loadBreatheListFragment(item.items)
                }
            }
        }

    private val onBreatheModelClickedListener = object : OnItemClickedListener<BreatheDto> {
        override fun onItemClicked(item: BreatheDto, holder: RecyclerView.ViewHolder) {
            loadBreatheFragment(item)
        }
    }

    /**
     * The last breathe section loaded, kept for every list of home sections that follows.
     */
    private var breatheSection: Section.BreatheSection? = null

    /**
     * Section ids order the fixed rows: the breathe section (3) follows the hero (1) and the
     * subscription row (2), which refreshSection expects at positions 0 and 1, and comes before the
     * content sections.
     */
    private fun List<Section>.withBreathe(): List<Section> {
        // Without a loaded breathe section, the list is returned as it is.
        val breathe = breatheSection ?: return this
        // Any breathe section already in the list is dropped first, so resubmitting the adapter's
        // current list never duplicates it.
        return filter { it !is Section.BreatheSection }.toMutableList().apply {
            // The insert index is the number of Hero and Subscription entries. For [Hero,
            // Subscription, A, B] the count is 2, which gives [Hero, Subscription, Breathe, A, B].
            // With neither present, the breathe section goes first.
            add(count { it == Section.Hero || it == Section.Subscription }, breathe)
        }
    }

    private val onHeroListener = object : HeroViewHolder.OnHeroListener {
        override fun onPlayHeroTrack(track: HeroEntity) {
            playTrack(track.track)
        }

        override fun onExpandHeroTrack(seriesId: Long) {
            expandHeroTrack(seriesId)
        }

        override fun onOpenLibrary(title: Int) {
            loadLibraryFragment(getString(title))
        }
    }

    /**
     * The three lambdas are matched by position: load the next page inside a section, report that
     * a section gained focus, and open premium membership. Swapping them would wire the wrong
     * callbacks.
     */
    internal val homeSectionsAdapter: HomeSectionsAdapter by lazy {
        HomeSectionsAdapter(glideRequests, onViewAllListener, onSerieModelClickedListener, onHomeTrackClickedListener,
            {
                viewModel.loadNextInnerPage(it)
            },
            {
                viewModel.onSectionGainedFocus(it)
            },
            {
                mainActivity?.navigate(R.id.premiumMembershipFragment)
            },
            onHeroListener,
            onBreatheViewAllListener,
            onBreatheModelClickedListener)
    }

    private fun loadBreatheFragment(item: BreatheDto) {
        val action = MainFragmentDirections.actionMainFragmentToBreatheFragment(item)
        findNavController().navigate(action)
    }

    private fun loadBreatheListFragment(items: List<BreatheDto>) {
        val action = MainFragmentDirections.actionMainFragmentToBreatheListFragment(items.toTypedArray())
        findNavController().navigate(action)
    }

    private fun loadDownloadsFragment() {
        val action = MainFragmentDirections.actionMainFragmentToDownloadsFragment()
        findNavController().navigate(action)
    }

    private fun loadLibraryFragment(details: HomeSectionDetails) {
        mainActivity?.ifSubscribedElseSignIn {
            msg("loadLibraryFragment: ${details.categoryName}: ${details.extraItems.size}, ${details.categoryId}, ${details.type}")
            val action = MainFragmentDirections.actionMainFragmentToLibraryFragment(details.categoryName, details)
            findNavController().navigate(action)
        }
    }

    private fun loadLibraryFragment(headerName: String) {
        mainActivity?.ifSubscribedElseSignIn {
            val action = MainFragmentDirections.actionMainFragmentToLibraryFragment(headerName, null)
            findNavController().navigate(action)
        }
    }

    private fun loadLogin() {
        mainActivity?.setMainBackgroundTransparent()
        findNavController().navigate(MainFragmentDirections.actionMainFragmentToLoginFragment(true))
    }

    internal fun loadTrackFragment(seriesId: Long) {
        mainActivity?.navigate(R.id.trackListFragment, bundleOf(
                "seriesID" to seriesId
        ))
    }

    private fun loadTrackFragment(seriesId: Long, trackIds: List<Long>) {
        msg("loadTrackFragment: seriesId $seriesId")
        mainActivity?.navigate(R.id.trackListFragment, bundleOf(
                "seriesID" to seriesId,
                "track_ids" to trackIds.toLongArray()
        ))
    }

    /**
     * Must run before observeViewModel and getData, because the refresh and retry handlers and the
     * list adapter are attached here.
     */
    private fun initBinding() {
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@MainFragment.viewModel
            checkDayNightImage()
            ivMenu.setOnClickListener { toggleMenu() }
            ivDayNightMode.setOnClickListener {
                binding.viewModel?.toggleDayNightMode()
            }

            swipeRefreshMainScreen.setColorSchemeResources(R.color.colorPrimary)
            swipeRefreshMainScreen.setDistanceToTriggerSync(300)
            swipeRefreshMainScreen.setSlingshotDistance(300)

            // The spinner is turned off right away rather than when loading ends. A slow reload is
            // instead covered by the retry timer that getData starts.
            swipeRefreshMainScreen.setOnRefreshListener {
                getData()
                swipeRefreshMainScreen.isRefreshing = false
            }

            rvCategoryList.apply {
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
                adapter = homeSectionsAdapter
                ((itemAnimator) as SimpleItemAnimator).supportsChangeAnimations = false

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // canScrollVertically(1) is false only at the bottom edge. Requiring the
                        // idle state too asks for the next page once per settled scroll, not on
                        // every scroll event.
                        if (!recyclerView.canScrollVertically(1) &&
                                newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // bottom of the list!
                            viewModel?.loadNextSectionsPage()
                        }
                    }
                })
            }
            ivLibrary.setOnClickListener { loadLibraryFragment(getString(R.string.library)) }
            btnRetryLoading.setOnClickListener { getData() }
            btnDownloads.setOnClickListener { loadDownloadsFragment() }
            rvMenu.adapter = menuAdapter
            menuBlur.setOnClickListener {
                toggleMenu()
            }
            // Signed-in users open the profile, and anonymous unsubscribed users get the mandatory
            // sign-in dialog. The remaining case, anonymous but subscribed, falls through to the
            // login screen.
            ivProfile.setOnClickListener {
                if (!userData.isAnonymous) {
                    openProfile()
                } else if (!userData.isSubscribed && userData.isAnonymous) {
                    mainActivity?.showMandatorySignInDialog()
                } else {
                    loadLogin()
                }
            }
        }
    }

    private fun openProfile() {
        profileBottomSheetContainer?.showProfile()
    }

    /**
     * Chooses fade-out or fade-in from the container's current visibility, so the menu button and
     * the blur behind the menu both act as a toggle.
     */
    private fun toggleMenu() {
        binding.apply {
            val container = menuContainer

            if (container.isVisible) {
                binding.menuContainer.fadeOut(300L) {
                    lockMenuShowClick = false
                }
            } else {
                binding.menuContainer.fadeIn(300L) {
                    lockMenuShowClick = false
                }

            }
        }
    }

    /**
     * Shows the sun icon while night mode is on and the moon icon otherwise. It is called again
     * after a configuration change.
     */
    private fun checkDayNightImage() {
        binding.ivDayNightMode.setImageResource(
            if (viewModel.isNightMode)
                R.drawable.ic_sun
            else R.drawable.moon)
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so each one stops with the view and is
     * registered again on the next onViewCreated.
     */
    private fun observeViewModel() {
        viewModel.apply {
            heroObservable.observe(viewLifecycleOwner) {
                viewModel.log("[HROO]: $it")
                homeSectionsAdapter.heroModel = it
            }
            menuItemsObservable.observe(viewLifecycleOwner) { result ->
                if (result.isSuccess()) {
                    menuAdapter.refresh(result.data.orEmpty())
                }
            }
            homeSectionsObservable.observe(viewLifecycleOwner) { uiData ->
                viewModel.log("homeSectionsObservable: ${uiData.size}")
                // Empty lists are skipped, so the retry timer can still show the retry container.
                if (uiData.isNotEmpty()) {
                    // When the adapter's subscription flag differs from the view model's, the view
                    // pools are cleared, so recycled rows bound under the old state are not
                    // reused.
                    if (homeSectionsAdapter.isSubscribed != viewModel.isSubscribed) {
                        homeSectionsAdapter.isSubscribed = viewModel.isSubscribed
                        homeSectionsAdapter.clearViewPools()
                    }
                    homeSectionsAdapter.isSubscribed = userData.isSubscribed
                    // The breathe section is merged in before submitting, and the retry container
                    // is hidden once real data is shown.
                    homeSectionsAdapter.submitList(uiData.withBreathe())
                    hideRetryContainer()
                }
            }
            breatheObservable.observe(viewLifecycleOwner) { result ->
                // Shown only with exercises, and only beside the home sections once they are
                // listed.
                if (result.isSuccess() && !result.data.isNullOrEmpty()) {
                    // Stored so that every later home section list gets it through withBreathe.
                    breatheSection = Section.BreatheSection(result.data)
                    // If sections are already listed, the current list is resubmitted with the
                    // breathe section inserted or replaced. Otherwise it waits for the next home
                    // sections emission.
                    if (homeSectionsAdapter.itemCount > 0) {
                        homeSectionsAdapter.submitList(homeSectionsAdapter.currentList.withBreathe())
                    }
                }
            }
            pagingDataObservable.observe(viewLifecycleOwner) {
                // Paging results update a single section in place rather than resubmitting the
                // whole list.
                homeSectionsAdapter.refreshSection(it)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMainBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
        observeViewModel()

        // The adapter lives as long as the fragment, not its view. Returning from the back stack
        // therefore keeps the loaded list and skips a reload.
        if (homeSectionsAdapter.itemCount == 0) {
            getData()
        }

        // Registered on the activity's fragment manager with this fragment as lifecycle owner.
        // Each "auth-result" reloads the menu items and rebinds every binding expression.
        activity?.supportFragmentManager?.setFragmentResultListener("auth-result", this) { requestKey, result ->
            viewModel.getMenuItems()
            binding.invalidateAll()
        }
    }

    override fun onResume() {
        super.onResume()
        // After a 300 ms delay, the regular activity background is restored, after the sign-in and
        // login paths set it transparent.
        Handler(Looper.getMainLooper()).postDelayed({ mainActivity?.setMainBackgroundRegular() }, 300)
        binding.executePendingBindings()
        viewModel.onUiResumed()
        // Restarts the retry timer cancelled in onPause while the list is still empty.
        if (!binding.llRetryContainer.isVisible) {
            startAwaitData()
        }
    }

    /**
     * The pending retry callback is removed, so the container cannot appear while the screen is
     * paused.
     */
    override fun onPause() {
        super.onPause()
        stopAwaitData()
    }

    /**
     * The runnable checks the item count again when it fires, so data that arrived during the wait
     * stops the retry container from appearing.
     */
    private val awaitDataHandler = Handler(Looper.getMainLooper())
    private val awaitDataRunnable = Runnable {
        if (homeSectionsAdapter.itemCount == 0) {
            showRetryContainer()
        }
    }

    /**
     * Does nothing once items exist. Otherwise it hides the retry container at once, without
     * animation, and drops any pending callback, so only one timer is pending and it always
     * restarts from the full 8.5 seconds.
     */
    private fun startAwaitData() {
        if (homeSectionsAdapter.itemCount == 0) {
            binding.llRetryContainer.isVisible = false
            awaitDataHandler.removeCallbacks(awaitDataRunnable)
            awaitDataHandler.postDelayed(awaitDataRunnable, DATA_WAIT_TIME_MS)
        }
    }

    private fun stopAwaitData() {
        awaitDataHandler.removeCallbacks(awaitDataRunnable)
    }


    /**
     * Slides the container down by its own height over 800 ms, then makes it INVISIBLE, which
     * keeps its layout space. Because isVisible is then false, the calls made on each later
     * section list do nothing.
     */
    internal fun hideRetryContainer() {
        val retryContainer = binding.llRetryContainer

        if (retryContainer.isVisible) {
            val anim = TranslateAnimation(0f, 0f, 0f, retryContainer.height.toFloat()).apply {
                duration = 800
                fillAfter = false
            }

            retryContainer.startAnimation(anim)
            anim.setAnimationListener(object : SimpleAnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    super.onAnimationEnd(animation)
                    retryContainer.visibility = View.INVISIBLE
                }
            })
        }
    }

    /**
     * The view is made VISIBLE before the animation starts, so the slide up from its own height to
     * zero over 400 ms can be seen. fillAfter keeps it at the end position.
     */
    private fun showRetryContainer() {
        binding.apply {
            llRetryContainer.visibility = View.VISIBLE
            val anim = TranslateAnimation(0f, 0f, binding.llRetryContainer.height.toFloat(), 0f).apply {
                duration = SLIDE_ANIM_DURATION
                fillAfter = true
            }
            binding.llRetryContainer.startAnimation(anim)
        }
    }

    /**
     * Shared by the first load, swipe-to-refresh and the retry button. Clearing the pools first
     * drops recycled rows before new data is bound.
     */
    private fun getData() {
        homeSectionsAdapter.clearViewPools()
        startAwaitData()
        viewModel.getData()
    }

    /**
     * Holds the context only when it implements ProfileBottomSheetContainer; any other host leaves
     * profile opening disabled.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ProfileBottomSheetContainer) {
            profileBottomSheetContainer = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        profileBottomSheetContainer = null
    }

    /**
     * When shouldReloadUi agrees, the backgrounds set in code are applied again from their color
     * resources. Every section row is then rebound, the day/night icon is reset and the whole menu
     * list is refreshed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (shouldReloadUi()) {
            binding.apply {
                menuBlur.setBackgroundCompatColor(R.color.menuBlur)
                appBar.setBackgroundCompatColor(R.color.background)
                coordinatorMain.setBackgroundCompatColor(R.color.background)
            }

            homeSectionsAdapter.notifyItemRangeChanged(0, homeSectionsAdapter.itemCount)
            checkDayNightImage()
            menuAdapter.notifyDataSetChanged()
        }
    }
}
