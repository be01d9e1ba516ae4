/*
 * Shows a yes/no confirmation before logging out. Choosing yes sends an empty fragment result to
 * the parent fragment manager under the request key given to show, then closes; choosing no only
 * closes. The caller must listen for a fragment result on that same key, because no result is sent
 * when the user chooses no.
 */
package org.dalnovan.meditationmusic.ui.fragments

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.dalnovan.meditationmusic.R

class LogoutWarningDialogFragment: AbsInsetsDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext(), theme)
            .setTitle(R.string.are_you_sure)
            .setMessage(R.string.logout_warning_message)
            .setNegativeButton(R.string._no) { _, _ ->
                dismissAllowingStateLoss()
            }
            .setPositiveButton(R.string.yes) { _, _ ->
                parentFragmentManager.setFragmentResult(arguments?.getString(ARG_RC, "") ?: "", bundleOf())
                dismissAllowingStateLoss()
            }
        return builder.create()
    }

    companion object {
        private const val ARG_RC = "arg-rc"

        /**
         * The request key is kept in the arguments bundle, so the yes handler can still read it
         * after the dialog is recreated.
         */
        fun show(fm: FragmentManager, rc: String) {
            LogoutWarningDialogFragment().apply {
                arguments = bundleOf(ARG_RC to rc)
            }.show(fm, "LogoutWarningDialogFragment")
        }
    }
}
