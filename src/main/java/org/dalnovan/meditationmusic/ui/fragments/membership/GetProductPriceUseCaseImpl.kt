/*
 * Fetches product details in the injected scope on the IO dispatcher and publishes the outcome on
 * one state flow. Each get sets Loading first, then maps the result to Success or to an Error
 * code. Repeated calls each launch a coroutine writing the same flow.
 */
package org.dalnovan.meditationmusic.ui.fragments.membership

import com.mm.common.Loggable
import com.revenuecat.purchases.PurchasesErrorCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GetProductPriceUseCaseImpl(
    private val scope: CoroutineScope,
    private val purchaseManager: PurchaseManager
) : GetProductPriceUseCase, Loggable {

    /**
     * Starts at Idle so collectors have a value before get runs; only this class writes it, and
     * callers see a read-only view.
     */
    private val _productStateFlow =
        MutableStateFlow<GetProductPriceUseCase.State>(GetProductPriceUseCase.State.Idle)

    private fun sendError(code: GetProductPriceUseCase.ErrorCode) {
        _productStateFlow.value = GetProductPriceUseCase.State.Error(code)
    }

    override fun get() {
        scope.launch(Dispatchers.IO) {
            _productStateFlow.value = GetProductPriceUseCase.State.Loading
            purchaseManager.getMmProductDetails().let { result ->
                val product = result.getOrNull()
                val pack = product?.pack
                when {
                    // A null from getOrNull yields a fixed message error.
                    product == null -> {
                        sendError(
                            GetProductPriceUseCase.ErrorCode.Message(
                                "An error occurred. The Product is null"
                            )
                        )
                    }
                    // A product with a non-null pack counts as Success, even if its error field is
                    // also set.
                    pack != null -> {
                        _productStateFlow.value = GetProductPriceUseCase.State.Success(product)
                    }
                    else -> {
                        product.error?.let { error ->
                            if (error.code == PurchasesErrorCode.PurchaseNotAllowedError) {
                                sendError(GetProductPriceUseCase.ErrorCode.GpUnavailableError)
                            } else {
                                // A null error message becomes an empty string.
                                sendError(GetProductPriceUseCase.ErrorCode.Message(error.message ?: ""))
                            }
                        }
                    }
                }
            }
        }
    }

    override val productStateFlow: StateFlow<GetProductPriceUseCase.State>
        get() = _productStateFlow

    override fun log(msg: String) {
        super.log("[MM_PRODUCT]: $msg")
    }
}
