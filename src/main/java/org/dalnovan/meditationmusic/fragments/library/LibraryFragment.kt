/*
 * Shows a list of library series with a search field and a horizontal strip of filter chips, and
 * opens a track list or a membership screen when a series is tapped. Typed text, chip clicks,
 * resume and dialog results send requests to LibraryViewModel; its LiveData then drives the two
 * adapters, the loading bar, the empty view and error toasts. Subscription preference changes
 * redraw the list so premium locks update. The playing track stream marks the matching series row
 * with its playback state.
 */
package org.dalnovan.meditationmusic.fragments.library

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import android.content.SharedPreferences
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mm.common.Loggable
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.Resource
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.disableChangeAnimation
import org.dalnovan.meditationmusic.common.hideSoftKeyboard
import org.dalnovan.meditationmusic.common.isError
import org.dalnovan.meditationmusic.common.isLoading
import org.dalnovan.meditationmusic.common.extensions.fadeInIfGone
import org.dalnovan.meditationmusic.common.extensions.registerForDialogResult
import org.dalnovan.meditationmusic.common.extensions.setSupportActionBar
import org.dalnovan.meditationmusic.databinding.FragmentLibraryBinding
import org.dalnovan.meditationmusic.fragments.library.filter.LibraryFilter
import org.dalnovan.meditationmusic.fragments.main.OnItemClickedListener
import org.dalnovan.meditationmusic.model.LibrarySeries
import org.dalnovan.meditationmusic.model.MediaItem
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class LibraryFragment : Hilt_LibraryFragment<FragmentLibraryBinding>(), SharedPreferences.OnSharedPreferenceChangeListener, OnItemClickedListener<LibraryFilter>, Loggable {
    @Inject
    lateinit var userData: UserData
    internal val viewModel: LibraryViewModel by viewModels()
    private val args: LibraryFragmentArgs by navArgs()
    /**
     * Created in initBinding; it is null before the view exists, so callbacks and observers reach
     * it through safe calls.
     */
    private var libraryAdapter: LibraryAdapter? = null
    /**
     * Built once with the fragment, not per view, so chip selection state can outlive a view
     * recreation; chip clicks come back to onItemClicked.
     */
    private val filterAdapter = LibraryFilterItemsAdapter(this)
    private fun initBinding() {
        setSupportActionBar(binding.toolbarLibrary)
        binding.toolbarLibrary.setNavigationOnClickListener {
            hideSoftKeyboard()
            activity?.onBackPressed()
        }
        val headerName = args.headerName
        // Locale.ROOT keeps the uppercasing the same on every device locale; a null header name
        // leaves the title null.
        binding.toolbarLibrary.title = headerName?.uppercase(Locale.ROOT)
        binding.etSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // The search key only hides the keyboard, because the query is already applied on each
        // text change below.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftKeyboard()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // The first afterTextChanged call is ignored
        var isInit = true
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!isInit) {
                    resetList()
                    viewModel.setQuery(s.toString())
                }
                isInit = false
            }
        })
        // Returns false so the touch still reaches the list and scrolling works; the keyboard just
        // closes when the list is touched.
        binding.rvLibraryList.setOnTouchListener { _, _ ->
            hideSoftKeyboard()
            return@setOnTouchListener false
        }
        binding.rvAdvancedSearch.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvAdvancedSearch.adapter = filterAdapter
        binding.rvAdvancedSearch.disableChangeAnimation()
        val callback = object : LibraryAdapter.Callback {
            override fun isSubscribed() = userData.isSubscribed()
            override fun onLibItemClick(viewHolder: RecyclerView.ViewHolder?, itemView: View?, seriesModel: LibrarySeries?, position: Int, imageView: ImageView) {
                if (libraryAdapter != null) {
                    hideSoftKeyboard()
                    // Premium series open the membership screen for non-subscribers; otherwise the
                    // tapped image is paired with the series header as the shared-element name for
                    // the track list transition.
                    if (seriesModel!!.isPremium && !userData.isSubscribed()) {
                        mainActivity?.navigate(R.id.premiumMembershipFragment)
                    } else {
                        val extras = FragmentNavigatorExtras(imageView to seriesModel.header)
                        findNavController().navigate(LibraryFragmentDirections.actionLibraryFragmentToTrackListFragment(seriesModel.id), extras)
                    }
                }
            }
        }
        libraryAdapter = LibraryAdapter(callback)
        binding.rvLibraryList.addItemDecoration(ListDecoration(resources.getDimensionPixelSize(R.dimen.dp_16)))
        // Items fade in through the wrapping adapter, with the duration taken from resources.
        binding.rvLibraryList.adapter = AlphaInAnimationAdapter(libraryAdapter!!)
                .apply { duration = resources.getInteger(R.integer.list_item_fade_in_anim_duration) }
        // Dialog results keyed by these strings either reload the data or leave this screen.
        registerForDialogResult(R.id.libraryFragment, "action-refresh-series-details") { viewModel.getData() }
        registerForDialogResult(R.id.libraryFragment, "action-exit-tracks-fragment") { requireActivity().onBackPressed() }
    }

    private fun observeViewModel() {
        // True shows the field, focuses it and forces the keyboard open; false hides the field and
        // the keyboard.
        viewModel.searchItemShownObservable.observe(viewLifecycleOwner) {
            binding.tilSearch.isVisible = it
            if (it) binding.etSearch.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            if (it) {
                imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            } else {
                imm?.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
            }
        }
        viewModel.searchItemsObservable.observe(viewLifecycleOwner) {
            binding.rvAdvancedSearch.isGone = it.isEmpty()
            // Chips are filled only while the chip adapter is empty; later emissions only toggle
            // the strip's visibility, so a re-emitted list does not reset the selected chip.
            if (filterAdapter.isEmpty()) {
                filterAdapter.refresh(it)
            }
        }
        viewModel.listDataObservable.observe(viewLifecycleOwner) {
            viewModel.log("listDataObservable: trigger")
            // The empty view is set after the adapter finishes applying the list, so the item
            // count checked is the one actually shown.
            libraryAdapter?.refresh(it, viewModel.isShowCategory()) {
                viewModel.log("listDataObservable: shown ${libraryAdapter?.itemCount}")
                binding.emptyView.root.isGone = (libraryAdapter?.itemCount ?: 0) > 0
            }
        }
        // Data visibility is judged only once loading ends; an error shows its message, or a fixed
        // fallback text if the message is empty.
        viewModel.listStateObservable.observe(viewLifecycleOwner) { resource ->
            setLoading(resource.isLoading())
            if (!resource.isLoading()) {
                setIsData(resource)
            }
            if (resource.isError()) {
                Toast.makeText(requireContext(), resource.message.ifEmpty { "Error fetching data" }, Toast.LENGTH_LONG).show()
            }
        }
        viewModel.showNoDataForALongTimeDialog.observe(viewLifecycleOwner) {
            viewModel.msg("showNoDataForALongTimeDialog = $it")
            if (it == true) {
                findNavController().navigate(
                        LibraryFragmentDirections.actionLibraryFragmentToNoDataDialogFragment())
            }
        }
    }

    private fun resetList() {
        libraryAdapter?.submitList(null)
        binding.rvLibraryList.scrollToPosition(0)
    }

    private fun setIsData(resource: Resource<List<LibrarySeries>>) {
        // Null and empty data both hide the list and fade in the empty view.
        val isData = !resource.data.isNullOrEmpty()
        binding.rvLibraryList.isVisible = isData
        if (!isData) {
            binding.emptyView.root.fadeInIfGone()
        }
    }

    private fun setLoading(isLoading: Boolean) {
        binding.pbLoading.setIsLoading(isLoading)
    }

    /**
     * Also clears focus from the search field so it stops holding the cursor.
     */
    fun hideSoftKeyboard() {
        hideSoftKeyboard(requireActivity()) {
            binding.etSearch.clearFocus()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentLibraryBinding.inflate(inflater, container, false)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        userData.unregisterFromPreferencesChange(this)
        super.onDestroy()
        // Glide requests tied to this fragment are torn down after the fragment itself is
        // destroyed.
        Glide.with(this).onDestroy()
    }

    override fun onDownloadProgressChanged(id: Long, progress: Int) {
    }

    override fun onItemClicked(item: LibraryFilter, viewHolder: RecyclerView.ViewHolder) {
        // Does nothing when no filter is current or the same chip is tapped again.
        viewModel.currentFilter?.let {
            if (it.filter != item) {
                filterAdapter.setItemSelected(it.filter, false)
                // Offset that centres the tapped chip: with left 300, width 200 and screen width
                // 1080, 300 - 540 + 100 = -140, so the strip scrolls 140 px left.
                val scrollBy = viewHolder.itemView.left - resources.displayMetrics.widthPixels / 2 + viewHolder.itemView.width / 2
                // The old chip is deselected and the list emptied before the new filter is
                // selected and sent to the view model.
                libraryAdapter?.submitList(emptyList())
                binding.rvAdvancedSearch.smoothScrollBy(scrollBy, 0)
                filterAdapter.setItemSelected(item, true)
                resetList()
                viewModel.setFilter(item)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_search) {
            viewModel.toggleSearchItemVisibilityState()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Saves the chip strip's scroll position in the view model; onResume restores it after
        // asking for fresh data.
        viewModel.setFilterListState((binding.rvAdvancedSearch.layoutManager as LinearLayoutManager).onSaveInstanceState())
    }

    override fun onResume() {
        super.onResume()
        viewModel.getData()
        viewModel.getFilterListState()?.let { binding.rvAdvancedSearch.layoutManager?.onRestoreInstanceState(it) }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        // Only the subscription key matters; other preference changes are ignored.
        if (UserData.isUserSubscribedKey(key)) {
            libraryAdapter?.refreshSelf()
        }
    }

    override fun onTrackPlayStateChanged(mediaItem: MediaItem) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvLibraryList.disableChangeAnimation()
        // The enter transition waits until the view's first pre-draw pass, so shared elements have
        // their layout before animating.
        postponeEnterTransition()
        OneShotPreDrawListener.add(view) {
            startPostponedEnterTransition()
        }
        // Only the first playing track counts; the row whose id equals its seriesId gets its
        // playback state changed in place and is redrawn. With no playing track or no match, index
        // is -1 and nothing changes.
        viewModel.playingTrackObservable.observe(viewLifecycleOwner) { playingTracks ->
            msg(playingTracks.toString())
            val mediaItem = playingTracks.firstOrNull()
            val libraryItems = libraryAdapter?.currentList
            libraryItems?.let {
                val index = it.indexOfFirst { model ->
                    return@indexOfFirst mediaItem?.let { model.id == mediaItem.seriesId } ?: false
                }
                if (index >= 0 && index < it.size) {
                    libraryItems[index].playBackState = mediaItem?.playBackState
                    libraryAdapter?.notifyItemChanged(index)
                }
            }
        }
        // initBinding must run before observeViewModel, because the observers use libraryAdapter
        // and filterAdapter's views set up there.
        userData.registerForPreferencesChange(this)
        initBinding()
        observeViewModel()
    }

    /**
     * Every row gets spacing on left, right and bottom, and only adapter position 0 also gets it
     * on top, so the gap between rows is one spacing rather than two.
     */
    inner class ListDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            outRect.apply {
                bottom = spacing
                top = when (position) {
                    0 -> spacing
                    else -> 0
                }
                left = spacing
                right = spacing
            }
        }

    }
}
