/*
 * The login screen's states: Na at start, then Loading, then Success or an Error carrying a
 * message.
 */
package org.dalnovan.meditationmusic.fragments.login

sealed class LoginState {
    object Na : LoginState()
    object Loading : LoginState()
    object Success : LoginState()
    data class Error(val message: String) : LoginState()
}
