/*
 * Runs an action when subscribed, otherwise asks the user to sign in.
 */
package org.dalnovan.meditationmusic.ui.activity

interface MandatorySignInDialogController {
    fun ifSubscribedElseSignIn(action: () -> Unit)
}
