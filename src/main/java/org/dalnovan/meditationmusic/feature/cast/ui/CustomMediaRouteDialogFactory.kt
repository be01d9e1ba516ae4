/*
 * Makes the media route UI open CustomMediaRouteChooserDialogFragment whenever a chooser dialog is
 * requested, in place of the library default.
 */
package org.dalnovan.meditationmusic.feature.cast.ui

import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import androidx.mediarouter.app.MediaRouteDialogFactory

class CustomMediaRouteDialogFactory : MediaRouteDialogFactory() {

    override fun onCreateChooserDialogFragment(): MediaRouteChooserDialogFragment {
        return CustomMediaRouteChooserDialogFragment()
    }
}
