/*
 * ViewModel for the breathe list screen: it receives UserData, PurchaseManager and a
 * SavedStateHandle by injection and passes the first two on to AbsViewModel, adding no members of
 * its own.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe

import androidx.lifecycle.SavedStateHandle
import com.mm.common.Loggable
import javax.inject.Inject
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.ui.fragments.AbsViewModel
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager

class BreatheListFragmentViewModel @Inject constructor(
    private val userData: UserData,
    purchaseManager: PurchaseManager,
    savedStateHandle: SavedStateHandle
) : AbsViewModel(
    userData,
    purchaseManager
), Loggable
