/*
 * Shows the sign-in screen and turns the view model's login state into UI changes and navigation.
 * onViewCreated subscribes to loginStateObservable, then wires the buttons; each emitted state
 * goes first through setLoading, which cross-fades the loading view against the login view and
 * carousel, and then through checkStateResult, which navigates on success. Google, Apple and
 * anonymous sign-in are started from buttons, and the Google result comes back through the
 * launcher and is handed to the view model. When the network reconnects, the view model is asked
 * to check for a failed anonymous sign-in.
 */
package org.dalnovan.meditationmusic.ui.fragments.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.mm.common.Loggable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.Utils
import org.dalnovan.meditationmusic.common.NetConnectionType
import org.dalnovan.meditationmusic.common.extensions.fadeIn
import org.dalnovan.meditationmusic.common.extensions.fadeOut
import org.dalnovan.meditationmusic.common.toast
import org.dalnovan.meditationmusic.databinding.FragmentLoginBinding

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<FragmentLoginBinding>(), TermsDelegate, GoogleSignInUiDelegate, Loggable {

    @Inject
    lateinit var googleClient: GoogleSignInClient

    private val viewModel by viewModels<AuthViewModel>()

    /**
     * Created in the property initializer, so the launcher is registered while the fragment is
     * being constructed, before it starts, as AndroidX requires for activity result launchers.
     */
    override val googleSingInLauncher: ActivityResultLauncher<Intent> = registerGoogleSignInContract()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLoginBinding.inflate(inflater, container, false)

    override val termsTextView: TextView
        get() = binding.textView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setRemoteMessage("view created")
        binding.tvVersion.text = "v 2.96"
        // The observer is bound to the view lifecycle, so it stops receiving states once the view
        // is destroyed.
        viewModel.loginStateObservable.observe(viewLifecycleOwner) {
            onLoginStateChanged(it)
        }
        initBinding()
        onDayNightModeChanged(changeDayNightModeUseCase.dayNightMode)
    }

    /**
     * Visibility is updated before the success branch navigates away.
     */
    private fun onLoginStateChanged(loginState: LoginState) {
        setLoading(loginState)
        checkStateResult(loginState)
    }

    override fun onNetworkStateChanged(connectionType: NetConnectionType) {
        super.onNetworkStateChanged(connectionType)
        log("onNetworkStateChanged: $connectionType")
        if (connectionType.isConnected) {
            viewModel.checkIsFailedAnonymousSignIn()
        }
    }

    private fun initBinding() = with(binding){
        signInWithGoogle.setOnClickListener {
            setRemoteMessage("click googleLogin")
            startGoogleSignIn()
        }
        signInWithApple.apply {
            // The Apple button is removed from layout entirely when the user data flags it as
            // hidden.
            visibility = if (viewModel.userData.isAppleSignInHidden) View.GONE else View.VISIBLE
            setOnClickListener {
                setRemoteMessage("click appleLogin")
                appleLogin()
            }
        }
        binding.continueAsGuest.setOnClickListener {
            setRemoteMessage("click anonymousLogin")
            anonymousLogin()
        }
        endlessCarousel.refresh(CAROUSEL_ITEMS)
        initTerms()
    }

    /**
     * Each fade runs only when the view is not already in the target visibility, so repeated
     * Loading or Error states do not restart the animation. Success and other states leave the
     * views as they are.
     */
    private fun setLoading(loginState: LoginState) {
        when (loginState) {
            is LoginState.Error, is LoginState.Na -> {
                if (binding.loadingView.visibility == View.VISIBLE) binding.loadingView.fadeOut(300L)
                if (binding.loginView.visibility != View.VISIBLE) binding.loginView.fadeIn(300L)
                if (binding.endlessCarousel.visibility != View.VISIBLE) binding.endlessCarousel.fadeIn(300L)
            }
            is LoginState.Loading -> {
                if (binding.loadingView.visibility != View.VISIBLE) binding.loadingView.fadeIn(300L)
                if (binding.loginView.visibility == View.VISIBLE) binding.loginView.fadeOut(300L)
                if (binding.endlessCarousel.visibility == View.VISIBLE) binding.endlessCarousel.fadeOut(300L)
            }
            else -> Unit
        }
    }

    private fun checkStateResult(value: LoginState) {
        msg("checkStateResult: $value")
        when (value) {
            is LoginState.Success -> {
                setRemoteMessage("login success")
                mainActivity?.updateProfileView()
                // Coming from the main fragment, the screen pops back to it instead of pushing a
                // second main fragment onto the back stack.
                if (isPreviousDestinationMainFragment()){
                    activity?.onBackPressed()
                } else {
                    // Otherwise, for example on first launch, the main fragment is navigated to as
                    // a new destination.
                    findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToMainFragment())
                }
            }
            is LoginState.Error -> setRemoteMessage("login error: ${value.message}")
            else -> Unit
        }
    }

    private fun isPreviousDestinationMainFragment() =
        findNavController().previousBackStackEntry?.destination?.id == R.id.mainFragment

    /**
     * Without a network connection nothing happens and no message is shown, unlike the anonymous
     * path.
     */
    private fun appleLogin() {
        context?.also { c ->
            if (Utils.isNetworkAvailable(c))
                viewModel.startAppleLogin(requireActivity())
        }
    }

    private fun anonymousLogin() {
        // A user who is already signed in just leaves the screen instead of starting an anonymous
        // sign-in.
        if (viewModel.userData.isUser)
            activity?.onBackPressed()
        else {
            val c = context
            // A detached fragment (null context) is treated the same as having no network and
            // shows the toast.
            if (c != null && Utils.isNetworkAvailable(c))
                viewModel.signInAnonymously()
            else
                toast(R.string.no_internet_connection)
        }
    }

    override fun onGoogleSignInActivityResult(result: ActivityResult?) {
        viewModel.onGoogleSignInActivityResult(result)
    }
    override val requireGoogleClient: GoogleSignInClient
        get() = googleClient
    override fun onGoogleSignInStarted() {
        viewModel.onGoogleSignInStarted()
    }

    companion object {
        /**
         * Each item pairs a first and second line of carousel text; the padding spaces are kept as
         * written.
         */
        internal val CAROUSEL_ITEMS = arrayListOf(
            TextItem("the mecca for   ", "meditation music"),
            TextItem("it will         ", "change your life"),
            TextItem("simply the best   ", "meditation sounds"),
            TextItem("it will         ", "change your life")
        )
    }
}
