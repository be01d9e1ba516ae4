// Stand-in for RevenueCat's customer and offering models (com.revenuecat.purchases, not served by
// Maven Central): CustomerInfo with its entitlements, and Offerings of packages.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct
import java.util.Date

class CustomerInfo internal constructor(
    val activeSubscriptions: Set<String>,
    val entitlements: EntitlementInfos,
    val originalPurchaseDate: Date?,
)

class EntitlementInfos internal constructor(val all: Map<String, EntitlementInfo>) {
    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

class EntitlementInfo internal constructor(
    val identifier: String,
    val isActive: Boolean,
    val productIdentifier: String,
)

class Offerings internal constructor(val current: Offering?)

class Offering internal constructor(val identifier: String, val availablePackages: List<Package>)

class Package internal constructor(val identifier: String, val product: StoreProduct)
