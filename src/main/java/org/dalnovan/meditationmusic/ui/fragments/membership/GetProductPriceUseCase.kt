/*
 * Declares a product-price fetch: callers invoke get and watch productStateFlow move from Idle
 * through Loading to Error or Success.
 */
package org.dalnovan.meditationmusic.ui.fragments.membership

import kotlinx.coroutines.flow.StateFlow

interface GetProductPriceUseCase {
    fun get()
    val productStateFlow: StateFlow<State>

    sealed class State {
        object Idle : State()
        object Loading : State()
        data class Error(val code: ErrorCode) : State()
        data class Success(val product: PurchaseManager.MmProduct) : State()
    }

    sealed class ErrorCode {
        data class Message(val message: String) : ErrorCode()
        object GpUnavailableError : ErrorCode()
    }
}
