/*
 * Backs the settings screen: stores the background-playback flag off the main thread, forwards
 * day/night mode reads and writes to a use case, and runs sign-out, reporting it through one
 * LiveData stream of loading, then success or error.
 */
package org.dalnovan.meditationmusic.ui.fragments.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.dalnovan.meditationmusic.common.Resource
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.ui.fragments.OnDayNightModeChanged
import org.dalnovan.meditationmusic.ui.fragments.login.AuthManager
import org.dalnovan.meditationmusic.ui.fragments.main.usecase.ChangeDayNightModeUseCase

class SettingsFragmentViewModel @Inject constructor(
    private val authManager: AuthManager,
    private val changeDayNightModeUseCase: ChangeDayNightModeUseCase,
    private val userData: UserData
) : ViewModel() {

    private val _signOutObservable = MutableLiveData<Resource<Boolean>>()
    val signOutObservable: LiveData<Resource<Boolean>> get() = _signOutObservable

    fun setIsBackgroundPlaybackOn(isOn: Boolean) {
        // Writes on the IO dispatcher inside viewModelScope, so the write is cancelled if the
        // ViewModel is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            userData.setBackgroundPlaybackOn(isOn)
        }
    }

    fun signOut() {
        // Uses setValue, so signOut must be called on the main thread; observers get loading
        // before any result.
        _signOutObservable.value = Resource.loading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = authManager.signOut()
            // Runs on the IO dispatcher, hence postValue; a false return becomes an error rather
            // than success(false).
            _signOutObservable.postValue(
                if (result) {
                    Resource.success(true)
                } else {
                    Resource.error("Failed to sign out")
                }
            )
        }
    }

    fun setDayNightMode(mode: OnDayNightModeChanged.DayNightMode) {
        changeDayNightModeUseCase.setMode(mode)
    }

    fun getDayNightMode(): OnDayNightModeChanged.DayNightMode {
        return changeDayNightModeUseCase.dayNightMode
    }
}
