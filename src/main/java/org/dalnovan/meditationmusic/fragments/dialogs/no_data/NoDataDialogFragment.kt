/*
 * Non-cancelable dialog offering three ways out: refresh, go to downloads, or close. Refresh and
 * close each pass true to setSavedStateHandleResult under one of the companion keys, then dismiss.
 * Go-to-downloads navigates only when the screen beneath is not already downloads. Click handlers
 * are wired in onViewCreated, once the binding from inflateBinding exists.
 */
package org.dalnovan.meditationmusic.fragments.dialogs.no_data

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import com.mm.common.Loggable
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.extensions.setSavedStateHandleResult
import org.dalnovan.meditationmusic.databinding.DialogNoDataFoundBinding
import org.dalnovan.meditationmusic.fragments.dialogs.AbsDialogFragment

class NoDataDialogFragment : AbsDialogFragment<DialogNoDataFoundBinding>(), Loggable {
    companion object {
        const val ACTION_REFRESH_SERIES_DETAILS = "action-refresh-series-details"
        const val ACTION_EXIT_TRACKS_FRAGMENT = "action-exit-tracks-fragment"
    }

    /**
     * Destination of the back-stack entry under this dialog, or null when there is none.
     */
    private fun getPreviousDestination(): NavDestination? {
        return findNavController().previousBackStackEntry?.destination
    }

    private fun initBinding() = with(binding) {
        btnRefresh.setOnClickListener { onRefreshClicked() }
        btnGoToDownloads.setOnClickListener { onGoToDownloadsClicked() }
        ivDialogCancel.setOnClickListener {
            dismiss()
            this@NoDataDialogFragment.setSavedStateHandleResult(
                ACTION_EXIT_TRACKS_FRAGMENT,
                true
            )
        }
    }

    private fun loadDownloadsFragment() =
        findNavController().navigate(
            NoDataDialogFragmentDirections.actionNoDataDialogFragmentToDownloadsFragment()
        )

    private fun onGoToDownloadsClicked() {
        val previousDestination = getPreviousDestination()
        // A null destination also differs from the id, so navigation happens; when downloads is
        // already beneath, dismissing alone returns to it.
        if (previousDestination?.id != R.id.downloadsFragment) {
            loadDownloadsFragment()
        }
        dismiss()
    }

    private fun onRefreshClicked() {
        this@NoDataDialogFragment.setSavedStateHandleResult(
            ACTION_REFRESH_SERIES_DETAILS,
            true
        )
        dismiss()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogNoDataFoundBinding {
        // attachToParent is false because the dialog framework attaches the returned root itself.
        return DialogNoDataFoundBinding.inflate(inflater, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Disables dismissal by back press and outside touch, leaving the dialog's buttons to
            // close it.
            this@NoDataDialogFragment.isCancelable = false
            window?.apply {
                attributes.windowAnimations = R.style.CustomDialogAnim
                // Transparent window background, so only the layout's own drawing is visible
                // around its content.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
    }
}
