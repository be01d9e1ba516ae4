/*
 * Shows the BreatheDto array passed in the "itemsBreathe" argument as a list, and on a tap
 * navigates to the breathe screen with that item. onViewCreated wires the adapter and the back
 * button once the binding exists. The click listener feeds the lazily built adapter, and a tap
 * goes through loadBreatheFragment to the navigation action.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import org.dalnovan.meditationmusic.databinding.FragmentBreatheListBinding
import org.dalnovan.meditationmusic.ui.fragments.breathe.adapters.BreatheListAdapter
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDto
import org.dalnovan.meditationmusic.ui.fragments.main.OnItemClickedListener

@AndroidEntryPoint
class BreatheListFragment : Hilt_BreatheListFragment<FragmentBreatheListBinding>() {

    private val onBreatheClickListener = object : OnItemClickedListener<BreatheDto> {
        override fun onItemClicked(item: BreatheDto, viewHolder: RecyclerView.ViewHolder) {
            loadBreatheFragment(item)
        }
    }

    /**
     * The action puts the tapped item into the arguments that BreatheFragmentArgs and the breathe
     * view model later read.
     */
    private fun loadBreatheFragment(item: BreatheDto) {
        val direction = BreatheListFragmentDirections
            .actionBreatheListFragmentToBreatheFragment(item)
        findNavController().navigate(direction)
    }

    /**
     * The adapter is lazy, so it is built on first use, after the listener field above has been
     * set.
     */
    private val adapter: BreatheListAdapter by lazy {
        BreatheListAdapter(onBreatheClickListener)
    }

    private fun initAdapter() = with(binding) {
        // A missing argument, or a value that is not an Array<BreatheDto>, makes this cast throw,
        // because the let block has no null branch.
        val list = arguments?.get("itemsBreathe").let {
            (it as Array<BreatheDto>).toList()
        }
        rvBreatheList.adapter = adapter
        adapter.submitList(list)
    }

    private fun initBinding() = with(binding) {
        // The back button defers to the activity's back handling, which pops this screen off the
        // navigation stack.
        backButton.setOnClickListener { activity?.onBackPressed() }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBreatheListBinding =
        FragmentBreatheListBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        initBinding()
    }

}
