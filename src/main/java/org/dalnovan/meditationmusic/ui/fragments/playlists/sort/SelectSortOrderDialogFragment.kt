/*
 * Shows a dialog for choosing the playlist sort direction and which timestamp to sort by, and
 * reads and writes that setting through its view model. When the view is created, it attaches the
 * button listeners and starts observing the view model's sort value, checking the matching radio
 * buttons each time a value arrives. Apply reads both radio groups, passes the pair to the view
 * model and dismisses. Cancel dismisses without writing anything.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.sort

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.databinding.DialogPlaylistsSortBinding
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.model.SortOrder
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.model.SortOrderByTime

@AndroidEntryPoint
class SelectSortOrderDialogFragment : Hilt_SelectSortOrderDialogFragment<DialogPlaylistsSortBinding>(DialogPlaylistsSortBinding::inflate) {

    private val viewModel: SelectSortOrderDialogViewModel by viewModels()

    companion object {
        fun show(fm: FragmentManager) {
            SelectSortOrderDialogFragment().show(fm, "PlaylistsSortOrderDialogFragment")
        }
    }

    private fun apply() {
        // Any state other than the ascending button being checked, including no selection after
        // clearCheck, falls through to Descending.
        val order = if (binding.rgSortOrder.checkedRadioButtonId == R.id.rb_asc) {
            SortOrder.Ascending
        } else {
            SortOrder.Descending
        }
        // As with order, anything but the created button, including no selection, maps to
        // UpdatedAt.
        val time = if (binding.rgSortBy.checkedRadioButtonId == R.id.rb_created) {
            SortOrderByTime.CreatedAt
        } else {
            SortOrderByTime.UpdatedAt
        }
        viewModel.apply(order, time)
        dismissAllowingStateLoss()
    }

    private fun initBinding() {
        binding.btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.btnApply.setOnClickListener {
            apply()
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates once the dialog's view is destroyed, so
        // the binding is not touched afterwards.
        viewModel.observable.observe(viewLifecycleOwner) { sort ->
            when (sort.orderBy) {
                SortOrderByTime.CreatedAt -> binding.rgSortBy.check(R.id.rb_created)
                SortOrderByTime.UpdatedAt -> binding.rgSortBy.check(R.id.rb_updated)
                else -> binding.rgSortBy.clearCheck()
            }
            when (sort.order) {
                SortOrder.Ascending -> binding.rgSortOrder.check(R.id.rb_asc)
                SortOrder.Descending -> binding.rgSortOrder.check(R.id.rb_desc)
                else -> binding.rgSortOrder.clearCheck()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
        observeViewModel()
    }

}
