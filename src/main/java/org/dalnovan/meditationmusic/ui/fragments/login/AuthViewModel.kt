/*
 * Drives the login screen's state. Unless the saved state asks it to wait, startup migrates
 * tracks, fetches a product and then reuses the existing session or signs in anonymously. Apple,
 * Google and anonymous sign-ins all end in setAuthResult, which passes the Firebase result to
 * authManager, refreshes the server track count and posts Success or Error. State lives in a
 * MutableStateFlow that is exposed as LiveData. If there is no network at startup, the anonymous
 * sign-in waits until checkIsFailedAnonymousSignIn is called.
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.ServerTracksCountUseCase
import org.dalnovan.meditationmusic.common.RemoteLogger
import org.dalnovan.meditationmusic.common.RemoteLoggerStub
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.Utils
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository
import org.dalnovan.meditationmusic.ui.fragments.membership.GetProductUseCase

class AuthViewModel @Inject constructor(
    private val application: Application,
    savedStateHandle: SavedStateHandle,
    private val firebaseAuth: FirebaseAuth,
    private val appleAuthProvider: OAuthProvider,
    val userData: UserData,
    private val authManager: AuthManager,
    private val tracksRepository: TracksRepository,
    private val remoteLogger: RemoteLogger,
    private val getProductUseCase: GetProductUseCase,
    private val serverTracksCountUseCase: ServerTracksCountUseCase
) : AndroidViewModel(application), RemoteLoggerStub, Loggable {
    /**
     * Read once, at construction. When true, init skips the automatic session check, so the screen
     * waits for the user to choose a sign-in method.
     */
    private val isWaitForUserAction = savedStateHandle.get<Boolean>("isWaitForUserAction") ?: false
    private val _loginStateObservable: MutableStateFlow<LoginState>

    /**
     * Set only when startup found no session and no network. checkIsFailedAnonymousSignIn reads it
     * to rerun checkIsSession once.
     */
    private var didFailToSignInAnonymously = false

    init {
        _loginStateObservable = MutableStateFlow(LoginState.Na)

        if(isWaitForUserAction.not()) {
            checkIsSession()
        }
    }

    /**
     * The steps run in order: Loading, migration, product fetch, then session handling, with both
     * suspend calls awaited first. With no session and no network, nothing further is posted, so
     * the state stays Loading.
     */
    private fun checkIsSession() {
        viewModelScope.launch {
            postState(LoginState.Loading)
            performMigration()

            log("checkIsSession: getProductPriceUseCase -> start")
            getProductUseCase.get(2000)
            log("checkIsSession: getProductPriceUseCase -> done!")

            if (userData.isSession().not()) {
                if(isNetworkAvailable()) {
                    signInAnonymously()
                } else {
                    log("mark didFailToSignInAnonymously -> true")
                    didFailToSignInAnonymously = true
                }
            } else {
                serverTracksCountUseCase.update()
                setRemoteMessage("isAnonymous -> ${userData.isAnonymous()}")
                setRemoteUserId(userData.firebaseUid)
                postState(LoginState.Success)
            }
        }
    }


    fun startAppleLogin(activity: Activity) {
        postState(LoginState.Loading)
        firebaseAuth.startActivityForSignInWithProvider(activity, appleAuthProvider)
            .addOnSuccessListener { res -> setAuthResult(res) }
            .addOnFailureListener { setAuthResult(null) }
    }

    private fun firebaseAuthWithGoogle(idToken: String) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        firebaseAuth.signInWithCredential(credential)
            .addOnSuccessListener { res -> setAuthResult(res) }
            .addOnFailureListener { setAuthResult(null) }
    }

    private fun isNetworkAvailable(): Boolean {
        return Utils.isNetworkAvailable(application)
    }

    private suspend fun performMigration() {
        tracksRepository.migrate()
    }

    private fun postState(state: LoginState) {
        _loginStateObservable.value = state
    }

    /**
     * Runs on Dispatchers.IO. A null result from a failed Apple, Google or anonymous task, or a
     * null user from authManager, becomes an Error state. The track count update runs before the
     * state is posted in both cases.
     */
    private fun setAuthResult(res: AuthResult?) {
        viewModelScope.launch(Dispatchers.IO) {
            val user = authManager.setAuthResult(res)
            msg("setAuthResult: $user")
            serverTracksCountUseCase.update()
            val state = if (user != null) {
                LoginState.Success
            } else {
                LoginState.Error("No user in auth result")
            }
            postState(state)
            user?.let {
                setRemoteMessage("setAuthResult: success -> UUID ${it.uid}")
                setRemoteUserId(it.uid)
            }
        }
    }

    /**
     * Each read builds a new LiveData from the flow, so observers should read it once.
     */
    val loginStateObservable: LiveData<LoginState>
        get() = _loginStateObservable.asLiveData()

    override val remoteLoggerGet: RemoteLogger
        get() = remoteLogger

    /**
     * task.result throws if the Google task failed, and the catch turns that into Error. If the
     * account or its idToken is null, nothing more is posted and the state stays Loading.
     */
    fun onGoogleSignInActivityResult(result: ActivityResult?) {
        try {
            postState(LoginState.Loading)
            val task = GoogleSignIn.getSignedInAccountFromIntent(result?.data)
            val account = task.result
            account?.idToken?.let {
                firebaseAuthWithGoogle(it)
            }
        } catch (e: Exception) {
            postState(LoginState.Error(e.message ?: "Google sign in failed"))
            setRemoteException(e)
            error("onGoogleSignInActivityResult", e)
        }
    }

    fun onGoogleSignInStarted() {
        postState(LoginState.Loading)
    }

    /**
     * If userData already reports a user, there is no network call and Success is posted at once.
     * Otherwise a failed loginAnonymously becomes null through getOrNull, and setAuthResult maps
     * that null to Error.
     */
    fun signInAnonymously() {
        if(userData.isUser().not()) {
            postState(LoginState.Loading)
            viewModelScope.launch {
                setAuthResult(authManager.loginAnonymously().getOrNull())
            }
        } else {
            postState(LoginState.Success)
        }
    }

    /**
     * The flag is cleared before checkIsSession runs, so each recorded failure triggers at most
     * one retry.
     */
    fun checkIsFailedAnonymousSignIn() {
        if(didFailToSignInAnonymously) {
            didFailToSignInAnonymously = false
            checkIsSession()
        }
    }
}
