/*
 * Defines the contract for loading a purchasable product. get(timeout) is the only action,
 * productStateFlow holds the resulting State, and priceStateFlow exposes a price as text.
 */
package org.dalnovan.meditationmusic.ui.fragments.membership

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface GetProductUseCase {
  val productStateFlow: StateFlow<State>
  val priceStateFlow: Flow<String>

  suspend fun get(timeout: Long)

  sealed class State {
    object Idle : State()
    // Loading may carry a product, and it is null by default.
    data class Loading(val product: PurchaseManager.MmProduct? = null) :
      State()

    data class Success(val product: PurchaseManager.MmProduct) :
      State()

    data class Error(val code: ErrorCode) :
      State()
  }

  sealed class ErrorCode {
    object GpUnavailableError : ErrorCode()
    data class Message(val message: String) : ErrorCode()
  }
}
