/*
 * Wraps a package callback and forwards each package it receives straight to it.
 */
package org.dalnovan.meditationmusic.activity

import com.revenuecat.purchases.Package

class RunIfSubscribedAction(
    private val onNotSubscribed: (Package) -> Unit
) : Function1<Package, Unit> {
    override fun invoke(it: Package) {
        onNotSubscribed(it)
    }
}
