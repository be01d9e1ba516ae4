/*
 * Base view model that answers account questions by delegating to UserData, and exposes
 * subscription status as LiveData that first asks PurchaseManager for purchase info.
 */
package org.dalnovan.meditationmusic.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.fragments.membership.PurchaseManager
import org.dalnovan.meditationmusic.model.MediaItem

abstract class AbsViewModel(private val userData: UserData, private val purchaseManager: PurchaseManager) : ViewModel() {

    /**
     * The liveData block runs when an observer first becomes active; isSubscribed is read only
     * after getPurchaseInfo returns.
     */
    val isSubscribedObservable: LiveData<Boolean> = liveData{
        purchaseManager.getPurchaseInfo()
        emit(isSubscribed())
    }

    private val _isSubscribedObservable: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    fun isAnonymous(): Boolean {
        return userData.isAnonymous()
    }

    fun isSubscribed(): Boolean {
        return userData.isSubscribed()
    }

    fun isSession(): Boolean {
        return userData.isSession()
    }

    fun isNightMode(): Boolean {
        return userData.getDayNightMode() == OnDayNightModeChanged.Night
    }

    fun isTrackLocked(track: MediaItem?): Boolean {
        // A null track counts as locked; otherwise only premium tracks are locked, and only for
        // users who are not subscribed.
        track ?: return true
        return track.isPremium && !isSubscribed()
    }


}
