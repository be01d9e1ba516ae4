/*
 * Shows a dialog, when no data was found, that can only be left through one of its three buttons:
 * refresh, go to downloads, or close. Refresh and close hand a result back through
 * setSavedStateHandleResult under one of the two companion keys and dismiss. Go-to-downloads
 * navigates only when the previous back-stack entry isn't already the downloads screen, and then
 * dismisses. The listeners are wired in onViewCreated, after the base class has inflated the
 * binding.
 */
package org.dalnovan.meditationmusic.ui.fragments.dialogs.no_data

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.mm.common.Loggable
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.extensions.setSavedStateHandleResult
import org.dalnovan.meditationmusic.databinding.DialogNoDataFoundBinding
import org.dalnovan.meditationmusic.ui.fragments.dialogs.AbsDialogFragment

class NoDataDialogFragment : AbsDialogFragment<DialogNoDataFoundBinding>(), Loggable {

    /**
     * Computed on every read, so it reflects the back stack at click time; it is null with no
     * previous entry, and then onGoToDownloadsClicked navigates.
     */
    private val previousDestination
        get() = findNavController().previousBackStackEntry?.destination

    companion object {
        const val ACTION_REFRESH_SERIES_DETAILS = "action-refresh-series-details"
        const val ACTION_EXIT_TRACKS_FRAGMENT = "action-exit-tracks-fragment"
    }

    private fun initBinding() {
        binding.apply {
            btnRefresh.setOnClickListener { onRefreshClicked() }
            btnGoToDownloads.setOnClickListener { onGoToDownloadsClicked() }
            ivDialogCancel.setOnClickListener {
                dismiss()
                setSavedStateHandleResult(ACTION_EXIT_TRACKS_FRAGMENT, true)
            }
        }
    }

    private fun loadDownloadsFragment() {
        findNavController().navigate(
            NoDataDialogFragmentDirections.actionNoDataDialogFragmentToDownloadsFragment()
        )
    }

    private fun onGoToDownloadsClicked() {
        // When the dialog was opened from downloads, dismissing alone returns there and no second
        // downloads entry is pushed.
        if (previousDestination?.id != R.id.downloadsFragment) {
            loadDownloadsFragment()
        }
        dismiss()
    }

    private fun onRefreshClicked() {
        setSavedStateHandleResult(ACTION_REFRESH_SERIES_DETAILS, true)
        dismiss()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogNoDataFoundBinding {
        return DialogNoDataFoundBinding.inflate(inflater, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With isCancelable false, back presses and outside taps don't close the dialog, so the
        // user must choose one of the buttons.
        isCancelable = false
        dialog.window?.apply {
            attributes.windowAnimations = R.style.CustomDialogAnim
            // A transparent window background replaces the default dialog frame, so only the
            // layout's own background shows.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is non-null here.
        initBinding()
    }
}
