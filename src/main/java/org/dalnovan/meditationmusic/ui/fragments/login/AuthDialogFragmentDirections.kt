/*
 * Builds the navigation action from the auth dialog to the web view screen, carrying the target
 * URL as its argument.
 */
package org.dalnovan.meditationmusic.ui.fragments.login

import android.os.Bundle
import androidx.navigation.NavDirections
import org.dalnovan.meditationmusic.R

class AuthDialogFragmentDirections private constructor() {
  private data class ActionAuthDialogFragmentToWebViewFragment(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_authDialogFragment_to_webViewFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, with the URL stored under the key "url".
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    fun actionAuthDialogFragmentToWebViewFragment(url: String): NavDirections =
        ActionAuthDialogFragmentToWebViewFragment(url)
  }
}
