package org.dalnovan.meditationmusic.ui.fragments.membership

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package

fun Offerings.findP1YPackage(): Package? {
  // Only the current offering is searched; P1Y is the ISO 8601 one-year period. Null when no
  // package matches.
  return this.current?.availablePackages?.firstOrNull { aPackage ->
    aPackage.product.subscriptionPeriod == "P1Y"
  }
}

fun CustomerInfo.isPremiumSubscriptionActive(): Boolean {
  // Needs both an active subscription and an active "premium" entitlement; a NullPointerException
  // counts as inactive.
  return activeSubscriptions.isNotEmpty() &&
          try {
            entitlements["premium"]?.isActive ?: false
          } catch (e: NullPointerException ){
            false
          }
}
