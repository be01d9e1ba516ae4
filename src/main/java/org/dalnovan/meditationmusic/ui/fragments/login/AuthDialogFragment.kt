/*
 * Shows a bottom-sheet sign-in dialog that hands Google sign-in to AuthViewModel and reflects its
 * login state in the view. Button clicks call startGoogleSignIn from GoogleSignInUiDelegate, and
 * the delegate's callbacks onGoogleSignInStarted and onGoogleSignInActivityResult forward to the
 * view model. observeViewModel then switches between the sign-in, loading and error panels. On
 * success it posts an empty result under AUTH_RESULT and closes. All view access goes through the
 * binding, so setup in onViewCreated depends on onCreateView having inflated it.
 */
package org.dalnovan.meditationmusic.ui.fragments.login

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.TypefaceCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isInvisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.toast
import org.dalnovan.meditationmusic.databinding.DialogAuthBinding

@AndroidEntryPoint
class AuthDialogFragment : Hilt_AuthDialogFragment(), TermsDelegate, GoogleSignInUiDelegate {

    @Inject
    lateinit var googleSignInClient: GoogleSignInClient

    @Inject
    lateinit var userData: UserData

    private var _binding: DialogAuthBinding? = null

    private val viewModel: AuthViewModel by viewModels()

    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, so it may
     * only be used while the view exists.
     */
    private val binding get() = checkNotNull(_binding)

    override val requireGoogleClient: GoogleSignInClient get() = googleSignInClient

    override fun getTheme() = R.style.CustomBottomSheetTheme

    companion object {
        private const val TAG = "TimerBottomSheetDialogFragment"
        const val AUTH_RESULT = "auth-result"

        /**
         * Adds the dialog only if no fragment with TAG is already in fm, so repeated calls while
         * it is showing do not stack copies; each new instance carries isWaitForUserAction set to
         * true.
         */
        fun show(fm: FragmentManager) {
            if (fm.findFragmentByTag(TAG) == null)
                AuthDialogFragment()
                    .apply { arguments = bundleOf("isWaitForUserAction" to true) }
                    .show(fm, TAG)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogAuthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here lets the destroyed view hierarchy be released while the
        // fragment instance may live on.
        _binding = null
    }

    override val termsTextView: TextView
        get() = binding.tvTerms

    /**
     * Assigned in a property initializer so that registration happens when the fragment is
     * constructed, before it is started.
     */
    override val googleSingInLauncher: ActivityResultLauncher<Intent> =
        registerGoogleSignInContract()

    override fun onGoogleSignInActivityResult(result: ActivityResult?) {
        viewModel.onGoogleSignInActivityResult(result)
    }

    override fun onGoogleSignInStarted() {
        viewModel.onGoogleSignInStarted()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
        observeViewModel()
    }

    private fun initBackground() {
        // Reads a boolean resource, so the dark or light background follows whichever resource
        // qualifier matches the current configuration.
        val isNightMode = resources.getBoolean(R.bool.isNightMode)
        val resId = if (isNightMode) R.drawable.bg_dialog_auth_dark else R.drawable.bg_dialog_auth

        binding.ivBgDialog.setImageResource(resId)
    }

    private fun initBinding() {
        initBackground()
        initDescription()
        initTerms()
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        // The main Google button and the retry button on the error panel start the same sign-in
        // flow.
        binding.btnGoogle.setOnClickListener {
            startGoogleSignIn()
        }
        binding.btnTryAgain.setOnClickListener { startGoogleSignIn() }
    }

    private fun initDescription() {
        context?.let {
            val cerebriSansLight: Typeface =
                TypefaceCompat.create(
                    it,
                    ResourcesCompat.getFont(it, R.font.cerebri_sans_light),
                    Typeface.NORMAL,
                )
            val cerebriSansBold: Typeface =
                TypefaceCompat.create(
                    it,
                    ResourcesCompat.getFont(it, R.font.cerebri_sans_bold),
                    Typeface.BOLD
                )
            // Each StyleSpan receives only the style value of its typeface, so the segments
            // alternate between the normal and bold weight of the TextView's font. The whole block
            // is skipped when the fragment has no context.
            binding.tvDescription.text = buildSpannedString {
                inSpans(StyleSpan(cerebriSansLight.style)) { append("Create your ") }
                inSpans(StyleSpan(cerebriSansBold.style)) { append("Meditative Mind") }
                inSpans(StyleSpan(cerebriSansLight.style)) { append(" ID\nto get instant streaming access to\n") }
                inSpans(StyleSpan(cerebriSansBold.style)) { append("111+ tracks") }
                inSpans(StyleSpan(cerebriSansLight.style)) { append(" & much more") }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.loginStateObservable.observe(viewLifecycleOwner) {
            // While loading, back presses and outside taps cannot dismiss the dialog, and the
            // close icon is hidden but keeps its layout space, so a sign-in in progress cannot be
            // abandoned here.
            dialog?.setCancelable(it !is LoginState.Loading)
            binding.ivClose.isInvisible = (it is LoginState.Loading)
            when {
                it is LoginState.Na -> {
                    binding.signInButtonView.visibility = View.VISIBLE
                    binding.loadingView.visibility = View.GONE
                    binding.errorView.visibility = View.GONE
                }

                it is LoginState.Loading -> {
                    binding.loadingView.visibility = View.VISIBLE
                    binding.signInButtonView.visibility = View.GONE
                    binding.errorView.visibility = View.GONE
                }

                it is LoginState.Error -> {
                    binding.loadingView.visibility = View.GONE
                    binding.signInButtonView.visibility = View.GONE
                    binding.errorView.visibility = View.VISIBLE
                }

                // The result is set before dismissing so that listeners on AUTH_RESULT receive it.
                // dismissAllowingStateLoss avoids an exception if state has already been saved.
                it is LoginState.Success -> {
                    setFragmentResult(AUTH_RESULT, bundleOf())
                    dismissAllowingStateLoss()
                    toast("Sign in was successful!")
                }
            }
        }
    }
}
