/*
 * Shows one series' tracks in a list under a collapsing header, with a horizontal strip of section
 * filters and a loading footer. onCreate builds the track and concat adapters and postpones the
 * enter transition. onViewCreated binds the views, observes the view model and requests data. Each
 * Success state feeds the filter sections, then the series header, then the list items. Scrolling
 * the list moves the filter highlight, and tapping a filter scrolls the list to that section's
 * header; the shared lockFilterHighlight flag keeps these two from fighting.
 */
package org.dalnovan.meditationmusic.ui.fragments.track

import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.mm.common.Loggable
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator
import kotlin.math.abs
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.GlideApp
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.adapters.LoadingAdapter
import org.dalnovan.meditationmusic.common.disableChangeAnimation
import org.dalnovan.meditationmusic.common.extensions.registerForDialogResult
import org.dalnovan.meditationmusic.common.extensions.setSupportActionBar
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.common.glide.fullRequest
import org.dalnovan.meditationmusic.common.toast
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity
import org.dalnovan.meditationmusic.databinding.FragmentTrackListBinding
import org.dalnovan.meditationmusic.feature.usecase.TrackListState
import org.dalnovan.meditationmusic.model.MmMediaItem
import org.dalnovan.meditationmusic.model.SeriesDto

/**
 * The shared-element transition overrides below only take effect when the previous back stack
 * entry is the library screen.
 */
@AndroidEntryPoint
class TrackListFragment : Hilt_TrackListFragment<FragmentTrackListBinding>(),
  SharedPreferences.OnSharedPreferenceChangeListener, Loggable {

  private val args: TrackListFragmentArgs by navArgs()
  private val viewModel: TrackFragmentViewModel by viewModels()

  /**
   * Lazy so that requireContext is not called before the fragment is attached.
   */
  private val glideRequests by lazy { GlideApp.with(requireContext()) }
  private val loadingAdapter = LoadingAdapter()
  /**
   * Set by a filter tap so the scroll it starts cannot move the highlight. Cleared when the list
   * goes idle or the user drags.
   */
  private var lockFilterHighlight: Boolean = false

  private var transitionAnimDelay: Long = 0L
  /**
   * Reset for each new view, so the header image loads once per view.
   */
  private var didLoadSeriesImage = false
  /**
   * While true, the app bar offset cross-fades the series header and the filter strip.
   */
  private var didSeriesHeaderFadeIn = true
  private lateinit var trackListAdapter: TrackListAdapter

  private lateinit var concatAdapter: ConcatAdapter

  /**
   * Assigned only inside the filterAdapter initializer, so filterAdapter must be touched before
   * this is read.
   */
  private lateinit var filterSpacingDecoration: RecyclerView.ItemDecoration

  /**
   * Lazy because it builds the spacing decoration that setupFilter attaches to each new view; it
   * must first be touched only after the view exists, which happens in setupFilter.
   */
  private val filterAdapter: TrackFilterAdapter by lazy {
    // Handles taps on filter buttons and recentres the selected button.
    val listener = object : TrackFilterAdapter.OnTrackFilterAdapterListener {
      override fun onFilterItemClicked(viewHolder: RecyclerView.ViewHolder, section: String) {
        // scroll the track list to the header of the chosen section
        val position = trackListAdapter.currentList.indexOf(section)
        // indexOf gives -1 when the section header string is not in the current list, and then
        // nothing scrolls.
        if (position >= 0) {
          lockFilterHighlight = true
          binding.rvTrackList.smoothSnapToPosition(position)
        }
      }

      override fun onSelectedItemDidReceiveFocus(viewHolder: RecyclerView.ViewHolder) {
        // Distance that puts the item's centre at the screen's centre. Example: width 1080, left
        // 700, item width 200 gives 700 - 540 + 100 = 260 px to the right.
        val x =
          (viewHolder.itemView.left - resources.displayMetrics.widthPixels / 2) + viewHolder.itemView.width / 2
        binding.recyclerViewTrackFilter.smoothScrollBy(x, 0)
      }
    }
    val buttonHeight = resources.getDimensionPixelSize(R.dimen.track_filter_button_height)
    val recyclerHeight = resources.getDimensionPixelSize(R.dimen.track_filter_rv_height)
    // Centres the button vertically in the strip. Example: a 48 px strip and a 32 px button give 8
    // px above and below.
    val rvSpacing = (recyclerHeight - buttonHeight) / 2
    val btnSpacing = resources.getDimensionPixelSize(R.dimen.dp_4)
    var itemCount = 0
    filterSpacingDecoration =
      object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
          outRect: Rect,
          view: View,
          parent: RecyclerView,
          state: RecyclerView.State
        ) {
          itemCount = state.itemCount
          val position = parent.getChildAdapterPosition(view)
          outRect.top = rvSpacing
          outRect.bottom = rvSpacing
          // Gap after each button except the last one.
          outRect.right = if (position == itemCount - 1) 0 else btnSpacing
        }
      }
    TrackFilterAdapter(listener)
  }

  override fun info(s: String, e: Throwable?) {
    // super<Loggable> picks Loggable's implementation explicitly. The same holds for the other
    // logging overrides.
    super<Loggable>.info(s, e)
  }

  override fun log(s: String) {
    super<Loggable>.log(s)
  }

  override fun error(s: String, e: Throwable?) {
    super<Loggable>.error(s, e)
  }

  override fun msg(s: String) {
    super<Loggable>.msg(s)
  }

  override fun warning(s: String) {
    super<Loggable>.warning(s)
  }

  /**
   * Runs once per fragment instance, so the adapters built here outlive view recreation and keep
   * their lists.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    transitionAnimDelay =
      resources.getInteger(R.integer.transition_anim_duration_enter).toLong()
    sharedElementEnterTransition =
      TransitionInflater.from(context).inflateTransition(android.R.transition.move)

    //region track list adapter
    val maxAlbumArtSize = resources.getDimensionPixelSize(R.dimen._100dp)
    trackListAdapter = TrackListAdapter(
      glideRequests = glideRequests,
      imgSizePx = maxAlbumArtSize,
      onAction = { action ->
        when (action) {
          is TrackListAdapter.Action.Like -> onLikeTrackClicked(action.item)
          is TrackListAdapter.Action.Download -> toggleDownload(action.item)
          is TrackListAdapter.Action.Play -> playTrack(action.item)
        }
      }
    )
    //endregion

    concatAdapter = ConcatAdapter(trackListAdapter, loadingAdapter)

    // Held until loadSeriesImage calls startPostponedEnterTransition.
    postponeEnterTransition()
  }

  override fun inflateBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): FragmentTrackListBinding {
    return FragmentTrackListBinding.inflate(inflater, container, false)
  }

  override fun onDestroy() {
    // Pairs with the registration in onViewCreated.
    userData.unregisterFromPreferencesChange(this)
    super.onDestroy()
  }

  /**
   * Only the subscription key matters here. Every row is rebound so lock and like states redraw
   * with the new value.
   */
  override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
    if (UserData.isUserSubscribedKey(key)) {
      trackListAdapter.isSubscribed = userData.isSubscribed
      trackListAdapter.notifyItemRangeChanged(0, trackListAdapter.itemCount)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A recreated view has an empty header image, so the next series model must load it again.
    didLoadSeriesImage = false
    userData.registerForPreferencesChange(this)
    initBinding()
    observeViewModel()
    getData()

    // The dialog can ask for the series to be fetched again.
    registerForDialogResult<Any?>(
      currentFragmentNavId = R.id.trackListFragment,
      key = "action-refresh-series-details",
      onResult = { getData() }
    )

    registerForDialogResult<Any?>(
      currentFragmentNavId = R.id.trackListFragment,
      key = "action-exit-tracks-fragment",
      // The result arrives while the dialog's pop is still running, so the back press waits for it.
      onResult = { requireView().post { requireActivity().onBackPressed() } }
    )
  }

  /**
   * True only when the screen below on the back stack is the library fragment.
   */
  private fun isFromLibraryFragment(): Boolean =
    findNavController().previousBackStackEntry?.destination?.id == R.id.libraryFragment

  override fun setSharedElementEnterTransition(transition: Any?) {
    if (isFromLibraryFragment()) {
      super.setSharedElementEnterTransition(transition)
    }
  }

  override fun postponeEnterTransition() {
    if (isFromLibraryFragment()) {
      super.postponeEnterTransition()
    }
  }

  override fun startPostponedEnterTransition() {
    if (isFromLibraryFragment()) {
      super.startPostponedEnterTransition()
    }
  }

  override fun onTrackPlayStateChanged(mediaItem: MmMediaItem) {
    // no-op
  }

  private fun getData() {
    viewModel.getData()
  }

  /**
   * Maps collapse to alpha with integer maths. Example: range 200 and offset -170 give 85%, then
   * 15 past the start, then 15*100/30 = 50%. That yields title alpha 127 and filter alpha 0.5.
   * Anything below 70% collapse gives 0.
   */
  private fun initAppBar(binding: FragmentTrackListBinding) {
    var filterAlpha = 0f
    binding.appBarTracks.addOnOffsetChangedListener(
      AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        if (appBarLayout != null) {
          val offsetPercent =
            abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
          val percent = (offsetPercent * 100).toInt()
          val fadePercent =
            if (percent >= TOOLBAR_FADE_RANGE_START) percent - TOOLBAR_FADE_RANGE_START else 0
          val percetageRelativeToRangedFade =
            fadePercent * 100 / TOOLBAR_FADE_RANGE
          val alpha = 255 * percetageRelativeToRangedFade / 100
          filterAlpha = 1.0f * percetageRelativeToRangedFade / 100
          if (didSeriesHeaderFadeIn) {
            binding.seriesHeader.root.alpha = 1f - filterAlpha
            binding.recyclerViewTrackFilter.alpha = filterAlpha
          }
          // Keeps setAlphaComponent within its 0..255 range.
          if (alpha in 0..255) {
            binding.toolbar.setTitleTextColor(
              ColorUtils.setAlphaComponent(
                requireContext().getCompatColor(R.color.textBlackDayWhiteNight),
                alpha
              )
            )
          }
        }
      }
    )
  }

  /**
   * The series from the nav argument fills the header and title at once, before any data arrives.
   */
  private fun initBinding() {
    binding.viewModel = viewModel
    args.serieModel?.let { onSeriesModel(it) }
    binding.lifecycleOwner = viewLifecycleOwner

    val toolbar = binding.toolbar
    setSupportActionBar(toolbar, handleBackPress = true)
    setHeaderTitle(seriesModel = args.serieModel)

    initAppBar(binding)
    initRecyclerView(binding)
  }

  private fun initRecyclerView(binding: FragmentTrackListBinding) {
    with(binding.rvTrackList) {
      // Lets the adapter preload images as the list scrolls.
      addOnScrollListener(trackListAdapter.imagesPreLoader)
      disableChangeAnimation()

      fun getAnimDuration() = resources.getInteger(R.integer.list_item_slide_up_duration).toLong()
      itemAnimator = SlideInUpAnimator().apply {
        addDuration = getAnimDuration()
      }

      // Track rows come first and the loading footer last.
      adapter = concatAdapter
    }
  }

  /**
   * Shown after a toast whenever the list state reports an error.
   */
  private fun loadNoDataDialog() {
    val navCmd = TrackListFragmentDirections.actionTrackFragmentToNoDataDialogFragment()
    findNavController().navigate(navCmd)
  }

  private fun loadPremiumMembershipFragment() {
    // Does nothing when mainActivity is null.
    val mainActivity = this.mainActivity
    mainActivity?.navigate(R.id.premiumMembershipFragment)
  }

  private fun loadSeriesImage(seriesModel: SeriesDto) {

    fun loadImage() {
      // Set before loading so the image load and startPostponedEnterTransition run at most once per view,
      // even though onSeriesModel runs for both the nav argument and each Success state.
      didLoadSeriesImage = true
      startPostponedEnterTransition()
      log("loadSeriesImage: ${seriesModel.header}")
      glideRequests.fullRequest(0)
        .load(seriesModel.header)
        .into(binding.seriesHeader.ivSeriesHeaderImage)
    }

    if (!didLoadSeriesImage) {
      loadImage()
    } else {
      log("loadSeriesImage: SKIP!")
    }
  }

  /**
   * The list state drives the loading footer and error handling. The data observable carries only
   * the content of Success states.
   */
  private fun observeViewModel() {
    viewModel.listStateObservable.observe(viewLifecycleOwner) { state ->
      loadingAdapter.isLoading = state is TrackListState.Loading
      if (state is TrackListState.Error) {
        toast(state.msg)
        loadNoDataDialog()
      }
    }
    viewModel.dataObservable.observe(viewLifecycleOwner) { state ->
      if (state is TrackListState.Success) {
        // The filter is set up before the items arrive, so its scroll listener exists when the
        // list fills.
        onFilterData(state.sections)
        onSeriesModel(state.series)
        onListData(state.items)
      }
    }
  }

  private fun onFilterData(sections: List<String>) {
    msg("onFilterData: " + sections.size)
    binding.seriesHeader.viewDivider.visibility =
      if (sections.isEmpty()) View.VISIBLE else View.GONE

    setupFilter(binding, sections)
  }

  private fun onLikeTrackClicked(track: TrackEntity) {
    // Locked tracks lead to the membership screen. Others need a signed-in subscriber before the
    // favourite state toggles.
    if (viewModel.isTrackLocked(track)) {
      loadPremiumMembershipFragment()
    } else {
      ifSubscribedElseSignIn { viewModel.toggleTrackFavoriteState(track) }
    }
  }

  private fun onListData(data: List<Any>) {
    // The first fill is delayed by 500 ms. Later updates go in at once.
    val duration = if (trackListAdapter.currentList.isEmpty()) 500L else 0L
    Handler(Looper.getMainLooper()).postDelayed({
      trackListAdapter.submitList(data, viewModel.isSubscribed)
    }, duration)
  }

  private fun onSeriesModel(seriesModel: SeriesDto) {
    loadSeriesImage(seriesModel)
    binding.seriesModel = seriesModel
    setHeaderTitle(seriesModel)
  }

  private fun setHeaderTitle(seriesModel: SeriesDto?) {
    // A null model leaves an empty title.
    binding.toolbar.title = seriesModel?.title ?: ""
  }

  /**
   * Attaches the adapter, decorations and scroll listener only the first time, when the strip has
   * no adapter. Every call refreshes the sections.
   */
  private fun setupFilter(
    binding: FragmentTrackListBinding,
    sections: List<String>
  ) {
    if (binding.recyclerViewTrackFilter.adapter == null) {
      var lastPosition = 0
      val fullWidth: Int
      val width: Int
      with(resources) {
        fullWidth = getDimensionPixelSize(R.dimen.dp_16)
        width = getDimensionPixelSize(R.dimen.dp_8)
      }
      // Touching filterAdapter here also creates filterSpacingDecoration, which is added on the
      // next line.
      binding.recyclerViewTrackFilter.adapter = filterAdapter
      binding.recyclerViewTrackFilter.addItemDecoration(filterSpacingDecoration)
      binding.recyclerViewTrackFilter.addItemDecoration(
        object : RecyclerView.ItemDecoration() {
          override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
          ) {
            // wider outer margins on the first and last filter buttons
            val position = parent.getChildAdapterPosition(view)
            lastPosition = filterAdapter.itemCount - 1
            // RecyclerView adds the insets of all decorations together. The first button gets 16
            // on the left and the others 8. The last gets 16 on the right from this decoration and
            // 0 from the other, while the rest get btnSpacing.
            outRect.left = if (position == 0) fullWidth else width
            outRect.right = if (position == lastPosition) fullWidth else 0
          }
        }
      )

      binding.recyclerViewTrackFilter.disableChangeAnimation()

      // Remembers the highlighted section, so selectedItem changes only when the section actually
      // changes, not on every scroll frame.
      var lastSelectedSection = ""
      binding.rvTrackList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
          super.onScrollStateChanged(recyclerView, newState)
          // IDLE ends a snap started by a tap, and DRAGGING means the user took over. Either way
          // the highlight may follow the scroll again.
          if (arrayOf(
              RecyclerView.SCROLL_STATE_IDLE,
              RecyclerView.SCROLL_STATE_DRAGGING
            ).contains(newState)
          ) {
            lockFilterHighlight = false
          }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          super.onScrolled(recyclerView, dx, dy)

          val time = System.currentTimeMillis()
          val hasSections = binding.viewModel?.hasSectionsObservable?.value ?: false
          if (hasSections && !lockFilterHighlight) {

            val lm =
              recyclerView.layoutManager as LinearLayoutManager
            // Returns -1 when no item is fully visible, which skips the update.
            val pos = lm.findFirstCompletelyVisibleItemPosition()
            if (pos >= 0) {
              if (pos < trackListAdapter.currentList.size) {
                val topItem = trackListAdapter.currentList[pos]
                // The list mixes TrackEntity rows with String section headers. A track maps to its
                // section through the view model, and a header is its own section.
                if (topItem is TrackEntity) {
                  binding.viewModel?.getSectionForTrack(topItem)?.let { id ->
                    if (id != lastSelectedSection) {
                      lastSelectedSection = id // store it
                      // update the ui
                      filterAdapter.selectedItem = lastSelectedSection
                    }
                  }
                } else if (topItem is String) {
                  if (lastSelectedSection != topItem) {
                    lastSelectedSection = topItem
                    filterAdapter.selectedItem = lastSelectedSection
                  }
                }
              }
            }
          }
        }
      })
    } else {
      msg("setupFilter: filter setup was previously done.")
    }
    filterAdapter.refresh(sections)
  }

  /**
   * SNAP_TO_START lines the target item up with the list's start edge. A null layout manager means
   * nothing scrolls.
   */
  private fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
    val smoothScroller = object : LinearSmoothScroller(context) {
      override fun getVerticalSnapPreference(): Int = snapMode
      override fun getHorizontalSnapPreference(): Int = snapMode
    }
    smoothScroller.targetPosition = position
    layoutManager?.startSmoothScroll(smoothScroller)
  }

  companion object {
    /**
     * Title and filter fade in over the last 30 percentage points of collapse, from 70% to 100%.
     */
    private const val TOOLBAR_FADE_RANGE = 30
    private const val TOOLBAR_FADE_RANGE_START = 70
  }
}
