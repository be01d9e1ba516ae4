/*
 * Shows a premium subscription screen driven by view-model LiveData: price, button and bottom-view
 * texts, track count and title arrive through observers added in onViewCreated, and clicks go
 * through one onClick handler to purchase, restore, close or web-page navigation. Purchase and
 * restore share one progress dialog. showProgress inflates it for an Action, and the success or
 * error handlers later change its icon and message from that same Action before a delayed runnable
 * dismisses it. A network listener, registered in onResume and removed in onPause, fades the
 * subscribe card out while offline and back in once connected.
 */
package org.dalnovan.meditationmusic.ui.fragments.membership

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
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mm.common.Loggable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.ServerTracksCountUseCase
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
class PremiumMembershipFragment : Hilt_PremiumMembershipFragment<FragmentPremiumMembershipBinding>(), View.OnClickListener, Loggable {

    /**
     * Scoped to this fragment, so its state survives configuration changes while the fragment
     * does.
     */
    private val viewModel by viewModels<PremiumMembershipViewModel>()

    @Inject
    lateinit var networkStateObserver: NetworkStateObserver
    /**
     * Reads binding, so it is registered only between onResume and onPause, while the view exists.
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
     * Kept so dismissDialogs and onDestroy can close it.
     */
    private var priceErrorDialog: AlertDialog? = null
    private var loadingDialog: AlertDialog? = null
    /**
     * Binding of the progress dialog now shown; showProgressSuccess and showProgressError change
     * it in place rather than opening a new dialog.
     */
    private var dialogBinding: DialogPurchaseProgressBinding? = null
    /**
     * Remembers which Action opened the progress dialog, so the later success or error state picks
     * matching texts and icons; it stays Idle until the first showProgress call.
     */
    private var currentDialogAction: Action = Action.Idle


    /**
     * Passing false leaves attaching the root view to the fragment host instead of the inflater.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPremiumMembershipBinding {
        return FragmentPremiumMembershipBinding.inflate(inflater, container, false)
    }

    /**
     * The main button and the price container both call tryNSub, so either one starts a purchase
     * or, for subscribed users, leaves the screen.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.cv_close -> {
                activity?.onBackPressed()
            }

            R.id.rl_try_n_subc -> {
                tryNSub()
            }

            R.id.sv_price_container -> {
                tryNSub()
            }

            R.id.tv_privacy_policy -> {
                openWebView("https://premium-app.example/privacy-policy")
            }

            R.id.tv_restore_purchase -> {
                onRestorePurchaseClicked()
            }

            R.id.tv_terms_cond -> {
                openWebView("https://premium-app.example/")
            }
        }
    }

    /**
     * Closes the price error and progress dialogs so neither stays on screen after the fragment
     * goes away.
     */
    override fun onDestroy() {
        dismissDialogs()
        super.onDestroy()
        priceErrorDialog?.dismiss()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume so the listener never outlives the resumed
        // state.
        viewModel.onClearState()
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

    private fun checkRestoredSubscription() {
        if (blnIsRestorePressed) {
            blnIsRestorePressed = false
            showProgressSuccess()
        }
    }
    private var blnIsRestorePressed = false
    private fun dismissDialogs() {
        if (priceErrorDialog?.isShowing == true) {
            priceErrorDialog?.dismiss()
        }
        dismissPurchaseProgressDialog()
    }


    /**
     * Observers use viewLifecycleOwner, so they stop with the view and are added again each time
     * the view is recreated.
     */
    private fun observeViewModel() {
        viewModel.priceObservable.observe(viewLifecycleOwner, ::onPriceChanged)
        // Loading emissions are ignored; any finished result other than data true, including null
        // data or an error, shows the error state.
        viewModel.getRestorePurchaseObservable().observe(viewLifecycleOwner) { result ->
            if (!result.isLoading()) {
                if (result.data == true) {
                    showProgressSuccess()
                } else {
                    showProgressError()
                }
            }
        }
        // Any state other than ResultReady shows a fixed label instead of a number; e.g.
        // ResultReady with size 250 renders "250".
        viewModel.tracksCountObservable.observe(viewLifecycleOwner) { state ->
            val count = when (state) {
                is ServerTracksCountUseCase.State.ResultReady -> "${state.size}"
                else -> "1000 +"
            }
            binding.subscriptionBottomView.tvTracks.text = getString(R.string._premium_txt_1, count)
        }
        // The value is a string resource id, and the same text goes to the main button and the
        // bottom-view button.
        viewModel.buttonTextObservable.observe(viewLifecycleOwner) {
            binding.tvTryNSubc.setText(it)
            binding.ivTryNSubcIcon.isVisible = it == R.string._back_to_music_medi
            binding.subscriptionBottomView.tvBottomViewButtonText.setText(it)
            msg("buttonTextObservable: ${getString(it)}")
        }
        // The full-access text hides the links and price container, and any other id shows them.
        // Both this observer and buttonTextObservable set the bottom-view button text, so
        // whichever emits last wins.
        viewModel.bottomViewTextObservable.observe(viewLifecycleOwner) {
            setSubscriptionBottomViewItemsVisible(it == null || it != R.string._you_have_full_access)
            binding.subscriptionBottomView.tvBottomViewButtonText.setText(it)
            msg("bottomViewTextObservable: ${getString(it)}")
        }

        // A null value is skipped. Loading opens the progress dialog for an upgrade, data true
        // switches it to success, and errors are split below.
        viewModel.getPurchaseObservable().observe(viewLifecycleOwner) { value ->
            value ?: return@observe

            if (value.isLoading()) {
                showProgress(Action.UpgradeToPremium())
            }

            if (value.data == true) {
                showProgressSuccess()
            } else if (value.isError()) {
                // A cancel by the user just closes the dialog without showing a failure.
                if (value.message == "user-canceled") {
                    loadingDialog?.dismiss()
                } else {
                    showProgressError()
                }
            }

        }

        viewModel.titleObservable.observe(viewLifecycleOwner) {
            binding.subscriptionBottomView.tvTitle.setText(it)
        }
    }

    private fun onPriceChanged(state: GetProductUseCase.State) {
        // Only Loading and Success carry a product; every other state leaves it null.
        val product = when (state) {
            is GetProductUseCase.State.Loading -> state.product
            is GetProductUseCase.State.Success -> state.product
            else -> null
        }
        showAnnualPriceText(getString(if (product == null) R.string._loading else R.string.price_error))

        product?.let {
            // A product without a pack or price yields an empty string, which showPrice treats as
            // no price and hides both purchase buttons.
            showPrice(it.pack?.product?.price ?: "")
        }

        // Only these two error codes open the blocking dialog, whose only button leaves the
        // screen.
        if (state is GetProductUseCase.State.Error) {
            when (val errorCode = state.code) {
                is GetProductUseCase.ErrorCode.Message -> {
                    showPriceErrorDialog(errorCode.message)
                }

                is GetProductUseCase.ErrorCode.GpUnavailableError -> {
                    showPriceErrorDialog(getString(R.string.gp_error))
                }
            }
        }
    }

    private fun onRestorePurchaseClicked() {
        // The dialog is created before the request, so it already exists when the restore observer
        // reports a result.
        showProgress(Action.RestorePurchase())
        blnIsRestorePressed = true
        viewModel.restorePurchaseInfo()
    }

    private fun openWebView(url: String) {
        // The address is passed under the argument key "url".
        findNavController().navigate(R.id.webViewFragment, bundleOf(
            "url" to url,
        ))
    }

    /**
     * Shows or hides the three links and the price container together.
     */
    private fun setSubscriptionBottomViewItemsVisible(visible: Boolean) {
        val items = listOf(
            binding.subscriptionBottomView.tvTermsCond,
            binding.subscriptionBottomView.tvPrivacyPolicy,
            binding.subscriptionBottomView.tvRestorePurchase,
        )
        items.forEach {
            it.isVisible = visible
        }
        binding.subscriptionBottomView.svPriceContainer.isVisible = visible
    }

    private fun setupView() {
        binding.cvClose.setOnClickListener(this)
        binding.rlTryNSubc.setOnClickListener(this)
        binding.subscriptionBottomView.svPriceContainer.setOnClickListener(this)
        binding.subscriptionBottomView.tvPrivacyPolicy.setOnClickListener(this)
        binding.subscriptionBottomView.tvTermsCond.setOnClickListener(this)
        binding.subscriptionBottomView.tvRestorePurchase.setOnClickListener(this)
    }

    private fun showAnnualPriceText(txt: String) {
        binding.subscriptionBottomView.tvAnualPrice.apply {
            // An empty string hides the view instead of leaving a blank line.
            isVisible = txt.isNotEmpty()
            text = txt
        }
    }

    private fun showPrice(price: String) {
        // The price container needs a non-empty price and no active subscription, while the main
        // button needs only the price; e.g. a subscribed user with a price sees the main button
        // but no price container.
        binding.subscriptionBottomView.svPriceContainer.isVisible = !viewModel.isSubscribed() && price.isNotEmpty()
        binding.rlTryNSubc.isVisible = price.isNotEmpty()
        if (price.isNotEmpty()) {
            if (!viewModel.isTrial()) {
                val txt = getString(R.string.subscription_cancel_anytime, price)
                showAnnualPriceText(txt)
            } else {
                val txt = getString(R.string.subscription_cancel_anytime_without_trial, price)
                showAnnualPriceText(txt)
            }
        }
    }

    private fun showPriceErrorDialog(message: String) {
        // Not cancelable, so the only way out is the button, which leaves the screen.
        priceErrorDialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle("Error")
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("Go Back") { _, _ ->
                activity?.onBackPressed()
            }.show()
    }

    private fun showProgress(action: Action) {
        // Closes any earlier dialog first, so loadingDialog tracks a single progress dialog.
        dismissDialogs()

        val binding = DialogPurchaseProgressBinding.inflate(layoutInflater)
        // Stored before the success or error handlers read it.
        currentDialogAction = action

        binding.apply {
            progressBar.isInvisible = action !is Action.UpgradeToPremium && action !is Action.RestorePurchase
            ivStatusImage.isInvisible = !(action !is Action.UpgradeToPremium || action !is Action.RestorePurchase)
            (action as? Action.BaseAction)?.let {
                tvMessage.setText(it.loadingMessage)
            }
        }
        // Not cancelable while the operation runs; showProgressError makes it cancelable.
        loadingDialog = MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setView(binding.root)
            .show()

        dialogBinding = binding
        // The transparent window background lets the inflated layout's own shape show.
        loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Bound to the main looper so the dismiss runs on the UI thread.
     */
    private val progressSuccessHandler = Handler(Looper.getMainLooper())
    private val progressSuccessRunnable = Runnable {
        dismissPurchaseProgressDialog()
    }

    private fun showProgressError() {
        loadingDialog?.setCancelable(true)
        dialogBinding?.apply {
            progressBar.isInvisible = true
            (currentDialogAction as? Action.BaseAction)?.let {
                ivStatusImage.setImageResource(it.errorIcon)
                // When a context exists and the network is down, a no-connection message replaces
                // the action's error text.
                tvMessage.setText(if (context?.let(Utils::isNetworkAvailable) == false) R.string.no_internet_connection else it.errorMessage)
            }
        }

        // Removing before posting restarts the countdown, so repeated results close the dialog
        // once, 1000 ms after the last one.
        progressSuccessHandler.removeCallbacks(progressSuccessRunnable)
        progressSuccessHandler.postDelayed(progressSuccessRunnable, PROGRESS_SUCCESS_DELAY)
    }

    private fun showProgressSuccess() {
        dialogBinding?.apply {
            progressBar.isInvisible = true
            (currentDialogAction as? Action.BaseAction)?.let {
                ivStatusImage.setImageResource(it.successIcon)
                tvMessage.setText(it.successMessage)
            }
        }

        // Success and error share one runnable, so either result restarts the same countdown.
        progressSuccessHandler.removeCallbacks(progressSuccessRunnable)
        progressSuccessHandler.postDelayed(progressSuccessRunnable, PROGRESS_SUCCESS_DELAY)
    }

    private fun dismissPurchaseProgressDialog() {
        loadingDialog?.dismiss()
    }

    private fun tryNSub() {
        // Subscribed users leave the screen; others start a purchase, which needs the hosting
        // activity.
        if (viewModel.isSubscribed()) {
            activity?.onBackPressed()
        } else {
            viewModel.purchaseProduct(requireActivity())
        }
    }

    companion object {
        /**
         * Milliseconds the success or error state stays visible before the progress dialog closes.
         */
        private const val PROGRESS_SUCCESS_DELAY = 1000L
    }

    /**
     * Names the operation the progress dialog belongs to; BaseAction carries string and icon
     * resource ids for the loading, success and error states.
     */
    private sealed class Action {
        abstract class BaseAction(
            open val loadingMessage: Int,
            open val successMessage: Int,
            open val errorMessage: Int,
            open val successIcon: Int = R.drawable.ic_purchase_done,
            open val errorIcon: Int = R.drawable.ic_error_purchase,
        ) : Action()

        /**
         * Defaults mean Action.UpgradeToPremium() gets the upgrade texts plus BaseAction's shared
         * icons.
         */
        data class UpgradeToPremium(
            override val loadingMessage: Int = R.string.upgrading_to_premium,
            override val successMessage: Int = R.string.upgraded_to_premium,
            override val errorMessage: Int = R.string.upgrade_failed,
        ) : BaseAction(loadingMessage, successMessage, errorMessage)

        data class RestorePurchase(
            override val loadingMessage: Int = R.string.restoring_purchase,
            override val successMessage: Int = R.string.restore_successful,
            override val errorMessage: Int = R.string.restore_failed,
        ) : BaseAction(loadingMessage, successMessage, errorMessage)

        /**
         * Starting value of currentDialogAction; it has no texts, so success or error updates
         * leave the dialog message unchanged.
         */
        object Idle : Action()
    }
}
