/*
 * Navigation action from this dialog to the downloads screen, wrapped as ActionOnlyNavDirections:
 * an action id with no arguments.
 */
package org.dalnovan.meditationmusic.fragments.dialogs.no_data

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.dalnovan.meditationmusic.R

class NoDataDialogFragmentDirections private constructor() {
  companion object {
    fun actionNoDataDialogFragmentToDownloadsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_noDataDialogFragment_to_downloadsFragment)
  }
}
