/*
 * Exposes the user's subscribed and anonymous flags as a StateFlow seeded from UserData. It
 * observes the process lifecycle: while the app is started, it listens for preference changes to
 * the subscription key and for Firebase auth changes, copying each new value into the flow. It
 * drops both listeners on stop.
 */
package org.dalnovan.meditationmusic

import android.content.SharedPreferences
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.auth.FirebaseAuth
import com.mm.common.Loggable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.dalnovan.meditationmusic.common.UserData

@Singleton
class RxUserStateUseCase @Inject constructor(
    private val userData: UserData,
    private val firebaseAuth: FirebaseAuth
): DefaultLifecycleObserver, Loggable {

    private val _stateFlow = MutableStateFlow(UserState(userData.isSubscribed, userData.isAnonymous))
    val stateFlow: StateFlow<UserState> = _stateFlow

    private val sharedPrefListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (UserData.isUserSubscribedKey(key))
            // The positional argument replaces isSubscribed, the first UserState field.
            _stateFlow.value = stateFlow.value.copy(userData.isSubscribed)
    }

    private val authStateListener = FirebaseAuth.AuthStateListener { auth: FirebaseAuth ->
        _stateFlow.value = stateFlow.value.copy(isAnonymous = auth.currentUser?.isAnonymous?: true)
    }

    init {
        // addObserver must run on the main thread; if the process is already started, onStart is
        // delivered at once.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        log("onStart")
        userData.registerForPreferencesChange(sharedPrefListener)
        firebaseAuth.addAuthStateListener(authStateListener)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        log("onStop")
        userData.unregisterFromPreferencesChange(sharedPrefListener)
        firebaseAuth.removeAuthStateListener(authStateListener)
    }

}
