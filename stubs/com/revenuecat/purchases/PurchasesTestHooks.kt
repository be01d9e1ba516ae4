// Part of the RevenueCat stand-in (com.revenuecat.purchases, not served by Maven Central). FOR TESTS
// ONLY: the one way to make a user paid. Nothing in the app calls it, so outside tests every user
// stays unpaid.
package com.revenuecat.purchases

import java.util.Date
import java.util.concurrent.ConcurrentHashMap

object PurchasesTestHooks {

    private class Paid(val entitlementId: String, val productId: String, val since: Date)

    private val paid = ConcurrentHashMap<String, Paid>()
    private val seenUsers = ConcurrentHashMap.newKeySet<String>()

    /** Gives the user an active subscription to the product and the active entitlement. */
    @JvmStatic
    fun makePaid(appUserID: String, entitlementId: String, productId: String) {
        paid[appUserID] = Paid(entitlementId, productId, Date())
    }

    /** Back to no paid user. */
    @JvmStatic
    fun reset() {
        paid.clear()
        seenUsers.clear()
    }

    internal fun firstSeen(appUserID: String): Boolean = seenUsers.add(appUserID)

    internal fun customerInfo(appUserID: String): CustomerInfo {
        val user = paid[appUserID]
            ?: return CustomerInfo(emptySet(), EntitlementInfos(emptyMap()), null)
        return CustomerInfo(
            setOf(user.productId),
            EntitlementInfos(mapOf(user.entitlementId to EntitlementInfo(user.entitlementId, true, user.productId))),
            user.since,
        )
    }
}
