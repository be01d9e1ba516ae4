/*
 * Drives the login screen's state as the user signs in anonymously, with Google or with Apple. On
 * creation, unless the saved flag isWaitForUserAction is true, it waits one second, checks for an
 * existing session, and otherwise signs in anonymously if the network is up. The Google and Apple
 * sign-ins, and the anonymous one when a sign-in is started, end in setAuthResult, which passes
 * the result to AuthManager and posts Success only when a user comes back. The state is held in a
 * MutableStateFlow and exposed to the view as LiveData.
 */
package org.dalnovan.meditationmusic.fragments.login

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
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.Utils

class LoginFragmentViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val firebaseAuth: FirebaseAuth,
    private val appleAuthProvider: OAuthProvider,
    val userData: UserData,
    private val authManager: AuthManager,
    ) : AndroidViewModel(application), Loggable {

    /**
     * A missing flag counts as false, so the automatic session check runs by default.
     */
    private val isWaitForUserAction : Boolean = savedStateHandle.get<Boolean>("isWaitForUserAction") ?: false
    private val _loginStateObservable = MutableStateFlow<LoginState>(LoginState.Na)
    /**
     * Each access calls asLiveData again and returns a new LiveData over the same flow.
     */
    val loginStateObservable : LiveData<LoginState> get() = _loginStateObservable.asLiveData()

    init {
        if(!isWaitForUserAction) {
            // Network availability is read only once, here; when offline with no session,
            // checkSession posts nothing after Loading, so the state stays Loading.
            checkIsSession(isNetworkOn = Utils.isNetworkAvailable(context = application))
        }
    }

    private fun checkIsSession(isNetworkOn : Boolean){
        viewModelScope.launch {
            postState(LoginState.Loading)
            delay(1000)
            if (userData.isSession()){
                postState(LoginState.Success)
            }else if(isNetworkOn) {
                signInAnonymously()
            }
        }
    }

    fun onGoogleSignInStarted() {
        postState(LoginState.Loading)
    }

    fun onGoogleSignInActivityResult(result: ActivityResult?) {
        try {
            postState(LoginState.Loading)
            val googleSignAcctTask =
                GoogleSignIn.getSignedInAccountFromIntent(result?.data)
            // Reading result throws when the sign-in task failed, and the catch turns that into an
            // Error state; a missing ID token posts nothing more and leaves Loading.
            googleSignAcctTask.result?.idToken?.let {
                firebaseAuthWithGoogle(it)
            }
        } catch (ex: Exception) {
            postState(LoginState.Error(message = ex.message ?: "Google sign in failed"))
            error("onGoogleSignInActivityResult", ex)
        }
    }

    private fun firebaseAuthWithGoogle(idToken: String) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        firebaseAuth.signInWithCredential(credential)
            .addOnSuccessListener { authResult -> setAuthResult(authResult = authResult) }
            .addOnFailureListener { setAuthResult(authResult = null) }
    }


    fun signInAnonymously() {
        // An existing user skips the sign-in and goes straight to Success.
        if (!userData.isUser()) {
            postState(LoginState.Loading)
            viewModelScope.launch {
                setAuthResult(authResult = authManager.loginAnonymously().getOrNull())
            }
        } else {
            postState(LoginState.Success)
        }
    }

    fun startAppleLogin(activity: Activity) {
        postState(LoginState.Loading)
        firebaseAuth.startActivityForSignInWithProvider(activity, appleAuthProvider)
            .addOnSuccessListener { authResult -> setAuthResult(authResult = authResult) }
            .addOnFailureListener { setAuthResult(authResult = null) }
    }


    private fun postState(state : LoginState){
        _loginStateObservable.value = state
    }

    private fun setAuthResult(authResult: AuthResult?) {
        // Setting a MutableStateFlow value is thread-safe, so posting from the IO dispatcher is
        // allowed.
        viewModelScope.launch(Dispatchers.IO) {
            val user = authManager.setAuthResult(authResult = authResult)
            msg("setAuthResult: $user")
            postState(if (user != null) LoginState.Success else LoginState.Error("No user in auth result"))
        }
    }


}
