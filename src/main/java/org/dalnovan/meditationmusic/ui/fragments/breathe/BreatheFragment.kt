/*
 * Shows the breathe screen. Its header is bound to the view model's breathe item, and a list of
 * detail types grows as the view model emits track types. Tapping the card picks a video link from
 * the night mode and tablet resource flags, then opens the video player with it. onViewCreated
 * binds the header, fills the adapter with the first types, and only then starts observing, so
 * later emissions are added to a list that is already filled.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe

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
import org.dalnovan.meditationmusic.model.Track
import org.dalnovan.meditationmusic.ui.fragments.breathe.adapters.BreatheAdapter
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDetailsType
import org.dalnovan.meditationmusic.ui.fragments.main.OnItemClickedListener

@AndroidEntryPoint
class BreatheFragment : Hilt_BreatheFragment<FragmentBreatheBinding>(), Loggable {

    /**
     * Keys looked up in the breathe item's videoUrl map, one for each device kind and theme.
     */
    companion object {
        const val IPHONE_DARK = "iphone_dark"
        const val IPHONE_LIGHT = "iphone_light"
        const val IPAD_DARK = "ipad_dark"
        const val IPAD_LIGHT = "ipad_light"
    }

    private val viewModel by viewModels<BreatheFragmentViewModel>()

    /**
     * Does nothing: the adapter needs a listener, but taps on tracks have no effect on this
     * screen.
     */
    private val onTrackClickListener = object : OnItemClickedListener<Track> {
        override fun onItemClicked(item: Track, viewHolder: RecyclerView.ViewHolder) {
            // Track clicks are not handled on this screen
        }
    }

    private val adapter by lazy { BreatheAdapter(onTrackClickListener) }

    /**
     * A mutable copy of the view model's first types, made when initAdapter first uses it; the
     * observer appends to it.
     */
    private val types by lazy { viewModel.getDetailsTypes().toMutableList() }

    private fun initAdapter() {
        binding.recyclerViewBreatheDetails.adapter = adapter
        adapter.refresh(types)
    }

    private fun initBinding() {
        val item = viewModel.breathe

        binding.item = item

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.cvBreathe.setOnClickListener {
            val isNightMode = resources.getBoolean(R.bool.isNightMode)
            val isTablet = resources.getBoolean(R.bool.is_tablet)

            // For example, night mode on a phone gives IPHONE_DARK, and day mode on a tablet gives
            // IPAD_LIGHT.
            val linkKey = when {
                isNightMode && isTablet -> IPAD_DARK
                isNightMode && !isTablet -> IPHONE_DARK
                !isNightMode && isTablet -> IPAD_LIGHT
                else -> IPHONE_LIGHT
            }

            // If the item is null or has no URL for the key, null is passed as the argument.
            findNavController().navigate(
                BreatheFragmentDirections
                    .actionBreatheFragmentToBreatheVideoPlayerFragment(item?.videoUrl?.get(linkKey))
            )
        }
    }

    private fun observers() {
        viewModel.trackType.observe(viewLifecycleOwner) {
            // Each emitted type is appended, then the whole list is given to the adapter again.
            this@BreatheFragment.types.add(it)
            adapter.refresh(types)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentBreatheBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBinding()
        initAdapter()
        observers()
    }
}
