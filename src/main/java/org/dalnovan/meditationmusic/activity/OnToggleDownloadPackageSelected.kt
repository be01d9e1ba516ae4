/*
 * Opens the download-limit dialog with the chosen package's product; toggleDownload hands it to
 * getProduct.
 */
package org.dalnovan.meditationmusic.activity

import com.revenuecat.purchases.Package

class OnToggleDownloadPackageSelected(private val activity: MainActivity) : Function1<Package, Unit> {
    override fun invoke(it: Package) {
        activity.openDownloadLimitDialog(it.product)
    }
}
