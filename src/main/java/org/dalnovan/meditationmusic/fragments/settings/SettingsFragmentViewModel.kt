/*
 * Backs the settings screen: it reads and writes the day/night mode through a use case and runs
 * sign-out on an IO coroutine. Each sign-out attempt is reported in a LiveData the fragment
 * observes, first as a loading Resource and then as a success or error Resource.
 */
package org.dalnovan.meditationmusic.fragments.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.common.Resource
import org.dalnovan.meditationmusic.fragments.OnDayNightModeChanged
import org.dalnovan.meditationmusic.fragments.login.AuthManager
import org.dalnovan.meditationmusic.fragments.main.usecase.ChangeDayNightModeUseCase

class SettingsFragmentViewModel @Inject constructor(
    private val authManager: AuthManager,
    private val changeDayNightModeUseCase: ChangeDayNightModeUseCase
) : ViewModel() {

    private val _signOutObservable = MutableLiveData<Resource<Boolean>>()
    val signOutObservable: LiveData<Resource<Boolean>>
        get() = _signOutObservable

    /**
     * Read from the use case on every access, so nothing is cached here.
     */
    val dayNightMode: OnDayNightModeChanged.DayNightMode
        get() = changeDayNightModeUseCase.getDayNightMode()

    fun setDayNightMode(mode: OnDayNightModeChanged.DayNightMode) {
        changeDayNightModeUseCase.setMode(mode)
    }

    fun signOut() {
        // Set synchronously so observers see loading before the background work starts; setValue
        // requires the caller to be on the main thread.
        _signOutObservable.value = Resource.loading()
        viewModelScope.launch(Dispatchers.IO) {
            val isSuccessful = authManager.signOut()
            // postValue is needed because this runs on an IO thread; a false result becomes an
            // error Resource.
            _signOutObservable.postValue(if (isSuccessful) Resource.success(true) else Resource.error("Failed to sign out"))
        }
    }
}
