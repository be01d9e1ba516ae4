/*
 * Shows a login screen with three choices: Google sign-in, the signInWithApple button or guest
 * login, plus a text carousel and tappable terms and privacy links. Button clicks only start work
 * in LoginFragmentViewModel. The view model's LoginState stream then drives the screen. Loading
 * swaps the login controls for a loading view, and Error or Na swaps them back. Success starts
 * favorites observation, refreshes the profile and leaves the screen. The Google result comes back
 * through an activity result launcher that is registered when the fragment is built.
 */
package org.dalnovan.meditationmusic.fragments.login

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.mm.common.Loggable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.Utils.isNetworkAvailable
import org.dalnovan.meditationmusic.common.extensions.fadeIn
import org.dalnovan.meditationmusic.common.extensions.fadeOut
import org.dalnovan.meditationmusic.common.toast
import org.dalnovan.meditationmusic.databinding.FragmentLoginBinding
import org.dalnovan.meditationmusic.fragments.favorites.data.FavoritesManager

@AndroidEntryPoint
internal class LoginFragment : BaseFragment<FragmentLoginBinding>(), Loggable {

    companion object {
        /**
         * Passed unchanged to endlessCarousel.refresh in initBinding. The fourth item repeats the
         * second.
         */
        internal val CAROUSEL_ITEMS = arrayListOf(
            TextItem("the mecca for   ", "meditation music"),
            TextItem("it will         ", "change your life"),
            TextItem("simply the best   ", "meditation sounds"),
            TextItem("it will         ", "change your life")
        )
    }

    @Inject
    lateinit var favoritesManager: FavoritesManager

    private val viewModel by viewModels<LoginFragmentViewModel>()

    @Inject
    lateinit var googleClient: GoogleSignInClient

    /**
     * Registered in a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. The sign-in result goes straight to the view model, which
     * reports the outcome through loginStateObservable.
     */
    val getContent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onGoogleSignInActivityResult(it)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLoginBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        // Each state is logged, then runs setLoading and then checkStateResult, in that order.
        viewModel.loginStateObservable.observe(viewLifecycleOwner) {
            msg(it.toString())

            onLoginStateChanged(it)
        }

        initBinding()

        onDayNightModeChanged(getChangeDayNightModeUseCase().getDayNightMode())
    }

    private fun initBinding() {
        with(binding) {
            signInWithGoogle.setOnClickListener { googleLogin() }

            // The view model's user data decides whether the button is hidden. When hidden it uses
            // GONE, so it takes no layout space.
            signInWithApple.visibility = (if (viewModel.userData.isAppleSignInHidden()) View.GONE else View.VISIBLE)
            signInWithApple.setOnClickListener { appleLogin() }

            continueAsGuest.setOnClickListener { anonymousLogin() }

            endlessCarousel.refresh(CAROUSEL_ITEMS)
        }

        initializeSpannableTextView()
    }

    private fun initializeSpannableTextView() {
        val htmlString = getString(R.string.terms_and_pp_login)

        val htmlStringSS = SpannableString(htmlString)
        val termsUrl = "https://app-site.example/"
        val ppUrl = "https://app-site.example/privacy-policy"

        val termsClickListener: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) = goToWebView(termsUrl)
        }
        val ppClickListener: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) = goToWebView(ppUrl)
        }

        // indexOf is case-sensitive and returns the first match. The string resource must
        // therefore contain lowercase "terms" and "privacy policy". A missing word gives -1, and
        // the setSpan calls below would reject that range.
        val termsIndex = htmlString.indexOf("terms")
        val ppIndex = htmlString.indexOf("privacy policy")

        // Each phrase gets a click span, a white colour and an underline over the same start and
        // end offsets. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        htmlStringSS.setSpan(
            termsClickListener,
            termsIndex, termsIndex + "terms".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        htmlStringSS.setSpan(
            ppClickListener,
            ppIndex, ppIndex + "privacy policy".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        htmlStringSS.setSpan(
            ForegroundColorSpan(Color.WHITE), termsIndex, termsIndex + "terms".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        htmlStringSS.setSpan(UnderlineSpan(), termsIndex, termsIndex + "terms".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        htmlStringSS.setSpan(UnderlineSpan(), ppIndex, ppIndex + "privacy policy".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        htmlStringSS.setSpan(
            ForegroundColorSpan(Color.WHITE), ppIndex,
            ppIndex + "privacy policy".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        binding.textView.text = htmlStringSS
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpans. A
        // transparent highlight hides the tap highlight.
        binding.textView.movementMethod = LinkMovementMethod.getInstance()
        binding.textView.highlightColor = Color.TRANSPARENT
    }

    // region Navigation

    private fun isPreviousDestinationMainFragment() =
        findNavController().previousBackStackEntry?.destination?.id == R.id.mainFragment

    private fun goToWebView(url: String) {
        // The link is passed as the "url" argument to webViewFragment.
        findNavController().navigate(R.id.webViewFragment, bundleOf("url" to url))
    }

    // endregion

    // region State changed

    private fun onLoginStateChanged(it: LoginState) {
        setLoading(it)
        checkStateResult(it)
    }

    private fun checkStateResult(it: LoginState) {
        msg("checkStateResult: $it")
        // Only Success is acted on here. Other states only change visibility in setLoading.
        when (it) {
            is LoginState.Success -> {
                favoritesManager.observe()

                getMainActivity()?.updateProfileView()
                // If this screen was reached from mainFragment, popping back returns there instead
                // of pushing a second copy of it onto the back stack.
                if (isPreviousDestinationMainFragment()) {
                    activity?.onBackPressed()
                } else {
                    findNavController()
                        .navigate(LoginFragmentDirections.actionLoginFragmentToMainFragment())
                }
            }
        }
    }

    private fun setLoading(it: LoginState) {
        // Success matches neither branch, so views keep their Loading visibility while navigation
        // leaves. The isVisible checks skip fades for views already in the target state.
        when (it) {
            is LoginState.Loading -> {
                with(binding) {
                    if (loadingView.isVisible.not()) loadingView.fadeIn(300)
                    if (loginView.isVisible) loginView.fadeOut(300)
                    if (endlessCarousel.isVisible) endlessCarousel.fadeOut(300)
                }
            }

            is LoginState.Error, is LoginState.Na -> {
                with(binding) {
                    if (loadingView.isVisible) loadingView.fadeOut(300)
                    if (loginView.isVisible.not()) loginView.fadeIn(300)
                    if (endlessCarousel.isVisible.not()) endlessCarousel.fadeIn(300)
                }
            }
        }
    }

    // endregion

    // region Logins

    private fun googleLogin() {
        context?.let {
            // When there is no network, nothing happens and no message is shown. This differs from
            // anonymousLogin.
            if (isNetworkAvailable(it)) {
                // The view model is told that sign-in started before the intent launches. The
                // outcome arrives through getContent.
                viewModel.onGoogleSignInStarted()
                getContent.launch(googleClient.signInIntent)
            }
        }
    }

    private fun appleLogin() {
        context?.let {
            if (isNetworkAvailable(it)) viewModel.startAppleLogin(requireActivity())
        }
    }

    private fun anonymousLogin() {
        // An existing user simply goes back without signing in again. Otherwise the app checks the
        // network and signs in anonymously, or shows a toast when there is no connection.
        if (viewModel.userData.isUser()) {
            activity?.onBackPressed()
        } else {
            if (context?.let { isNetworkAvailable(it) } == true) viewModel.signInAnonymously()
            else toast(R.string.no_internet_connection)
        }
    }

    // endregion
}
