/*
 * Drives a premium membership screen by wiring click handlers, observing price, purchase, restore
 * and text streams from PremiumMembershipViewModel, and showing one progress dialog whose text
 * comes from the Action that opened it. showProgress stores the Action in currentDialogAction and
 * keeps the dialog's views in dialogBinding. showProgressSuccess or showProgressError later
 * rewrite that same dialog, then schedule progressSuccessRunnable to close it after
 * PROGRESS_SUCCESS_DELAY. A network listener is registered in onResume and removed in onPause,
 * fading the subscribe card out while offline. Price errors open a dialog that cannot be cancelled
 * and whose button sends the activity back.
 */
package org.dalnovan.meditationmusic.fragments.membership

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mm.common.Loggable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.NetConnectionType
import org.dalnovan.meditationmusic.common.NetworkStateObserver
import org.dalnovan.meditationmusic.common.OnNetworkStateChangedListener
import org.dalnovan.meditationmusic.common.Utils
import org.dalnovan.meditationmusic.common.extensions.fadeIn
import org.dalnovan.meditationmusic.common.extensions.fadeOut
import org.dalnovan.meditationmusic.common.isError
import org.dalnovan.meditationmusic.common.isLoading
import org.dalnovan.meditationmusic.databinding.DialogPurchaseProgressBinding
import org.dalnovan.meditationmusic.databinding.FragmentPremiumMembershipBinding

@AndroidEntryPoint
class PremiumMembershipFragment : Hilt_PremiumMembershipFragment<FragmentPremiumMembershipBinding>(),
    View.OnClickListener, Loggable {

    /**
     * Tells the progress dialog what it is reporting. BaseAction subclasses carry string and
     * drawable resource ids for the loading, success and error stages. Idle carries none, so
     * success and error updates leave the text and icon unchanged while the action is Idle.
     */
    private sealed class Action {
        sealed class BaseAction(
            open val loadingMessage: Int,
            open val successMessage: Int,
            open val errorMessage: Int,
            open val successIcon: Int = R.drawable.ic_purchase_done,
            open val errorIcon: Int = R.drawable.ic_error_purchase
        ) : Action()

        /**
         * The defaults let callers write UpgradeToPremium() to get the upgrade strings, and the
         * overrides are passed up so BaseAction holds the same values.
         */
        data class UpgradeToPremium(
            override val loadingMessage: Int = R.string.upgrading_to_premium,
            override val successMessage: Int = R.string.upgraded_to_premium,
            override val errorMessage: Int = R.string.upgrade_failed
        ) : BaseAction(loadingMessage, successMessage, errorMessage)

        data class RestorePurchase(
            override val loadingMessage: Int = R.string.restoring_purchase,
            override val successMessage: Int = R.string.restore_successful,
            override val errorMessage: Int = R.string.restore_failed,
        ) : BaseAction(loadingMessage, successMessage, errorMessage)

        object Idle : Action()
    }

    private val viewModel: PremiumMembershipViewModel by viewModels()
    /**
     * Progress dialog last opened by showProgress; the delayed runnable, dismissDialogs and a user
     * cancellation of a purchase close it.
     */
    private var loadingDialog: AlertDialog? = null
    private var priceErrorDialog: AlertDialog? = null
    /**
     * Set by a restore tap and read once by checkRestoredSubscription.
     */
    private var blnIsRestorePressed: Boolean = false
    /**
     * Views of the latest progress dialog; the success and error methods edit them in place and do
     * nothing while this is null.
     */
    private var dialogBinding: DialogPurchaseProgressBinding? = null
    private var currentDialogAction: Action = Action.Idle

    /**
     * Bound to the main looper so the delayed close touches the dialog on the UI thread.
     */
    private val progressSuccessHandler = Handler(Looper.getMainLooper())
    private val progressSuccessRunnable = Runnable { dismissPurchaseProgressDialog() }

    @Inject
    lateinit var networkStateObserver: NetworkStateObserver

    /**
     * Uses binding, so it is registered only between onResume and onPause, while the view exists.
     */
    private val networkStateChangeListener = object : OnNetworkStateChangedListener {
        override fun onNetworkStateChanged(connectionType: NetConnectionType) {
            if (connectionType.isNotConnected) {
                binding.cvTryNSubscribe.fadeOut()
            } else {
                binding.cvTryNSubscribe.fadeIn()
            }
        }
    }

    /**
     * The fragment is the click listener for all six views, and onClick routes by view id, so a
     * new clickable view needs both a registration here and a branch there.
     */
    private fun setupView() {
        binding.cvClose.setOnClickListener(this)
        binding.rlTryNSubc.setOnClickListener(this)

        with(binding.subscriptionBottomView) {
            // Inside with, this is the bottom view binding, hence the qualified this.
            svPriceContainer.setOnClickListener(this@PremiumMembershipFragment)
            tvPrivacyPolicy.setOnClickListener(this@PremiumMembershipFragment)
            tvTermsCond.setOnClickListener(this@PremiumMembershipFragment)
            tvRestorePurchase.setOnClickListener(this@PremiumMembershipFragment)
        }
    }

    private fun observeViewModel() {
        // Every observer uses viewLifecycleOwner, so updates stop when the view is destroyed and
        // resume for a recreated view.
        viewModel.getPriceObservable().observe(viewLifecycleOwner) { state ->
            onPriceChanged(state)
        }

        viewModel.getRestorePurchaseObservable().observe(viewLifecycleOwner) { resource ->
            if (resource.isLoading().not()) {
                if (resource.data ?: false) {
                    showProgressSuccess()
                } else {
                    showProgressError()
                }
            }
        }

        viewModel.getButtonTextObservable().observe(viewLifecycleOwner) { stringId ->
            binding.tvTryNSubc.setText(stringId)
            // The icon shows only for the back-to-music label; the same id is also written to the
            // bottom view button.
            binding.ivTryNSubcIcon.visibility =
                if (stringId == R.string._back_to_music_medi) View.VISIBLE else View.GONE
            binding.subscriptionBottomView.tvBottomViewButtonText.setText(stringId)
            viewModel.msg("buttonTextObservable: ${getString(stringId)}")
        }

        viewModel.getBottomViewTextObservable().observe(viewLifecycleOwner) { stringId ->
            setSubscriptionBottomViewItemsVisible(stringId != R.string._you_have_full_access)
            // Shares tvBottomViewButtonText with the button-text observer, so whichever stream
            // emits last sets its text.
            binding.subscriptionBottomView.tvBottomViewButtonText.setText(stringId)
            viewModel.msg("bottomViewTextObservable: ${getString(stringId)}")
        }

        viewModel.getPurchaseObservable().observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                if (resource.isLoading()) {
                    // A loading emission opens a fresh upgrade dialog; the same emission still
                    // reaches the checks below.
                    showProgress(Action.UpgradeToPremium())
                }
                val success = resource.data ?: false
                // Success is checked before error, so true data wins; false data without an error
                // leaves the dialog as it is.
                if (success) {
                    showProgressSuccess()
                } else if (resource.isError()) {
                    // A purchase cancelled by the user only closes the progress dialog
                    if (resource.message == "user-canceled") {
                        loadingDialog?.dismiss()
                    } else {
                        showProgressError()
                    }
                }
            }
        }

        viewModel.getTitleObservable().observe(viewLifecycleOwner) { stringId ->
            binding.subscriptionBottomView.tvTitle.setText(stringId)
        }

    }

    private fun checkRestoredSubscription() {
        // Clearing the flag before showing success keeps a second call from replaying it.
        if (blnIsRestorePressed) {
            blnIsRestorePressed = false
            showProgressSuccess()
        }
    }

    private fun showPriceErrorDialog(message: String) {
        // Kept in priceErrorDialog so dismissDialogs can close it; the button is the only way out.
        priceErrorDialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle("Error")
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("Go Back") { _, _ ->
                @Suppress("DEPRECATION")
                activity?.onBackPressed()
            }
            .show()
    }

    /**
     * Toggles the four bottom-view controls together; tvTitle and the button text are not touched.
     */
    private fun setSubscriptionBottomViewItemsVisible(visible: Boolean) {
        binding.subscriptionBottomView.tvTermsCond.visibility =
            if (visible) View.VISIBLE else View.GONE
        binding.subscriptionBottomView.tvPrivacyPolicy.visibility =
            if (visible) View.VISIBLE else View.GONE
        binding.subscriptionBottomView.tvRestorePurchase.visibility =
            if (visible) View.VISIBLE else View.GONE
        binding.subscriptionBottomView.svPriceContainer.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    private fun onRestorePurchaseClicked() {
        // Opens the dialog before the request so the restoring text appears at once.
        showProgress(Action.RestorePurchase())
        blnIsRestorePressed = true
        viewModel.restorePurchaseInfo()
    }

    private fun onPriceChanged(state: GetProductPriceUseCase.State) {
        // Every state other than Loading gets the price-error label, Success included. Success
        // replaces it only through showPrice with a non-empty price, so a Success with an empty
        // price keeps the error label and hides the price container and subscribe row.
        val label = if (state is GetProductPriceUseCase.State.Loading) {
            getString(R.string._loading)
        } else {
            getString(R.string.price_error)
        }
        showAnnualPriceText(label)
        if (state is GetProductPriceUseCase.State.Success) {
            // A missing pack, product or price becomes an empty string, which showPrice treats as
            // no price.
            val productPrice = state.product.pack?.product?.price ?: ""
            showPrice(productPrice)
        } else if (state is GetProductPriceUseCase.State.Error) {
            // Message errors show the given text as is; GpUnavailableError uses the gp_error
            // string.
            when (state.code) {
                is GetProductPriceUseCase.ErrorCode.Message -> {
                    showPriceErrorDialog(state.code.message)
                }

                is GetProductPriceUseCase.ErrorCode.GpUnavailableError -> {
                    showPriceErrorDialog(getString(R.string.gp_error))
                }
            }
        }
    }

    private fun showPrice(price: String) {
        // With a non-empty price, a user who is not subscribed sees the price container and row,
        // and the annual label becomes the cancel-anytime text with the price; a subscriber sees
        // the same except the container stays hidden.
        if (!viewModel.isSubscribed() && price.isNotEmpty()) {
            binding.subscriptionBottomView.svPriceContainer.visibility = View.VISIBLE
        } else {
            binding.subscriptionBottomView.svPriceContainer.visibility = View.GONE
        }
        if (price.isNotEmpty()) {
            binding.rlTryNSubc.visibility = View.VISIBLE
            showAnnualPriceText(getString(R.string.subscription_cancel_anytime, price))
        } else {
            binding.rlTryNSubc.visibility = View.GONE
        }
    }


    private fun showProgress(action: Action) {
        // Closing earlier dialogs first keeps at most one progress dialog open and no price error
        // dialog behind it.
        dismissDialogs()
        val binding = DialogPurchaseProgressBinding.inflate(layoutInflater)
        currentDialogAction = action
        // Visible for both BaseAction kinds and invisible for Idle.
        binding.progressBar.visibility =
            if (action is Action.UpgradeToPremium || action is Action.RestorePurchase) View.VISIBLE else View.INVISIBLE
        binding.ivStatusImage.visibility =
            if (action is Action.UpgradeToPremium && action is Action.RestorePurchase) View.INVISIBLE else View.VISIBLE
        if (action is Action.BaseAction) {
            binding.tvMessage.setText(action.loadingMessage)
        }
        loadingDialog = MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setView(binding.root)
            .show()
        // Stored only after show(), so the success and error methods edit the dialog now on
        // screen.
        dialogBinding = binding
        // Clears the default dialog window background so only the inflated layout is drawn.
        loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun dismissDialogs() {
        // The price error dialog is closed only if it is showing.
        if (priceErrorDialog?.isShowing == true) priceErrorDialog?.dismiss()
        dismissPurchaseProgressDialog()
    }

    private fun dismissPurchaseProgressDialog() {
        loadingDialog?.dismiss()
    }

    private fun showProgressError() {
        // Lets the user cancel the failed dialog while the delayed close is pending.
        loadingDialog?.setCancelable(true)
        dialogBinding?.let { vb ->
            vb.progressBar.visibility = View.INVISIBLE
            val action = currentDialogAction
            if (action is Action.BaseAction) {
                vb.ivStatusImage.setImageResource(action.errorIcon)
                // With no network, the no-internet text replaces the action's error message,
                // whichever action failed.
                vb.tvMessage.setText(
                    if (context?.let { !Utils.isNetworkAvailable(it) } == true) {
                        R.string.no_internet_connection
                    } else {
                        action.errorMessage
                    }
                )
            }
        }
        // Removing any pending close first means only the latest outcome's timer closes the
        // dialog.
        progressSuccessHandler.removeCallbacks(progressSuccessRunnable)
        progressSuccessHandler.postDelayed(progressSuccessRunnable, PROGRESS_SUCCESS_DELAY)
    }

    private fun showProgressSuccess() {
        dialogBinding?.let { vb ->
            vb.progressBar.visibility = View.INVISIBLE
            val action = currentDialogAction
            if (action is Action.BaseAction) {
                vb.ivStatusImage.setImageResource(action.successIcon)
                vb.tvMessage.setText(action.successMessage)
            }
        }
        progressSuccessHandler.removeCallbacks(progressSuccessRunnable)
        progressSuccessHandler.postDelayed(progressSuccessRunnable, PROGRESS_SUCCESS_DELAY)
    }

    private fun tryNSub() {
        // A subscriber is sent back instead of buying again; otherwise the purchase runs with the
        // host activity and its progress arrives through the purchase observer.
        if (viewModel.isSubscribed()) {
            @Suppress("DEPRECATION")
            activity?.onBackPressed()
        } else {
            viewModel.purchaseProduct(requireActivity())
        }
    }

    private fun openWebView(url: String) {
        // The destination reads the address from the "url" key.
        val bundle = bundleOf("url" to url)
        findNavController().navigate(R.id.webViewFragment, bundle)
    }

    private fun showAnnualPriceText(txt: String) {
        binding.subscriptionBottomView.tvAnualPrice.apply {
            // Empty text hides the label instead of leaving a blank gap.
            visibility = if (txt.isNotEmpty()) View.VISIBLE else View.GONE
            text = txt
        }
    }

    /**
     * Inflated without attaching to the container.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentPremiumMembershipBinding.inflate(inflater, container, false)


    // * Lifecycle
    override fun onPause() {
        super.onPause()
        // Runs on every pause, so view model state is cleared each time the screen leaves the
        // foreground.
        viewModel.onClearState()
        // Pairs with the registration in onResume, so the listener never reaches binding while
        // paused.
        networkStateObserver.unregisterListener(networkStateChangeListener)
    }

    override fun onResume() {
        super.onResume()
        networkStateObserver.registerListener(networkStateChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        observeViewModel()
    }

    override fun onDestroy() {
        // Closes both dialogs so neither outlives the fragment.
        dismissDialogs()
        super.onDestroy()
        priceErrorDialog?.dismiss()
    }

    // * View clicks
    override fun onClick(view: View) {
        // The subscribe row and the price container both start tryNSub; close and both paths back
        // out through the activity.
        when (view.id) {
            R.id.cv_close -> @Suppress("DEPRECATION") activity?.onBackPressed()
            R.id.rl_try_n_subc -> tryNSub()
            R.id.sv_price_container -> tryNSub()
            R.id.tv_privacy_policy -> openWebView("https://app-site.example/privacy-policy")
            R.id.tv_terms_cond -> openWebView("https://app-site.example/")
            R.id.tv_restore_purchase -> onRestorePurchaseClicked()
        }
    }

    companion object {
        /**
         * Milliseconds the success or error text stays before the dialog closes itself.
         */
        private const val PROGRESS_SUCCESS_DELAY = 1000L
    }
}
