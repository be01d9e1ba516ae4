/*
 * Shows the tracks of one series under a collapsing header with the series image, a horizontal
 * strip of section filters and a loading row after the list. After the view is created, it binds
 * the view model, starts observing it and requests data. The list-state stream drives the loading
 * row and the error path, and the data stream fills the filter strip, the header and the track
 * list. The filter strip and the track list steer each other: tapping a filter scrolls the list to
 * that section's header row, and scrolling the list highlights the section of the first fully
 * visible row. The shared-element enter transition is used only when the previous back stack
 * destination is the library screen.
 */
package org.dalnovan.meditationmusic.fragments.track

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.mm.common.Loggable
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.adapters.LoadingAdapter
import org.dalnovan.meditationmusic.common.disableChangeAnimation
import org.dalnovan.meditationmusic.common.extensions.fadeIn
import org.dalnovan.meditationmusic.common.extensions.registerForDialogResult
import org.dalnovan.meditationmusic.common.extensions.setSupportActionBar
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.common.toast
import org.dalnovan.meditationmusic.databinding.FragmentTrackListBinding
import org.dalnovan.meditationmusic.fragments.main.data.DisplayTrack
import org.dalnovan.meditationmusic.fragments.track.data.TrackListState
import org.dalnovan.meditationmusic.model.MediaItem
import org.dalnovan.meditationmusic.model.SeriesDto
import org.dalnovan.meditationmusic.model.Track
import javax.inject.Inject
import kotlin.math.abs

@AndroidEntryPoint
class TrackListFragment
    : BaseBindingFragment<FragmentTrackListBinding>(), TrackListAdapter.OnTrackListAdapterListener,
    SharedPreferences.OnSharedPreferenceChangeListener, Loggable {

    // Built in onCreate with the track adapter first and the loading adapter second, so the
    // loading row always sits after the tracks. It must exist before initRecyclerView runs from
    // onViewCreated.
    private lateinit var concatAdapter: ConcatAdapter
    // Set only once the header fade-in finishes. Until then the app bar listener leaves the header
    // and filter alphas alone, so it cannot cut the fade short.
    private var didSeriesHeaderFadeIn = false
    // Read from resources in onCreate and passed to the first getData call, which waits twice this
    // long before fading the header in.
    private var transitionAnimDelay: Long = 0

    @Inject
    lateinit var userData: UserData

    private val viewModel: TrackFragmentViewModel by viewModels()
    private val args: TrackListFragmentArgs by navArgs()

    private val loadingAdapter = LoadingAdapter()
    internal lateinit var trackListAdapter: TrackListAdapter

    // Created on first use, which is in setupFilter. Both callbacks center the touched chip
    // horizontally in the strip.
    internal val filterAdapter: TrackFilterAdapter by lazy {
        TrackFilterAdapter(object : TrackFilterAdapter.OnTrackFilterAdapterListener {
            override fun onFilterItemClicked(viewHolder: RecyclerView.ViewHolder, filterText: String) {
                // Blocks onScrolled from moving the highlight while the smooth scroll passes
                // through other sections. The track list's scroll listener clears it when
                // scrolling goes idle or the user starts dragging.
                lockFilterHighlight = true
                // Offset from the chip's center to the screen's center. For example, left 500,
                // width 200 and screen width 1080 give 500 - 540 + 100 = 60, so the strip scrolls
                // 60px and the chip's center moves from 600 to 540.
                val x =
                    (viewHolder.itemView.left - resources.displayMetrics.widthPixels / 2) + viewHolder.itemView.width / 2
                binding.recyclerViewTrackFilter.smoothScrollBy(x, 0)

                // find a position with that filter
                val adapter = trackListAdapter

                // Section header rows in the track list are the section strings themselves, so
                // indexOf finds the header row for the tapped filter, or -1 if there is none.
                val position = adapter.currentList.indexOf(filterText)

                if (position >= 0 && position < adapter.itemCount) {
                    // Uses the default SNAP_TO_START, so the section header lands at the top of
                    // the list.
                    binding.rvTrackList.smoothSnapToPosition(position)
                }
            }

            // Same centering as a tap, but without locking the highlight or scrolling the track
            // list.
            override fun onSelectedItemDidReceiveFocus(viewHolder: RecyclerView.ViewHolder) {
                val x =
                    (viewHolder.itemView.left - resources.displayMetrics.widthPixels / 2) + viewHolder.itemView.width / 2
                binding.recyclerViewTrackFilter.smoothScrollBy(x, 0)
            }
        })
    }

    /**
     * Stops the auto highlighting of the current section we are scrolling through
     */
    internal var lockFilterHighlight = false

    // The fade runs only while the header is hidden, so a later refresh through getData(0) does
    // not restart it. The fade is delayed by twice the given delay.
    private fun getData(delay: Long) {
        // fade in series header
        if (!binding.seriesHeader.root.isVisible) {
            fadeIn(binding.seriesHeader.root, delay * 2) {
                didSeriesHeaderFadeIn = true
            }
        }
        viewModel.getData()
    }

    private fun initAppBar(binding: FragmentTrackListBinding) {
        binding.appBarTracks.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            appBarLayout?.let {
                // Turns the collapse into a percentage, then maps 70..100 percent onto 0..100 and
                // then onto 0..255 with integer division. For example, at 85% collapse, 85 - 70 =
                // 15, 15 * 100 / 30 = 50, scrollProgress = 0.5 and the alpha is 50 * 255 / 100 =
                // 127.
                val offset = abs(verticalOffset.toFloat())
                val max = appBarLayout.totalScrollRange
                val progress = ((offset / max) * 100).toInt()
                var alphaValue = if (progress >= TOOLBAR_FADE_RANGE_START) progress - TOOLBAR_FADE_RANGE_START else 0
                alphaValue = (alphaValue * 100) / TOOLBAR_FADE_RANGE
                val scrollProgress = 1.0f * alphaValue / 100
                alphaValue = (alphaValue * 255) / 100

                // The header fades out as the filter strip fades in, so their alphas always add up
                // to 1.
                if (didSeriesHeaderFadeIn) {
                    binding.seriesHeader.root.alpha = (1 - scrollProgress)
                    binding.recyclerViewTrackFilter.alpha = scrollProgress
                }

                // A computed alpha of 255 (fully collapsed) is inside this range, so the title
                // becomes fully opaque.
                if (alphaValue in 0..255) {
                    // Keeps the theme text color and replaces only its alpha, so the title fades
                    // in during the last 30% of the collapse.
                    val argb =
                        ColorUtils.setAlphaComponent(
                            requireContext().getCompatColor(R.color.textBlackDayWhiteNight),
                            alphaValue
                        )
                    binding.toolbar.setTitleTextColor(argb)
                }
            }
        })
    }

    private fun initBinding() {
        // Must be set before any scrolling, because the scroll listener reads
        // hasSectionsObservable through binding.viewModel.
        binding.viewModel = viewModel
        // A series passed in the navigation args fills the header and title right away, before the
        // view model's data arrives.
        args.serieModel?.let {
            onSeriesModel(it)
        }
        // Lets LiveData bound in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        setSupportActionBar(binding.toolbar, isHasOptionMenu = true)

        // set series title on toolbar
        setHeaderTitle(args.serieModel)

        initAppBar(binding)

        // Attaches the concatAdapter created in onCreate.
        initRecyclerView(binding)

    }

    // Change animations are turned off, so the frequent notifyItemChanged calls from download
    // progress do not flash rows. Inserted rows slide up over a duration taken from resources.
    private fun initRecyclerView(binding: FragmentTrackListBinding) {
        binding.rvTrackList.apply {
            disableChangeAnimation()
            itemAnimator = SlideInUpAnimator().apply {
                addDuration = resources.getInteger(R.integer.list_item_slide_up_duration).toLong()
            }
            adapter = concatAdapter
        }
    }

    private fun isFromLibraryFragment(): Boolean {
        // True only when the entry directly below this one on the back stack is the library
        // screen. The three transition overrides check this.
        return findNavController().previousBackStackEntry?.destination?.id == R.id.libraryFragment
    }

    private fun loadNoDataDialog() {
        findNavController().navigate(
            TrackListFragmentDirections.actionTrackFragmentToNoDataDialogFragment()
        )
    }

    private fun loadPremiumMembershipFragment() = getMainActivity()?.run {
        navigate(R.id.premiumMembershipFragment)
    }

    // Glide cross-fades the image over 1000 ms. Both listener callbacks resume the postponed enter
    // transition, so a failed load does not leave the screen waiting. Returning false lets Glide
    // still deliver the result or error to the image view.
    private fun loadSeriesImage(seriesModel: SeriesDto) {
        val imgHeader = binding.seriesHeader.ivSeriesHeaderImage

        Glide.with(imgHeader)
            .load(seriesModel.header)
            .transition(DrawableTransitionOptions.withCrossFade(1000))
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(

                    e: GlideException?,

                    model: Any?,

                    target: Target<Drawable>?,

                    isFirstResource: Boolean

                ): Boolean {
                    startPostponedEnterTransition()

                    return false

                }

                override fun onResourceReady(

                    resource: Drawable?,

                    model: Any?,

                    target: Target<Drawable>?,

                    dataSource: DataSource?,

                    isFirstResource: Boolean

                ): Boolean {
                    startPostponedEnterTransition()

                    return false

                }

            })
            .into(imgHeader)
    }

    private fun observeViewModel() {
        // Loading shows the footer row, and any other state hides it. An error shows a toast and
        // opens the no-data dialog.
        viewModel.listStateObservable.observe(viewLifecycleOwner) {
            // mark loading adapter as loading/not loading
            loadingAdapter.isLoading = it is TrackListState.Loading
            if (it is TrackListState.Error) {
                toast(msg = it.msg)
                // launch no data fragment dialog
                loadNoDataDialog()
            }
        }

        viewModel.dataObservable.observe(viewLifecycleOwner) {
            // Only Success updates the screen. Filters go first, so the strip and the scroll
            // listener are in place before the list rows arrive.
            if (it is TrackListState.Success) {
                onFilterData(it.sections)
                onSeriesModel(it.series)
                onListData(it.items)
            }
        }
    }

    private fun onFilterData(filter: List<String>) {
        msg("onFilterData: ${filter.size}")
        with(binding) {
            // The divider shows only when there are no sections, that is, when the filter strip
            // has nothing to show.
            seriesHeader.viewDivider.isVisible = filter.isEmpty()
            setupFilter(this, filter)
        }
    }

    private fun onListData(data: List<Any>) {
        // The first fill of an empty list waits 500 ms, giving the enter animation time to play.
        // Later updates are posted with no delay but still run on a later pass of the main loop.
        // The subscription flag goes along with each list.
        Handler(Looper.getMainLooper()).postDelayed({
            trackListAdapter.submitList(data, viewModel.isSubscribed())
        }, if (trackListAdapter.currentList.isEmpty()) 500 else 0)
    }

    private fun onSeriesModel(seriesModel: SeriesDto) {
        loadSeriesImage(seriesModel)
        binding.seriesModel = seriesModel
        setHeaderTitle(seriesModel)
    }

    private fun setHeaderTitle(seriesModel: SeriesDto?) {
        // A null series or a null title gives an empty toolbar title.
        val seriesTitle = seriesModel?.title.orEmpty()
        binding.toolbar.title = seriesTitle
    }

    private fun setupFilter(binding: FragmentTrackListBinding, filter: List<String>) {
        val rv = binding.recyclerViewTrackFilter
        // A null adapter marks the first call. The decoration and the scroll listener are added
        // only then, so repeated data does not stack them. currentSection lives in their closure
        // and persists across scrolls.
        if (rv.adapter == null) {
            val leftMarginOfFirstItem = resources.getDimensionPixelSize(R.dimen.dp_16)
            val leftMarginOfAllOtherItems = resources.getDimensionPixelSize(R.dimen.dp_8)
            var currentSection = ""
            rv.adapter = filterAdapter
            rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)

                    val itemPosition = parent.getChildAdapterPosition(view)

                    // The first chip gets the wider dp_16 left margin, and every other chip gets
                    // dp_8. Every chip also gets a dp_8 bottom margin.
                    when (itemPosition) {
                        0 -> {
                            outRect.left = leftMarginOfFirstItem
                        }
                        else -> {
                            // by default add left margin of 8.dp
                            outRect.left = leftMarginOfAllOtherItems
                        }
                    }
                    outRect.bottom = leftMarginOfAllOtherItems

                    // Only the last chip gets a dp_16 right margin, so the end of the strip
                    // mirrors its start.
                    if (itemPosition == filterAdapter.itemCount - 1) {
                        outRect.right = leftMarginOfFirstItem
                    } else {
                        outRect.right = 0
                    }
                }
            })

            binding.recyclerViewTrackFilter.disableChangeAnimation()

            binding.rvTrackList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Clears the lock set by a filter tap, either once the programmatic scroll
                    // settles or as soon as the user drags, so automatic highlighting resumes.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING)
                        lockFilterHighlight = false
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    msg("onScrolled: measurement START __________")
                    val startTime = System.currentTimeMillis()
                    // Highlighting runs only when the view model reports sections and no filter
                    // tap is in progress.
                    if (binding.viewModel?.hasSectionsObservable?.value == true && !lockFilterHighlight) {
                        var section: String?
                        val firstCompletelyVisibleItemPosition =
                            (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                        // Skips the update when no row is fully visible (-1), and when the
                        // position is past the track list, as happens with the loading row the
                        // ConcatAdapter adds after it.
                        if (firstCompletelyVisibleItemPosition >= 0 && firstCompletelyVisibleItemPosition < trackListAdapter.currentList.size) {
                            // A track row takes its section from the view model, and a header row
                            // is its own section. The filter strip is updated only when the
                            // section changes, not on every scroll event.
                            when (val item = trackListAdapter.currentList[firstCompletelyVisibleItemPosition]) {
                                is DisplayTrack -> {
                                    section = binding.viewModel?.getSectionForTrack(item)
                                    if (section != null && section != currentSection
                                    ) {
                                        currentSection = section
                                        filterAdapter.setSelectedItem(currentSection)
                                        msg("SECTION: from track $currentSection")
                                    }
                                }
                                is String -> {
                                    if (currentSection != item) {
                                        currentSection = item
                                        filterAdapter.setSelectedItem(currentSection)
                                        msg("SECTION: from section $currentSection")
                                    }
                                }
                            }
                        }
                    }
                    // Logs the time onScrolled took, since it runs on every scroll step.
                    val endTime = System.currentTimeMillis()
                    msg("onScrolled: measurement END __________ ${endTime - startTime} ms")
                }
            })
        } else {
            msg("setupFilter: filter setup was previously done.")
        }
        // Runs on every call, including the first, so new section lists always reach the strip.
        filterAdapter.refresh(filter)
    }

    // Each logging override uses the Loggable default. The super<Loggable> qualifier picks that
    // interface's implementation by name.
    override fun error(msg: String, err: Throwable) {
        super<Loggable>.error(msg, err)
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?

    ) = FragmentTrackListBinding.inflate(inflater, container, false)

    override fun info(msg: String, err: Throwable) {
        super<Loggable>.info(msg, err)
    }

    override fun log(msg: String) {
        super<Loggable>.log(msg)
    }

    override fun msg(msg: String) {
        super<Loggable>.msg(msg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read here so the delay is ready before onViewCreated calls getData.
        transitionAnimDelay = resources.getInteger(R.integer.transition_anim_duration_enter).toLong()

        // Goes through the overridden setter below, so the move transition is applied only when
        // coming from the library screen.
        sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(
            android.R.transition.move
        )

        trackListAdapter = TrackListAdapter(this)
        concatAdapter = ConcatAdapter(trackListAdapter, loadingAdapter)

        // Also conditional. When it takes effect, the Glide listener in loadSeriesImage resumes
        // the transition.
        postponeEnterTransition()
    }

    override fun onDestroy() {
        // Stops subscription changes from reaching this fragment once it is destroyed.
        userData.unregisterFromPreferencesChange(this)
        super.onDestroy()
    }

    // Finds the first Track whose id matches the download and changes its progress in place. No
    // new list is submitted, so notifyItemChanged is needed to rebind that row. An id that is not
    // in the list leaves the list unchanged.
    override fun onDownloadProgressChanged(id: Long, progress: Int) {
        msg("onDownloadProgressChanged: $progress")
        val list: List<Any> = trackListAdapter.currentList

        if (list.isNotEmpty()) {
            // find item that corresponds with this download
            val itemPosition = list.indexOfFirst { (it is Track && it.id == id) }

            msg("onDownloadProgressChanged: index -> $itemPosition, progress $progress")

            if (itemPosition >= 0) {
                val item = trackListAdapter.currentList[itemPosition]

                msg("onDownloadProgressChanged: item $item")

                if (item is Track) {
                    item.downloadProgress = progress
                    trackListAdapter.notifyItemChanged(itemPosition)
                }
            }
        }
    }

    override fun onLikeTrackClicked(item: DisplayTrack) {
        viewModel.run {
            // A locked track opens the premium membership screen instead of changing its favorite
            // state.
            if (isTrackLocked(item)) {
                loadPremiumMembershipFragment()
            } else {
                toggleTrackFavoriteState(item)
            }
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        // Reacts only to the subscription key. It then rebinds every row, so lock states follow
        // the new subscription status.
        if (UserData.isUserSubscribedKey(key)) {
            trackListAdapter.setSubscribed(userData.isSubscribed())
            trackListAdapter.notifyItemRangeChanged(0, trackListAdapter.itemCount)
        }
    }

    override fun onToggleTrackDownloadState(item: DisplayTrack) {
        // Does nothing when no song downloader is available.
        getSongDownloader()?.onToggleDownload(item)
    }

    override fun onTrackClicked(item: DisplayTrack) {
        // Does nothing when no song player is available.
        getSongPlayer()?.playTrack(item)
    }

    override fun onTrackPlayStateChanged(mediaItem: MediaItem) {
        //NOP
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From here, subscription changes reach onSharedPreferenceChanged and rebind the list.
        userData.registerForPreferencesChange(this)

        initBinding()
        observeViewModel()
        // The first load uses the transition delay, so the header fade follows the enter
        // animation.
        getData(transitionAnimDelay)

        // A refresh result from the dialog reloads the data without delay. The header fade is
        // skipped, since the header is already visible.
        registerForDialogResult(this@TrackListFragment, R.id.mainFragment, "action-refresh-series-details") {
            getData(0)
        }

        // The exit result closes this screen as a back press would.
        registerForDialogResult(this@TrackListFragment, R.id.mainFragment, "action-exit-tracks-fragment") {
            requireActivity().onBackPressed()
        }

    }

    // This and the next two overrides make the shared-element enter transition apply only when
    // arriving from the library screen. Other entries run without postponing.
    override fun postponeEnterTransition() {
        if (isFromLibraryFragment())
            super.postponeEnterTransition()
    }

    override fun setSharedElementEnterTransition(transition: Any?) {
        if (isFromLibraryFragment())
            super.setSharedElementEnterTransition(transition)
    }

    override fun startPostponedEnterTransition() {
        if (isFromLibraryFragment())
            super.startPostponedEnterTransition()
    }

    // Scrolls to the position with a LinearSmoothScroller that snaps on both axes using the given
    // mode. Nothing happens when no layout manager is set.
    private fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
        val smoothScroller = object : LinearSmoothScroller(this.context) {
            override fun getVerticalSnapPreference(): Int = snapMode
            override fun getHorizontalSnapPreference(): Int = snapMode
        }
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    companion object {
        /**
         * The title and the header/filter crossfade run over the last 30 percent of the app bar
         * collapse, starting at 70 percent.
         */
        private const val TOOLBAR_FADE_RANGE = 30
        private const val TOOLBAR_FADE_RANGE_START = 70
    }
}
