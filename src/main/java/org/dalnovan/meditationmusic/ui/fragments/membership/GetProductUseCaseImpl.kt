/*
 * Loads the yearly subscription package through PurchaseManager and publishes the result as a
 * state flow that moves from Idle to Loading and then to Success or Error. get() drives every
 * transition. priceStateFlow derives the displayed price from the same state, so a cached price
 * stays visible during a reload.
 */
package org.dalnovan.meditationmusic.ui.fragments.membership

import com.mm.common.Loggable
import com.revenuecat.purchases.PurchasesErrorCode
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import org.dalnovan.meditationmusic.ui.fragments.membership.GetProductUseCase.ErrorCode
import org.dalnovan.meditationmusic.ui.fragments.membership.GetProductUseCase.State

class GetProductUseCaseImpl(
  private val purchaseManager: PurchaseManager
): GetProductUseCase, Loggable {

  private val _productStateFlow = MutableStateFlow<State>(State.Idle)

  /**
   * Loading emits the cached product's price or an empty string, Success emits its price, and Idle
   * or Error emit nothing.
   */
  override val priceStateFlow: Flow<String> =
    _productStateFlow.flatMapLatest { state->
      flow<String> {
        when (state) {
          is State.Loading -> emit(state.product?.pack?.product?.price ?: "")
          is State.Success -> emit(state.product.pack?.product?.price ?: "")
          else -> {}
        }
      }
    }
  override val productStateFlow: StateFlow<GetProductUseCase.State>
    get() = _productStateFlow

  private fun getCachedProductOrNull(): PurchaseManager.MmProduct? {
    val currentState = _productStateFlow.value

    return if (currentState is State.Success) {
      currentState.product
    } else {
      null
    }
  }

  /**
   * Yields null if getProductDetails has not answered within finishAfterTimeout milliseconds.
   */
  private suspend fun internalGetWithTimeout(finishAfterTimeout: Long): PurchaseManager.MmProduct? {
    return withTimeoutOrNull(finishAfterTimeout) {
      suspendCancellableCoroutine<PurchaseManager.MmProduct> { cancellableContinuation ->
        purchaseManager.getProductDetails { response ->
          cancellableContinuation.resumeWith(response)
        }
      }
    }
  }

  private fun sendError(errorCode: ErrorCode) {
    _productStateFlow.value = State.Error(errorCode)
  }

  override suspend fun get(timeout: Long) {
    // A second call during a load returns at once without waiting, so only one request runs at a
    // time.
    if (_productStateFlow.value is State.Loading) return

    // Only a prior Success supplies the cached product; after an Error it is null.
    _productStateFlow.value = State.Loading(getCachedProductOrNull())


    val product = internalGetWithTimeout(timeout)
    val productStateValue = product?.pack

    when {
      product == null -> sendError(ErrorCode.Message("An error occurred. The Product is null"))
      productStateValue != null -> _productStateFlow.value = State.Success(product)

      product.error != null -> {
        // PurchaseNotAllowedError gets its own code; other SDK errors pass their message through.
        if (product.error.code == PurchasesErrorCode.PurchaseNotAllowedError){
          sendError(ErrorCode.GpUnavailableError)
        } else {
          sendError(ErrorCode.Message(product.error.message))
        }
      }
    }
  }

  override fun log(msg: String) {
    super.log("[MM_PRODUCT]: $msg")
  }
}
