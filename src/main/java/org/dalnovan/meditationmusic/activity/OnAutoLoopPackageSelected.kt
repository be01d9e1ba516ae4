/*
 * Passes the chosen purchase package's product to the activity's auto-loop unlock dialog.
 */
package org.dalnovan.meditationmusic.activity

import com.revenuecat.purchases.Package

class OnAutoLoopPackageSelected(private val activity: MainActivity) : Function1<Package, Unit> {
    override fun invoke(pack: Package) {
        activity.openUnlockAutoLoopDialog(pack.product)
    }
}
