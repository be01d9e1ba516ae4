/*
 * Passes the chosen purchase package's product to the activity's timer unlock dialog.
 */
package org.dalnovan.meditationmusic.activity

import com.revenuecat.purchases.Package

class OnTimerPackageSelected(private val activity: MainActivity) : Function1<Package, Unit> {
    override fun invoke(it: Package) {
        activity.openUnlockTimerDialog(it.product)
    }
}
