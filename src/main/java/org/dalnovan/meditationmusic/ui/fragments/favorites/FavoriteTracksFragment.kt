/*
 * Shows the favorite tracks list. It watches the view model's item list, passes it to a
 * FavoritesAdapter and switches between a loading layout and the RecyclerView with fades. Adapter
 * item actions go back to the view model to remove an item, or to playTrack to open one. A
 * main-thread Handler waits 300 ms before showing the loading layout, so a list that arrives
 * quickly never makes it flash. An adapter data observer is registered in onStart and removed in
 * onStop, and it scrolls to the top when one item is inserted at position 0.
 */
package org.dalnovan.meditationmusic.ui.fragments.favorites

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.Loggable
import dagger.hilt.android.AndroidEntryPoint
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.GlideApp
import org.dalnovan.meditationmusic.common.GlideRequests
import org.dalnovan.meditationmusic.common.disableChangeAnimation
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.common.extensions.fadeIn
import org.dalnovan.meditationmusic.common.extensions.fadeOut
import org.dalnovan.meditationmusic.common.extensions.setSupportActionBar
import org.dalnovan.meditationmusic.common.listenScrimColorAnimation
import org.dalnovan.meditationmusic.databinding.FragmentFavoriteBinding

@AndroidEntryPoint
class FavoriteTracksFragment :
    Hilt_FavoriteTracksFragment<FragmentFavoriteBinding>(),
    Loggable {

    private val viewModel: FavoriteTracksFragmentViewModel by viewModels()

    private val glideRequests: GlideRequests by lazy {
        GlideApp.with(requireContext())
    }

    /**
     * The adapter is lazy and held by the fragment rather than the view, so the same instance is
     * reused across view recreation; its first access needs resources and a context, which are
     * available once onViewCreated runs.
     */
    private val adapter by lazy {
        FavoritesAdapter(
            resources.getDimensionPixelSize(R.dimen.item_download_img_size),
            glideRequests,
            ::onAdapterItemAction
        )
    }

    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            // Only a single item added at the head scrolls the list back up; bulk inserts, such as
            // the first submitted list, leave the scroll position alone.
            if (itemCount == 1 && positionStart == 0) {
                binding.rvFavoriteList.smoothScrollToPosition(0)
            }
        }
    }

    private val isLoadingHandler = Handler(Looper.getMainLooper())
    private val isLoadingRunnable = Runnable {
        // Emptiness is checked again when the runnable fires, so if items arrived during the delay
        // the loading layout is never shown.
        if (adapter.itemCount == 0) {
            if (binding.layoutLoading.visibility != View.VISIBLE) {
                binding.layoutLoading.fadeIn()
            }
            if (binding.rvFavoriteList.visibility == View.VISIBLE) {
                binding.rvFavoriteList.fadeOut()
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = FragmentFavoriteBinding.inflate(inflater, parent, false)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Returns early when detached, because every color and drawable below needs a context.
        val cxt = context ?: return
        with(binding) {
            val windowBackgroundColor = cxt.getCompatColor(R.color.background)

            bgImagePlaceholder.setImageDrawable(
                ContextCompat.getDrawable(cxt, R.drawable.bg_favorites_header)
            )
            collapsingToolbarLayout.setCollapsedTitleTextColor(
                cxt.getCompatColor(R.color.collapsedFavoritesToolbarScrim)
            )
            collapsingToolbarLayout.setExpandedTitleColor(
                cxt.getCompatColor(R.color.expandedFavoritesToolbarScrim)
            )

            collapsingToolbarLayout.contentScrim =
                ContextCompat.getDrawable(cxt, R.color.background)

            rvFavoriteList.setBackgroundColor(windowBackgroundColor)
            layoutLoading.setBackgroundColor(windowBackgroundColor)
            contentRoot.setBackgroundColor(windowBackgroundColor)

            tvFetching.setTextColor(
                cxt.getCompatColor(R.color.favoritesLoadingTitle)
            )
            tvFetchingMsg.setTextColor(
                cxt.getCompatColor(R.color.favoritesLoadingSubtitle)
            )

            ivNoItems.setImageDrawable(
                ContextCompat.getDrawable(cxt, R.drawable.no_items)
            )

            // Forces every row to rebind so item views pick up the resources of the new
            // configuration.
            rvFavoriteList.adapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        log("onDestroy")
        // Drops any loading check that setLoading has posted but not yet run.
        isLoadingHandler.removeCallbacks(isLoadingRunnable)
    }

    override fun onStart() {
        super.onStart()
        // Unregisters first because registering the same observer twice throws; the helper
        // swallows the exception when the observer was not registered.
        unregisterAdapterDataObserver()
        adapter.registerAdapterDataObserver(adapterDataObserver)
        log("onStart")
    }

    override fun onStop() {
        super.onStop()
        unregisterAdapterDataObserver()
        log("onStop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        log("onViewCreated")

        // Starts in the loading state; with an empty adapter, the loading layout fades in after
        // 300 ms unless the list arrives first.
        setLoading(true, adapter.itemCount)
        initBinding()
        observeViewModel()
    }

    private fun initBinding() {
        // toolbar
        setSupportActionBar(binding.toolbar, true)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.collapsingToolbarLayout.listenScrimColorAnimation(
            R.color.collapsedFavoritesToolbarScrim,
            R.color.expandedFavoritesToolbarScrim
        ) { color ->
            binding.toolbar.setNavigationIconTint(color)
        }

        // rv
        binding.rvFavoriteList.addOnScrollListener(adapter.imagesPreLoader)
        binding.rvFavoriteList.adapter = adapter
        binding.rvFavoriteList.disableChangeAnimation()
    }

    private fun observeViewModel() {
        viewModel.getItemsObservable().observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
            // An empty list restarts the loading check instead of hiding the loader, so an empty
            // favorites list keeps showing the loading layout; a non-empty list fades the list in.
            setLoading(items.isEmpty(), items.size)
        }
    }

    private fun onAdapterItemAction(action: Action) = when (action) {
        is Action.Remove -> {
            viewModel.removeFromFavorites(action.item)
        }

        is Action.Open -> {
            playTrack(action.item.track)
        }
    }

    /**
     * With isLoading true it posts the delayed check and replaces any pending one; with false and
     * a size of 0 it does nothing; with false and a positive size it hides loading and shows the
     * list.
     */
    private fun setLoading(isLoading: Boolean, downloadsListSize: Int) {
        if (isLoading) {
            isLoadingHandler.removeCallbacks(isLoadingRunnable)
            // Example: if a list of 5 arrives 100 ms after onViewCreated, itemCount is 5 when the
            // runnable fires at 300 ms, so the loader stays hidden.
            isLoadingHandler.postDelayed(isLoadingRunnable, 300)
        } else if (downloadsListSize > 0) {
            if (binding.layoutLoading.visibility == View.VISIBLE) {
                binding.layoutLoading.fadeOut()
            }
            // The list is faded in only from GONE; a list that is INVISIBLE is left as it is.
            if (binding.rvFavoriteList.visibility == View.GONE) {
                binding.rvFavoriteList.fadeIn()
            }
        }
    }

    private fun unregisterAdapterDataObserver() {
        try {
            adapter.unregisterAdapterDataObserver(adapterDataObserver)
        } catch (e: IllegalStateException) {
            info("unregisterAdapterDataObserver:", e)
        }
    }
}
