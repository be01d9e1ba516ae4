/*
 * Holds a factory for the single navigation action from this dialog to the downloads screen. The
 * private constructor leaves only the companion function, which builds directions without
 * arguments.
 */
package org.dalnovan.meditationmusic.ui.fragments.dialogs.no_data

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.dalnovan.meditationmusic.R

class NoDataDialogFragmentDirections private constructor() {
    companion object {

        fun actionNoDataDialogFragmentToDownloadsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_noDataDialogFragment_to_downloadsFragment)
    }
}
