/*
 * Builds the navigation actions that leave the unlock-feature dialog. One goes to the premium
 * membership screen with no arguments, and the other goes to a web view and carries a URL. Since
 * the constructor is private, the companion's factory methods are the only way to obtain these
 * actions.
 */
package org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.dalnovan.meditationmusic.R

class UnlockFeatureDialogFragmentDirections private constructor() {
    private data class ActionUnlockFeatureDialogFragmentToWebViewFragment(
        val url: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_unlockFeatureDialogFragment_to_webViewFragment

        /**
         * A new Bundle is built on every read, and the destination must read the value under the
         * same "url" key.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("url", this.url)
            return result
        }
    }

    companion object {
        fun actionUnlockFeatureDialogFragmentToPremiumMembershipFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_unlockFeatureDialogFragment_to_premiumMembershipFragment)

        fun actionUnlockFeatureDialogFragmentToWebViewFragment(url: String): NavDirections =
                ActionUnlockFeatureDialogFragmentToWebViewFragment(url)
    }
}
