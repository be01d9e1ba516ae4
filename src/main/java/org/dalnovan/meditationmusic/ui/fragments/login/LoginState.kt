/*
 * Models login progress as four states, where only the error state carries a message.
 */
package org.dalnovan.meditationmusic.ui.fragments.login

sealed class LoginState {
    object Na : LoginState()
    object Loading : LoginState()
    object Success : LoginState()
    data class Error(val message : String) : LoginState()
}
