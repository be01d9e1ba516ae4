/*
 * Yes/No confirmation dialog for logging out that reports Yes through the Fragment Result API,
 * under the request key passed to show. The caller listens on the same FragmentManager for that
 * key, since the dialog posts to the manager it was shown in; No just dismisses without a result.
 */
package org.dalnovan.meditationmusic.fragments

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.dalnovan.meditationmusic.R

class LogoutWarningDialogFragment: AbsMaterialDialogFragment() {

    companion object {
        private const val ARG_RC = "arg-rc"
        fun show(fm: FragmentManager, rc: String) {
            LogoutWarningDialogFragment().apply {
                // The request key is kept in arguments so that it survives the fragment being
                // recreated.
                arguments = bundleOf(ARG_RC to rc)
            }.show(fm, "LogoutWarningDialogFragment")
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder =  MaterialAlertDialogBuilder(requireContext(), theme)
        builder.setTitle(R.string.are_you_sure)
        builder.setMessage(R.string.logout_warning_message)
        builder.setNegativeButton(R.string._no) { _, _ ->
            dismissAllowingStateLoss()
        }
        builder.setPositiveButton(R.string.yes) { dialog, which ->
            val rc = arguments?.getString(ARG_RC, "") ?: ""
            // The result bundle is empty: getting the key at all is the signal that the user
            // confirmed.
            parentFragmentManager.setFragmentResult(rc, bundleOf())
            dismissAllowingStateLoss()
        }

        return builder.create()
    }

}
