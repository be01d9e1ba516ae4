/*
 * Base view model that reads the user's subscription, session and night-mode state from UserData
 * on every access. Only isSubscribedObservable goes through PurchaseManager before reporting.
 */
package org.dalnovan.meditationmusic.ui.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity
import org.dalnovan.meditationmusic.ui.fragments.OnDayNightModeChanged.Night
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager

abstract class AbsViewModel(
    private val userData: UserData,
    private val purchaseManager: PurchaseManager
) : ViewModel() {
    val isSubscribed: Boolean
        get() = userData.isSubscribed
    /**
     * The block runs when the LiveData first becomes active. It calls getPurchaseInfo before
     * emitting, then emits one value.
     */
    val isSubscribedObservable: LiveData<Boolean> =
        liveData {
            purchaseManager.getPurchaseInfo()
            emit(userData.isSubscribed)
        }
    val isAnonymous: Boolean
        get() = userData.isAnonymous
    val isNightMode: Boolean
        get() = userData.getDayNightMode() is Night
    val isSession: Boolean
        get() = userData.isSession

    /**
     * A null track counts as locked. A premium track is locked only for non-subscribers, and any
     * other track is open.
     */
    fun isTrackLocked(trackEntity: TrackEntity?): Boolean {
        return when {
            trackEntity == null -> true
            trackEntity.isPremium -> !userData.isSubscribed
            else -> false
        }
    }
}
