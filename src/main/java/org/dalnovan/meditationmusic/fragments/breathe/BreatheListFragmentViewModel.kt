/*
 * Injectable view model that declares no members of its own. All of its behaviour comes from
 * AbsViewModel, which receives the user data and purchase manager passed in through the
 * constructor.
 */
package org.dalnovan.meditationmusic.fragments.breathe

import androidx.lifecycle.SavedStateHandle

import com.mm.common.Loggable

import javax.inject.Inject

import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.fragments.AbsViewModel
import org.dalnovan.meditationmusic.fragments.membership.PurchaseManager

class BreatheListFragmentViewModel @Inject constructor(
    private val userData: UserData,
    purchaseManager: PurchaseManager,
    savedStateHandle: SavedStateHandle
) : AbsViewModel(userData, purchaseManager), Loggable {

}
