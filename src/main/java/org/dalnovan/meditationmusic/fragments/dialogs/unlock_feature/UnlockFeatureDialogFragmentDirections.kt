/*
 * Defines the navigation actions that leave the unlock-feature dialog. One goes to the premium
 * membership screen and carries no arguments; the other goes to a web view and carries a url.
 * Callers get NavDirections from the companion functions and pass them to a NavController, which
 * reads actionId and arguments.
 */
package org.dalnovan.meditationmusic.fragments.dialogs.unlock_feature

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.dalnovan.meditationmusic.R

class UnlockFeatureDialogFragmentDirections private constructor() {
    /**
     * Only the companion can build this type, and callers see it only as NavDirections.
     */
    private data class ActionUnlockFeatureDialogFragmentToWebViewFragment(
        val url: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_unlockFeatureDialogFragment_to_webViewFragment

        /**
         * The Bundle is rebuilt on each read under the key "url", which the destination must read
         * with the same name.
         */
        override val arguments: Bundle
            get() {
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
