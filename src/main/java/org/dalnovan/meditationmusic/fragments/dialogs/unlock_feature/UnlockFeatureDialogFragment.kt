/*
 * A full-screen dialog that offers a premium purchase or free trial for a locked feature. onCreate
 * puts the product details from the arguments into the view model, then onViewCreated binds texts
 * and click handlers and starts observing purchase results. A purchase that makes premium active
 * shows a snackbar and closes the dialog, while errors show a toast. Every navigation action
 * dismisses the dialog first, and the panel controller is held only between onAttach and onDetach.
 */
package org.dalnovan.meditationmusic.fragments.dialogs.unlock_feature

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
import com.revenuecat.purchases.CustomerInfo
import dagger.hilt.android.AndroidEntryPoint
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.activity.SlidingUpPanelLayoutController
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.common.isError
import org.dalnovan.meditationmusic.common.isSuccess
import org.dalnovan.meditationmusic.common.showSnackBarWithoutContainerView
import org.dalnovan.meditationmusic.common.toast
import org.dalnovan.meditationmusic.databinding.UnlockFeatureDialogBinding
import org.dalnovan.meditationmusic.fragments.membership.isPremiumSubscriptionActive

@AndroidEntryPoint
class UnlockFeatureDialogFragment : Hilt_UnlockFeatureDialogFragment<UnlockFeatureDialogBinding>() {

	companion object {
		/**
		 * Callers must supply a Parcelable under ARG_PRODUCT_DETAILS and a DalnoVanFeature under
		 * ARG_FEATURE, or onCreate and initBinding will throw.
		 */
		const val ARG_PRODUCT_DETAILS = "arg-product-details"
		const val ARG_FEATURE = "arg-feature"
	}

	/**
	 * Non-null only while attached to a host that implements the interface; otherwise More Info
	 * just navigates without collapsing any panel.
	 */
	private var onSlidingUpPanelLayoutController: SlidingUpPanelLayoutController? = null

	private val viewModel: UnlockFeatureViewModel by viewModels()

	private fun initBinding() {
		binding.isTrial = viewModel.isTrial
		// The cast throws if ARG_FEATURE is missing or is not a DalnoVanFeature.
		binding.feature = requireArguments().getSerializable(ARG_FEATURE) as DalnoVanFeature
		// Puts the product price into the trial text; productDetails was set earlier in onCreate.
		binding.trialDescription = getString(R.string.free_trial_text,viewModel.productDetails.price)

		binding.rlDialogContainer.setOnClickListener {
			dismiss()
		}
		binding.tvPrivacyPolicy.setOnClickListener {
			loadWebViewFragment("https://legal-pages.example/privacy-policy")
		}

		binding.tvTermsCond.setOnClickListener {
			loadWebViewFragment("https://legal-pages.example/")
		}

		binding.cvStartYourFreeTrial.setOnClickListener {
			// The result arrives later through purchaseObservable, which observeViewModel handles.
			viewModel.purchaseProduct(requireActivity())
		}

		binding.tvMoreInfo.setOnClickListener {
			onSlidingUpPanelLayoutController?.onCollapseSlidingUpPanelLayout()
			loadPremiumMembershipFragment()
		}
		// When isTrial is true the button reads upgrade_now; otherwise it offers the free trial.
		binding.tvStartFreeTrial.setText(if (viewModel.isTrial) R.string.upgrade_now else R.string._start_your_free_trial)
	}

	private fun loadPremiumMembershipFragment() {
		dismiss()
		findNavController().navigate(UnlockFeatureDialogFragmentDirections.actionUnlockFeatureDialogFragmentToPremiumMembershipFragment())
	}

	private fun loadWebViewFragment(url:String){
		dismiss()
		findNavController().navigate(UnlockFeatureDialogFragmentDirections.actionUnlockFeatureDialogFragmentToWebViewFragment(url))
	}

	private fun observeViewModel() {
		// Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed.
		viewModel.purchaseObservable.observe(viewLifecycleOwner){
			when{
				it.isSuccess -> {
					(it.data as CustomerInfo?)?.let { customerInfo ->
						if (customerInfo.isPremiumSubscriptionActive){
							activity?.showSnackBarWithoutContainerView(R.string._upgraded_to_premium)
							// If the result arrives while the fragment is not resumed, the
							// snackbar still shows but the dialog stays open.
							if (isResumed){
								dismiss()
							}
						}
					}


				}
				// A message of exactly "canceled" is ignored, so a cancelled purchase shows no
				// toast.
				it.isError -> if (it.message != "canceled") toast(it.message)
			}
		}
	}

	override fun inflateBinding(
		inflater: LayoutInflater,
		container: ViewGroup?
	): UnlockFeatureDialogBinding {
		return UnlockFeatureDialogBinding.inflate(inflater, container, false)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is SlidingUpPanelLayoutController) onSlidingUpPanelLayoutController =
			context
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Runs before onViewCreated, so initBinding can read productDetails; the !! throws if the
		// argument is missing.
		viewModel.productDetails = requireArguments().getParcelable(ARG_PRODUCT_DETAILS)!!
		// Must be called before the dialog is created for the full-screen theme to apply.
		setStyle(
			STYLE_NORMAL,
			android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen
		)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)

		dialog.window?.apply {
			// Keeps the status bar visible and removes dimming, so only the translucent background
			// colour separates the dialog from the screen behind it.
			clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
			clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
			setBackgroundDrawable(
				ColorDrawable(requireContext().getCompatColor(R.color.blurWhite))
			)

			attributes.windowAnimations = R.style.CustomDialogAnim

		}
		return dialog
	}

	override fun onDetach() {
		super.onDetach()
		// Dropping the host reference stops the fragment from keeping the activity after detach.
		onSlidingUpPanelLayoutController = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initBinding()
		observeViewModel()
	}


}
