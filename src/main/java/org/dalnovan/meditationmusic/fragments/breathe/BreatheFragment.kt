/*
 * Shows one breathe item bound into the layout, a list of track types in a RecyclerView, and a
 * card that opens a video player. onViewCreated runs initBinding, initAdapter and observers in
 * that order, so the adapter first shows the types already held and then gets each later trackType
 * value. The types list is shared between that first refresh and the observer. Tapping a track
 * hands it to songPlayer, and tapping the card navigates with a video URL picked from the night
 * mode and tablet resource flags.
 */
package org.dalnovan.meditationmusic.fragments.breathe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.Loggable
import dagger.hilt.android.AndroidEntryPoint
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.extensions.setSupportActionBar
import org.dalnovan.meditationmusic.databinding.FragmentBreatheBinding
import org.dalnovan.meditationmusic.fragments.breathe.adapters.BreatheAdapter
import org.dalnovan.meditationmusic.fragments.main.OnItemClickedListener
import org.dalnovan.meditationmusic.model.MediaItem
import org.dalnovan.meditationmusic.model.Track

@AndroidEntryPoint
class BreatheFragment : Hilt_BreatheFragment<FragmentBreatheBinding>(), Loggable {


    private val viewModel: BreatheFragmentViewModel by viewModels()
    /**
     * Lazy because onTrackClickListener is declared below it; an eager initializer would run
     * before that field is set and would give the adapter a null listener.
     */
    private val adapter by lazy { BreatheAdapter(onTrackClickListener) }
    /**
     * Read once per fragment instance; the observer appends to this list each value it does not
     * already hold, so entries build up over the fragment's life.
     */
    private val types by lazy { viewModel.detailsTypes }

    private val onTrackClickListener = object : OnItemClickedListener<Track> {
        override fun onItemClicked(item: Track, viewHolder: RecyclerView.ViewHolder) {
            // If songPlayer is null, the safe call skips playback and the click does nothing.
            songPlayer?.playTrack(item)
        }
    }


    private fun initAdapter() {
        binding.recyclerViewBreatheDetails.adapter = adapter
        // Fills the list with the types already held, before the observer below delivers anything.
        adapter.refresh(types)
    }

    private fun initBinding() {
        val selectedItem = viewModel.breathe
        binding.item = selectedItem

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.cvBreathe.setOnClickListener {
            // Pick the video variant matching the device class and current theme
            val isNightMode = resources.getBoolean(R.bool.isNightMode)
            val isTablet = resources.getBoolean(R.bool.is_tablet)
            val type = if (isNightMode) {
                if (isTablet) IPAD_DARK else IPHONE_DARK
            } else {
                if (isTablet) IPAD_LIGHT else IPHONE_LIGHT
            }
            // Example: night mode on a non-tablet gives the key iphone_dark. If breathe is null or
            // has no URL for that key, url is null and is still passed on, since the action takes
            // a nullable string.
            val url = selectedItem?.videoUrl?.get(type)
            findNavController().navigate(
                BreatheFragmentDirections.actionBreatheFragmentToBreatheVideoPlayerFragment(
                    url
                )
            )
        }

    }

    private fun observers() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // added again on the next onViewCreated, while types keeps its entries across views.
        viewModel.trackType.observe(viewLifecycleOwner) {
            // Each delivered value not already in the list is appended before the whole list is
            // pushed to the adapter again.
            if (!types.contains(it)) types.add(it)
            adapter.refresh(types)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    )= FragmentBreatheBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
        initAdapter()
        observers()
    }

    override fun onTrackPlayStateChanged(mediaItem: MediaItem) {

    }

    override fun onDownloadProgressChanged(id: Long, progress: Int) {
    }

    companion object {

        const val IPAD_DARK = "ipad_dark"
        const val IPAD_LIGHT = "ipad_light"
        const val IPHONE_DARK = "iphone_dark"
        const val IPHONE_LIGHT = "iphone_light"
    }

}
