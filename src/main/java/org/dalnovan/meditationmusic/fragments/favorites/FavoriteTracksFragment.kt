/*
 * Shows the user's favorite tracks in a list under a collapsing toolbar, switching between a
 * loading layout and the list as favorites arrive. Favorites come from the view model's
 * favoritesManager LiveData into onFavoritesChanged, which hands them to showTracks and then to
 * setLoading. An empty list only schedules the loading layout after a 300 ms delay, so a brief
 * empty emission does not flash it. That delayed check uses one main-thread Handler and one
 * Runnable, and onDestroy clears them. Login, subscription and user id values for the base class
 * are read from the view model's userData.
 */
package org.dalnovan.meditationmusic.fragments.favorites

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mm.common.Loggable
import dagger.hilt.android.AndroidEntryPoint
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.common.isLoading
import org.dalnovan.meditationmusic.common.listenScrimColorAnimation
import org.dalnovan.meditationmusic.common.extensions.fadeIn
import org.dalnovan.meditationmusic.common.extensions.fadeOut
import org.dalnovan.meditationmusic.common.extensions.setSupportActionBar
import org.dalnovan.meditationmusic.databinding.FragmentFavoriteBinding
import org.dalnovan.meditationmusic.model.MediaItem
import org.dalnovan.meditationmusic.model.favorite.Favorite

@AndroidEntryPoint
class FavoriteTracksFragment : Hilt_FavoriteTracksFragment<FragmentFavoriteBinding>(), Loggable {

    private val viewModel: FavoriteTracksFragmentViewModel by viewModels()

    override val premiumMembershipDirection: NavDirections
        get() = FavoriteTracksFragmentDirections.actionFavoriteFragmentToPremiumMembershipFragment()

    /**
     * Both userId and firebaseUid return the same uid from userData.
     */
    override val userId: String get() = viewModel.userData.firebaseUid

    override val firebaseUid: String get() = viewModel.userData.firebaseUid

    override val recyclerView: RecyclerView get() = binding.rvFavoriteList

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFavoriteBinding.inflate(inflater, container, false)

    /**
     * Returns false when there is no current user or the user is anonymous, so only a signed-in,
     * non-anonymous account counts.
     */
    override fun isLoggedIn(): Boolean {
        val user = viewModel.userData.currentUser
        return user != null && !user.isAnonymous
    }

    /**
     * Colors and drawables are fetched again so they resolve against the new configuration's
     * resources; returns early if the fragment has no context.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val context = context ?: return

        val listBgColor = context.getCompatColor(R.color.background)
        binding.bgImagePlaceholder.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.bg_favorites_header
            )
        )
        binding.collapsingToolbarLayout.run {
            setCollapsedTitleTextColor(context.getCompatColor(R.color.collapsedFavoritesToolbarScrim))

            setExpandedTitleColor(context.getCompatColor(R.color.expandedFavoritesToolbarScrim))

            contentScrim = ContextCompat.getDrawable(
                context,
                R.color.background
            )
        }

        binding.rvFavoriteList.setBackgroundColor(listBgColor)
        binding.layoutLoading.setBackgroundColor(listBgColor)
        binding.contentRoot.setBackgroundColor(listBgColor)
        binding.tvFetching.setTextColor(context.getCompatColor(R.color.favoritesLoadingTitle))
        binding.tvFetchingMsg.setTextColor(context.getCompatColor(R.color.favoritesLoadingSubtitle))
        binding.ivNoItems.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.no_items
            )
        )
        // Rebinds every row so the list items also pick up the new resources.
        binding.rvFavoriteList.adapter?.notifyDataSetChanged()
    }

    override fun isSubscribed(): Boolean = viewModel.isSubscribed()

    private fun initBinding() {
        setSupportActionBar(binding.toolbar, true)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        binding.collapsingToolbarLayout.listenScrimColorAnimation(
            R.color.collapsedFavoritesToolbarScrim,
            R.color.expandedFavoritesToolbarScrim
        ) {
            binding.toolbar.setNavigationIconTint(it)
        }
    }

    /**
     * Counts as migrating only while the status reports loading; a null status means no migration
     * is running.
     */
    private fun isMigratingOldFavorites(): Boolean {
        val oldFavoritesMigrationStatus = viewModel.oldFavoritesMigrationObservable.value
        return oldFavoritesMigrationStatus?.isLoading() ?: false
    }

    private fun observeViewModel() {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.favoritesManager.favoritesObservable().observe(viewLifecycleOwner) {
            msg("favoritesObservable: observeViewModel! $it")
            onFavoritesChanged(it)
        }
    }

    private fun onFavoritesChanged(it: List<Favorite>) {
        msg("onFavoritesChanged: ${it.size}")
        showTracks(it)

        // An empty list is treated as still loading; the size is passed on for the non-loading
        // branch.
        setLoading(it.isEmpty(), it.size)
    }

    private fun setLoading(isLoading: Boolean, count: Int) {
        if (isLoading) {
            // While old favorites are migrating, the empty state is left alone and the loading
            // layout is not scheduled.
            if (isMigratingOldFavorites()) return

            // Removing before posting keeps at most one check pending; for example, three empty
            // emissions 100 ms apart give a single check 300 ms after the last one.
            isLoadingHandler.removeCallbacks(isLoadingRunnable)
            isLoadingHandler.postDelayed(isLoadingRunnable, 300L)
        } else {
            if (count <= 0) return

            if (binding.layoutLoading.visibility == View.VISIBLE) {
                binding.layoutLoading.fadeOut()
            }
            if (binding.rvFavoriteList.visibility == View.GONE) {
                binding.rvFavoriteList.fadeIn()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts in the loading state; this branch ignores the count, so only the delayed check
        // decides whether the loading layout appears.
        setLoading(true, adapter.getItemCount())

        initBinding()

        observeViewModel()

        msg("userData.isShowLocalFavorites ${viewModel.userData.isShowLocalFavorites}")

        // Registered here and unregistered in onDestroy.
        adapter.registerAdapterDataObserver(adapterDataObserver)
    }

    // Scrolls to the top when a single item is added at the first position.
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            // For example, inserting one item at position 0 scrolls to the top, while inserting
            // three at 0, or one at 5, does not.
            if (itemCount == 1 && positionStart == 0) {
                recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending loading check so it cannot run against the binding after destruction.
        isLoadingHandler.removeCallbacks(isLoadingRunnable)
        Glide.with(this).onDestroy()
        adapter.unregisterAdapterDataObserver(adapterDataObserver)
    }

    override fun onFavoriteRemoved(model: Favorite, position: Int) {
        // The cast throws ClassCastException if the Favorite is not a MediaItem; any coroutine
        // toggleFavorite starts in lifecycleScope is cancelled when the fragment is destroyed.
        viewModel.favoritesManager.toggleFavorite(
            this.lifecycleScope,
            model as MediaItem,
        )
    }

    override fun onMigrateOldFavorites() {
        viewModel.migrateOldFavorites()
    }

    /**
     * Bound to the main looper so the delayed runnable runs on the thread that may touch views.
     */
    private val isLoadingHandler = Handler(Looper.getMainLooper())

    // Shows the loading layout only if the list is still empty when the delay ends.
    private val isLoadingRunnable = Runnable {
        // Checked again when the runnable runs, because items may have arrived during the delay.
        if (adapter.itemCount != 0) return@Runnable

        if (binding.layoutLoading.visibility != View.VISIBLE) {
            binding.layoutLoading.fadeIn()
        }
        if (binding.rvFavoriteList.visibility == View.VISIBLE) {
            binding.rvFavoriteList.fadeOut()
        }
    }
}
