/*
 * Binds the downloads screen: the view model feeds listObservable into a list adapter, and the
 * adapter's actions come back through onAdapterItemAction. The Glide request manager and the
 * adapter are built lazily, first touched in onViewCreated, because both need a context or
 * resources that exist only after the fragment is attached.
 */
package org.dalnovan.meditationmusic.ui.fragments.downloads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.mm.common.Loggable
import dagger.hilt.android.AndroidEntryPoint
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.GlideApp
import org.dalnovan.meditationmusic.common.GlideRequests
import org.dalnovan.meditationmusic.common.disableChangeAnimation
import org.dalnovan.meditationmusic.common.extensions.setSupportActionBar
import org.dalnovan.meditationmusic.databinding.FragmentDownloadsBinding

/**
 * Lists downloaded and downloading tracks: a row plays its track, its status button pauses or
 * resumes the download and its delete button removes the file and the entry.
 */
@AndroidEntryPoint
class DownloadsFragment : Hilt_DownloadsFragment<FragmentDownloadsBinding>(), Loggable {

    private val viewModel: DownloadsFragmentViewModel by viewModels()

    private val glideRequests: GlideRequests by lazy {
        // requireContext throws if it is read before attach, so this must stay lazy.
        GlideApp.with(requireContext())
    }

    private val adapter by lazy {
        DownloadsAdapter(
            resources.getDimensionPixelSize(R.dimen.item_download_img_size),
            glideRequests,
            ::onAdapterItemAction
        )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = FragmentDownloadsBinding.inflate(inflater, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a lifecycle owner, LiveData bound in the layout through viewModel would not
        // update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        setSupportActionBar(binding.toolbar, true)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.btnUnlockDownloads.setOnClickListener {
            mainActivity?.navigate(R.id.premiumMembershipFragment)
        }

        // Reading imagesPreLoader builds the lazy adapter here, so the same instance is then set
        // as the list's adapter.
        binding.rvDownloadsList.addOnScrollListener(adapter.imagesPreLoader)
        binding.rvDownloadsList.adapter = adapter
        binding.rvDownloadsList.disableChangeAnimation()

        // Scoped to the view lifecycle, so a recreated view gets the latest list and no update
        // reaches a destroyed binding.
        viewModel.listObservable.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }
    }

    /**
     * An exhaustive when over the three actions. Open and Toggle pass only the row's track, while
     * Delete hands the whole item and a context to the view model.
     */
    private fun onAdapterItemAction(action: DownloadsAdapter.Action) = when (action) {
        is DownloadsAdapter.Action.Open -> playTrack(action.item.track)
        is DownloadsAdapter.Action.Toggle -> toggleDownload(action.item.track)
        is DownloadsAdapter.Action.Delete -> viewModel.delete(requireContext(), action.item)
    }
}
