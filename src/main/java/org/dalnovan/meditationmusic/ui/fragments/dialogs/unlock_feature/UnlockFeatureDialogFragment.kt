/*
 * Shows a full-screen dialog that pitches a premium upgrade for the DalnoVanFeature passed in its
 * arguments, and starts the purchase through UnlockFeatureViewModel. onViewCreated fills the
 * binding and its click handlers first, then subscribes to the view model's price and purchase
 * streams, which update the same binding. Links to policy, terms and membership dismiss the dialog
 * before navigating. The host activity is held as a SlidingUpPanelLayoutController between
 * onAttach and onDetach.
 */
package org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.common.isError
import org.dalnovan.meditationmusic.common.isSuccess
import org.dalnovan.meditationmusic.common.showSnackBarWithoutContainerView
import org.dalnovan.meditationmusic.common.toast
import org.dalnovan.meditationmusic.databinding.UnlockFeatureDialogBinding
import org.dalnovan.meditationmusic.ui.activity.SlidingUpPanelLayoutController
import org.dalnovan.meditationmusic.ui.fragments.membership.isPremiumSubscriptionActive

@AndroidEntryPoint
class UnlockFeatureDialogFragment
    : Hilt_UnlockFeatureDialogFragment<UnlockFeatureDialogBinding>() {

    // Set only when the host activity implements the interface, so it stays null otherwise and
    // every use goes through a safe call.
    private var onSlidingUpPanelLayoutController: SlidingUpPanelLayoutController? = null
    private val viewModel: UnlockFeatureViewModel by viewModels()

    private fun initBinding() {
        // Requires ARG_FEATURE to hold a DalnoVanFeature; a missing or other-typed argument
        // throws here.
        val feature = requireArguments().getSerializable(ARG_FEATURE) as DalnoVanFeature

        binding.isTrial = viewModel.isTrial()
        binding.feature = feature
        binding.rlDialogContainer.setOnClickListener {
            dismiss()
        }
        // A feature1 of -1 hides the first line; any other value is passed to setText(Int) and so
        // is read as a string resource id.
        if (feature.feature1 == -1) {
            binding.tv1.visibility = View.GONE
        } else {
            binding.tv1.setText(feature.feature1)
        }
        binding.tvPrivacyPolicy.setOnClickListener {
            loadWebViewFragment("https://app-site.example/privacy-policy")
        }
        binding.tvTermsCond.setOnClickListener {
            loadWebViewFragment("https://app-site.example/")
        }
        // The purchase flow is handed the activity, and its result arrives later through
        // purchaseObservable, not from this call.
        binding.cvStartYourFreeTrial.setOnClickListener {
            viewModel.purchaseProduct(requireActivity())
        }
        binding.tvMoreInfo.setOnClickListener {
            // Does nothing when no controller is attached, so navigation still happens without a
            // sliding panel.
            onSlidingUpPanelLayoutController?.onCollapseSlidingUpPanelLayout()
            loadPremiumMembershipFragment()
        }
        // Same flag as isTrial above: true gives upgrade_now, false gives _start_your_free_trial.
        binding.tvStartFreeTrial.setText(
            if (viewModel.isTrial()) {
                R.string.upgrade_now
            } else {
                R.string._start_your_free_trial
            }
        )
    }

    private fun loadPremiumMembershipFragment() {
        // Dismissed first so the dialog is not left over the destination screen.
        dismiss()
        val direction =
            UnlockFeatureDialogFragmentDirections
                .actionUnlockFeatureDialogFragmentToPremiumMembershipFragment()
        findNavController().navigate(direction)
    }

    private fun loadWebViewFragment(url: String) {
        dismiss()
        val direction =
            UnlockFeatureDialogFragmentDirections
                .actionUnlockFeatureDialogFragmentToWebViewFragment(url)
        findNavController().navigate(direction)
    }

    private fun observeViewModel() {
        // An empty price string is treated as still loading: spinner visible, trial text gone. A
        // value such as "4.99" hides the spinner as INVISIBLE, keeping its space, and shows the
        // formatted text.
        viewModel.priceObservable.observe(viewLifecycleOwner) {
            binding.pbPriceIsLoading.visibility =
                if (it.isNotEmpty()) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            binding.tvFreeTrialText.text = getString(R.string.free_trial_text, it)
            binding.tvFreeTrialText.visibility =
                if (it.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
        viewModel.purchaseObservable.observe(viewLifecycleOwner) {
            when {
                it.isSuccess() -> {
                    // A success whose data has no active premium subscription changes nothing; the
                    // dialog stays open.
                    if (it.data?.isPremiumSubscriptionActive() == true) {
                        activity?.showSnackBarWithoutContainerView(R.string._upgraded_to_premium)
                        // Dismissal happens only while the fragment is resumed; otherwise the
                        // snackbar shows but the dialog stays.
                        if (isResumed) {
                            dismiss()
                        }
                    }
                }
                it.isError() -> {
                    // An error whose message is exactly "canceled" is dropped silently; every
                    // other error message is toasted.
                    if (it.message != "canceled") {
                        toast(it.message)
                    }
                }
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): UnlockFeatureDialogBinding = UnlockFeatureDialogBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SlidingUpPanelLayoutController) {
            onSlidingUpPanelLayoutController = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen theme sets the dialog size; onCreateDialog then removes the full-screen
        // and dim window flags.
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen,
        )
    }

    /**
     * Clears the fullscreen and dim flags and gives the dialog a translucent background. **/
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val color = requireContext().getCompatColor(R.color.black_60)
            setBackgroundDrawable(ColorDrawable(color))
            // The custom animation style applies each time the window is shown or hidden.
            attributes.windowAnimations = R.style.CustomDialogAnim
        }
        return dialog
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the activity after detaching.
        onSlidingUpPanelLayoutController = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls need the view, since binding and viewLifecycleOwner are tied to it, so they
        // run here and not in onCreate.
        initBinding()
        observeViewModel()
    }

    companion object {
        /**
         * Key under which callers must store the DalnoVanFeature that initBinding reads.
         */
        const val ARG_FEATURE = "arg-feature"
    }
}
