/*
 * Drives the login screen through a single LoginState stream that the fragment observes, moving
 * from Na to Loading and then to Success or Error. On creation, unless saved state says to wait
 * for the user, it runs the track migration, pauses, and then either reports an existing session
 * or signs in anonymously when the network is up. Google, Apple and anonymous sign-in all pass
 * their Firebase result to setAuthResult, which hands it to AuthManager on the IO dispatcher and
 * posts the outcome. An anonymous sign-in skipped for lack of network is remembered, so
 * checkIsFailedAnonymousSignIn can retry it later.
 */
package org.dalnovan.meditationmusic.ui.fragments.login

import android.app.Activity
import android.app.Application
import androidx.activity.result.ActivityResult
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.OAuthProvider
import com.mm.common.Loggable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.common.RemoteLogger
import org.dalnovan.meditationmusic.common.RemoteLoggerStub
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.Utils
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository

class LoginFragmentViewModel @Inject constructor(
    application: Application,
    savedState: SavedStateHandle,
    private val firebaseAuth: FirebaseAuth,
    private val appleAuthProvider: OAuthProvider,
    val userData: UserData,
    private val authManager: AuthManager,
    private val tracksRepository: TracksRepository,
    override val remoteLoggerGet: RemoteLogger,
) : AndroidViewModel(application), RemoteLoggerStub, Loggable {
    /**
     * State is posted from both the main and IO dispatchers. A StateFlow keeps only the latest
     * value, so an observer may never see a short-lived Loading.
     */
    private val _loginStateObservable = MutableStateFlow<LoginState>(LoginState.Na)
    // When set, the session check waits until the user acts
    private val isWaitForUserAction = savedState.get<Boolean>("isWaitForUserAction") ?: false
    /**
     * Set only when no session exists and the network is down. It is cleared in
     * checkIsFailedAnonymousSignIn before the retry.
     */
    private var didFailToSignInAnonymously = false

    init {
        if (!isWaitForUserAction) {
            checkIsSession()
        }
    }

    private fun checkIsSession() {
        viewModelScope.launch {
            postState(LoginState.Loading)
            // Migration finishes before userData is read. The one-second delay then holds Loading
            // for at least that long.
            performMigration()
            delay(1000)
            if (userData.isSession()) {
                // With an existing session, no sign-in call is made. Only the anonymous flag and
                // uid are sent to the remote logger.
                setRemoteMessage("isAnonymous -> ${userData.isAnonymous}")
                setRemoteUserId(userData.firebaseUid)
                postState(LoginState.Success)
            } else {
                if (isNetworkAvailable()) {
                    signInAnonymously()
                } else {
                    log("mark didFailToSignInAnonymously -> true")
                    didFailToSignInAnonymously = true
                }
            }
        }
    }

    private fun firebaseAuthWithGoogle(idToken: String) {
        // Only an ID token is available, so the access token is null. A failed Firebase task
        // becomes setAuthResult(null), which ends in Error.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        firebaseAuth.signInWithCredential(credential)
            .addOnSuccessListener { setAuthResult(it) }
            .addOnFailureListener { setAuthResult(null) }
    }

    private fun isNetworkAvailable(): Boolean = Utils.isNetworkAvailable(getApplication())

    private suspend fun performMigration() {
        tracksRepository.migrate()
    }

    private fun postState(state: LoginState) {
        _loginStateObservable.value = state
    }

    /**
     * AuthManager turns the result into a user. A null result, from a failed task or from a failed
     * anonymous login via getOrNull, gives Error("No user in auth result").
     */
    private fun setAuthResult(authResult: AuthResult?) {
        viewModelScope.launch(Dispatchers.IO) {
            val user = authManager.setAuthResult(authResult)
            msg("setAuthResult: $user")
            postState(if (user != null) LoginState.Success else LoginState.Error("No user in auth result"))
            if (user != null) {
                setRemoteMessage("setAuthResult: success -> UUID ${user.uid}")
                setRemoteUserId(user.uid)
            }
        }
    }

    /**
     * Each read creates a new LiveData over the same flow, and a new observer receives the current
     * state first.
     */
    val loginStateObservable: LiveData<LoginState>
        get() = _loginStateObservable.asLiveData()

    fun checkIsFailedAnonymousSignIn() {
        if (didFailToSignInAnonymously) {
            // The flag is reset before the retry, so a retry that again finds no network can set
            // it anew.
            didFailToSignInAnonymously = false
            checkIsSession()
        }
    }

    fun onGoogleSignInActivityResult(result: ActivityResult?) {
        try {
            postState(LoginState.Loading)
            // Reading task.result throws when sign-in failed, and the catch below turns that into
            // an Error state.
            val task = GoogleSignIn.getSignedInAccountFromIntent(result?.data)
            // Google Sign In was successful, authenticate with Firebase
            task.result?.idToken?.let { idToken -> firebaseAuthWithGoogle(idToken) }
        } catch (e: Exception) {
            // Google Sign In failed
            postState(LoginState.Error(e.message ?: "Google sign in failed"))
            setRemoteException(e)
            error("onGoogleSignInActivityResult", e)
        }
    }

    fun onGoogleSignInStarted() {
        postState(LoginState.Loading)
    }

    fun signInAnonymously() {
        // When userData already holds a user, the flow skips the network call and reports Success
        // at once.
        if (!userData.isUser) {
            postState(LoginState.Loading)
            viewModelScope.launch {
                val authResult = authManager.loginAnonymously()
                setAuthResult(authResult.getOrNull())
            }
        } else {
            postState(LoginState.Success)
        }
    }

    fun startAppleLogin(activity: Activity) {
        postState(LoginState.Loading)
        // Firebase starts the provider's sign-in flow from the given activity, and both outcomes
        // go through setAuthResult.
        firebaseAuth
            .startActivityForSignInWithProvider(activity, appleAuthProvider)
            .addOnSuccessListener { authResult -> setAuthResult(authResult) }
            .addOnFailureListener { setAuthResult(null) }
    }
}
