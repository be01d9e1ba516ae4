/*
 * Models the state of a simple operation: idle, loading, success, or an error carrying a message.
 */
package org.dalnovan.meditationmusic.core.common.state

sealed class SimpleState {
    object Idle : SimpleState()
    object Loading : SimpleState()
    object Success : SimpleState()
    data class Error(val message: String) : SimpleState()

}
