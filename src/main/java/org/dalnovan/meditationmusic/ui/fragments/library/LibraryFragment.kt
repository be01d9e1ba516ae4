/*
 * Shows the library's series in a vertical list, with a horizontal strip of filter chips and a
 * toolbar search field, all driven by LibraryViewModel's LiveData. onViewCreated registers the
 * playback observer and the preference listener, then initBinding wires the views, then
 * observeViewModel binds the list, loading, search and dialog streams. Playback state is written
 * into the LibrarySeries items themselves, and only the rows whose marker changed are rebound. A
 * series click opens either the premium screen or the track list with a shared image. Picking a
 * filter chip clears the list and hands the new filter to the view model.
 */
package org.dalnovan.meditationmusic.ui.fragments.library

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.VisibleForTesting
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mm.common.Loggable

import dagger.hilt.android.AndroidEntryPoint

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter

import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.disableChangeAnimation
import org.dalnovan.meditationmusic.common.extensions.fadeInIfGone
import org.dalnovan.meditationmusic.common.extensions.registerForDialogResult
import org.dalnovan.meditationmusic.common.extensions.setSupportActionBar
import org.dalnovan.meditationmusic.common.hideSoftKeyboard
import org.dalnovan.meditationmusic.common.isError
import org.dalnovan.meditationmusic.common.isLoading
import org.dalnovan.meditationmusic.common.Resource
import org.dalnovan.meditationmusic.databinding.FragmentLibraryBinding
import org.dalnovan.meditationmusic.model.LibrarySeries
import org.dalnovan.meditationmusic.player.PlayBackState
import org.dalnovan.meditationmusic.ui.fragments.library.filter.LibraryFilter
import org.dalnovan.meditationmusic.ui.fragments.main.OnItemClickedListener

/**
 * Listens for preference changes so rows can be rebound when the subscription flag changes, and
 * receives filter chip clicks from filterAdapter.
 */
@AndroidEntryPoint
class LibraryFragment : Hilt_LibraryFragment<FragmentLibraryBinding>(),
    SharedPreferences.OnSharedPreferenceChangeListener,
    OnItemClickedListener<LibraryFilter>,
    Loggable {

    private val viewModel: LibraryViewModel by viewModels()
    private val args: LibraryFragmentArgs by navArgs()
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLibraryBinding {
        return FragmentLibraryBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Callback given to LibraryAdapter. The view model keeps the per-id record of which items
     * already ran their transition, and isSubscribed is read from userData on every access.
     */
    private val libraryAdapterCallback = object : LibraryAdapter.Callback {
        override fun hasDoneTransition(id: Long): Boolean {
            return viewModel.hasDoneTransition(id)
        }

        override val isSubscribed: Boolean
            get() = userData.isSubscribed

        override fun onLibItemClick(
            viewHolder: RecyclerView.ViewHolder,
            itemView: View,
            seriesModel: LibrarySeries,
            position: Int,
            imageView: ImageView,
        ) {
            hideSoftKeyboard()
            // Premium series are gated: a user who is not subscribed goes to the premium
            // membership screen instead of the track list.
            if (seriesModel!!.isPremium && !userData.isSubscribed) {
                mainActivity?.navigate(R.id.premiumMembershipFragment)
            } else {
                //navigate to track fragment here
                val extras = FragmentNavigatorExtras(
                    imageView to seriesModel.header,
                )
                // The clicked image view is paired with the series header as its transition name,
                // so the track list can animate it as a shared element.
                findNavController().navigate(
                    LibraryFragmentDirections.actionLibraryFragmentToTrackListFragment(
                        seriesID = seriesModel.id
                    ),
                    extras
                )
            }
        }

        override fun onTransitionDone(id: Long) {
            viewModel.onTransitionDone(id)
        }
    }

    @VisibleForTesting
    private val libraryAdapter by lazy {
        LibraryAdapter(libraryAdapterCallback)
    }

    /**
     * Clears the old playing marker, then sets the new one, and notifies libraryAdapter at both
     * positions. For example, with item 1 currently Playing and a track whose seriesId matches
     * item 2, item 1 is reset to None and item 2 gets the track's state. When nothing is playing,
     * playingTrack is null, no id matches, and only the clearing step runs. Only the first item
     * that is not None is cleared.
     */
    private fun updateNowPlaying(list: List<LibrarySeries>) {
        val playingTrack = viewModel.playingTrackObservable.value?.firstOrNull()
        val playBackState = playingTrack?.playBackState ?: PlayBackState.None
        val playingIndex = list.indexOfFirst { el ->
            playingTrack?.seriesId == el.id
        }
        val prevPlayingIndex = list.indexOfFirst {
            it.playBackState != PlayBackState.None
        }
        msg("[PLAYING]: prevPlayingIndex $prevPlayingIndex")
        if (prevPlayingIndex in list.indices) {
            list.getOrNull(prevPlayingIndex)?.playBackState = PlayBackState.None
            libraryAdapter.notifyItemChanged(prevPlayingIndex)
        }
        msg("[PLAYING]: now playing playingIndex $playingIndex")
        if (playingIndex in list.indices) {
            list[playingIndex].playBackState = playBackState
            libraryAdapter.notifyItemChanged(playingIndex)
        }
    }

    /**
     * Wraps the library adapter so rows fade in from alpha 0. setFirstOnly(true) limits the fade
     * to a row's first appearance.
     */
    private val alphaInAdapter by lazy {
        AlphaInAnimationAdapter(libraryAdapter, 0.0f).apply {
            setDuration(resources.getInteger(R.integer.list_item_fade_in_anim_duration))
            setFirstOnly(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvLibraryList.disableChangeAnimation()
        // The enter transition waits until the view's first pre-draw, so the shared image has a
        // laid-out target.
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }

        // The playback marker is written into three lists: the adapter's current list, the view
        // model's full list and the filtered resource data. Whichever list is shown next already
        // carries it.
        viewModel.playingTrackObservable.observe(viewLifecycleOwner) {
            val currentList = libraryAdapter.currentList
            updateNowPlaying(currentList)
            val allItems = viewModel.listDataObservable.value.orEmpty()
            updateNowPlaying(allItems)
            val filtered = viewModel.listStateObservable.value?.data.orEmpty()
            updateNowPlaying(filtered)
        }
        userData.registerForPreferencesChange(this)
        initBinding()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.apply {
            // When the search field is shown, it takes focus and the keyboard is forced open. When
            // it is hidden, the keyboard is closed using the search field's window token.
            searchItemShownObservable.observe(viewLifecycleOwner) { shown ->
                binding.tilSearch.isVisible = shown
                if (shown) binding.etSearch.requestFocus()
                this@LibraryFragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
                    if (it is InputMethodManager) {
                        if (shown) {
                            it.toggleSoftInput(
                                InputMethodManager.SHOW_FORCED,
                                0
                            )
                        } else {
                            it.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
                        }
                    }
                }
            }

            searchItemsObservable.observe(viewLifecycleOwner) {
                binding.rvAdvancedSearch.isVisible = it.isNotEmpty()
                // Chips are filled only while the filter adapter is empty, so later emissions do
                // not replace the chips or their selection.
                if (filterAdapter.isEmpty()) filterAdapter.refresh(it)
            }

            listDataObservable.observe(viewLifecycleOwner) { list ->
                viewModel.log("listDataObservable: trigger")
                // The empty view and the playing marker are applied inside the refresh callback,
                // after the adapter's item count reflects the new list.
                libraryAdapter.refresh(list, viewModel.isShowCategory) {
                    viewModel.log("listDataObservable: shown ${libraryAdapter.itemCount}")
                    binding.emptyView.root.isVisible = libraryAdapter.itemCount <= 0
                    updateNowPlaying(list)
                }
            }

            // List visibility is left alone while loading. An error shows a toast, and an empty
            // message is replaced by the default text.
            listStateObservable.observe(viewLifecycleOwner) {
                setLoading(it.isLoading())
                if (!it.isLoading()) {
                    setIsData(it)
                }
                if (it.isError()) {
                    Toast.makeText(
                        requireContext(),
                        it.message.toString().ifEmpty { "Error fetching data" },
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            showNoDataForALongTimeDialog.observe(viewLifecycleOwner) {
                viewModel.msg("showNoDataForALongTimeDialog = $it")
                // Comparing with true treats a null value as no dialog.
                if (it == true) {
                    findNavController().navigate(LibraryFragmentDirections.actionLibraryFragmentToNoDataDialogFragment())
                }
            }
        }
    }

    private fun initBinding() {
        binding.apply {
            toolbarLibrary.apply {
                setSupportActionBar(this)
                setNavigationOnClickListener {
                    hideSoftKeyboard()
                    activity?.onBackPressed()
                }
                // The header name comes from the navigation arguments. A null argument leaves the
                // title null.
                title = args.headerName?.uppercase()
            }
            etSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
            // The search key only hides the keyboard and returns true to consume the action,
            // because the query is already applied by the text watcher.
            etSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard()
                    true
                } else {
                    false
                }
            }
            // the first change after attaching the listener is not treated as a search
            var isInit = true
            // After the first change, each edit clears the list and scrolls to the top before
            // sending the query, so old results do not stay on screen under the new query.
            etSearch.addTextChangedListener {
                if (!isInit) {
                    resetList()
                    viewModel.setQuery(it.toString())
                }
                isInit = false
            }
            // Returns false so touches still reach the list for scrolling after the keyboard is
            // hidden.
            rvLibraryList.setOnTouchListener { _, _ ->
                hideSoftKeyboard()
                false
            }

            rvAdvancedSearch.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL,false)
                adapter = filterAdapter
                disableChangeAnimation()
            }

            rvLibraryList.apply {
                // ListDecoration gets dp_16 as a pixel size, giving 16dp side and vertical
                // spacing.
                addItemDecoration(ListDecoration(this@LibraryFragment.resources.getDimensionPixelSize(R.dimen.dp_16)))
                disableChangeAnimation()
                adapter = alphaInAdapter
            }

            // These two dialog results either reload the series data or leave this screen by going
            // back.
            registerForDialogResult<Any?>(
                R.id.libraryFragment,
                "action-refresh-series-details"
            ) {
                viewModel.getData()
            }
            registerForDialogResult<Any?>(
                R.id.libraryFragment,
                "action-exit-tracks-fragment"
            ) {
                requireActivity().onBackPressed()
            }

        }
    }

    /**
     * The fragment itself is the chip adapter's click listener (onItemClicked).
     */
    @VisibleForTesting
    private var filterAdapter = LibraryFilterItemsAdapter(this)

    /**
     * Does nothing when the view model has no current filter or the same chip is clicked again.
     * The scroll offset centres the clicked chip: with left 600, screen width 1080 and chip width
     * 200, x = 600 - 540 + 100 = 160 px to the right.
     */
    override fun onItemClicked(item: LibraryFilter, viewHolder: RecyclerView.ViewHolder) {
        viewModel.getCurrentFilter()?.let {
            if (it.filter != item) {
                filterAdapter.setItemSelected(it.filter, false)
                val x = viewHolder.itemView.left - resources.displayMetrics.widthPixels / 2 + viewHolder.itemView.width / 2
                libraryAdapter.submitList(emptyList())
                binding.rvAdvancedSearch.smoothScrollBy(x, 0)
                filterAdapter.setItemSelected(item, true)

                resetList()
                viewModel.setFilter(item)
            }
        }
    }

    /**
     * Submitting null empties the adapter, and the list returns to the top for the next results.
     */
    private fun resetList() {
        libraryAdapter.submitList(null)
        binding.rvLibraryList.scrollToPosition(0)
    }

    /**
     * Spacing is in pixels. Only the first row gets top spacing, so each gap between rows is one
     * bottom spacing rather than two.
     */
    class ListDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val pos = parent.getChildAdapterPosition(view)
            outRect.left = spacing
            outRect.right = spacing
            outRect.top = if (pos == 0) spacing else 0
            outRect.bottom = spacing
        }
    }

    /**
     * The search field's focus-clearing is passed as a block to the activity's hideSoftKeyboard.
     */
    fun hideSoftKeyboard() {
        requireActivity().hideSoftKeyboard {
            binding.etSearch.clearFocus()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The search action only toggles state in the view model, which then drives
     * searchItemShownObservable.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {
                viewModel.toggleSearchItemVisibilityState()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setLoading(boolean: Boolean) {
        binding.pbLoading.setIsLoading(boolean)
    }

    private fun setIsData(resource: Resource<List<LibrarySeries>>) {
        // hasData is false for both null data and an empty list. In that case the list is hidden
        // and the empty view fades in.
        val hasData = resource.data?.isNotEmpty() == true
        binding.rvLibraryList.isVisible = hasData
        if (!hasData)
            binding.emptyView.root.fadeInIfGone()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only the subscription key matters here. The rows are rebound because premium gating
        // reads isSubscribed live.
        if (UserData.isUserSubscribedKey(key))
            libraryAdapter.refreshSelf()
    }

    override fun onDestroy() {
        userData.unregisterFromPreferencesChange(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The chip strip's layout manager is the LinearLayoutManager set in initBinding. Its state
        // is kept in the view model and restored in onResume.
        viewModel.setFilterListState(
            (binding.rvAdvancedSearch.layoutManager as LinearLayoutManager).onSaveInstanceState())
    }

    override fun onResume() {
        super.onResume()
        // Data is requested again on every resume, before the chip strip's scroll state is
        // restored.
        viewModel.getData()
        viewModel.getFilterListState()?.let {
            binding.rvAdvancedSearch.layoutManager?.onRestoreInstanceState(it)
        }
    }
}
