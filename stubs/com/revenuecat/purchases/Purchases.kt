// Stand-in for RevenueCat's Purchases SDK (com.revenuecat.purchases, not served by Maven Central):
// a plain billing service with no store behind it. Its catalogue is data: the offerings come from
// the JSON file that the system property "mm.purchases.offerings" names (none without it), in the
// models' shape: {"current": {"identifier": "default", "availablePackages": [{"identifier":
// "$rc_annual", "product": {"sku": "...", "price": "$59.99", "subscriptionPeriod": "P1Y"}}]}}.
// It answers unpaid: customer info has no active entitlement unless a test called
// PurchasesTestHooks.makePaid, a purchase never completes (PurchaseNotAllowedError) and a restore
// finds nothing. No key is checked. Callbacks are called on the calling thread.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.models.StoreProduct
import java.io.FileReader
import java.util.UUID

class Purchases private constructor(private var appUserID: String) {

    fun logIn(newAppUserID: String, callback: LogInCallback) {
        if (newAppUserID.isBlank()) {
            callback.onError(PurchasesError(PurchasesErrorCode.InvalidAppUserIdError))
            return
        }
        appUserID = newAppUserID
        callback.onReceived(customerInfo(), PurchasesTestHooks.firstSeen(newAppUserID))
    }

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(customerInfo())
    }

    fun purchaseProduct(activity: Activity, storeProduct: StoreProduct, callback: PurchaseCallback) {
        callback.onError(PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "No billing service to buy ${storeProduct.sku}"), false)
    }

    internal fun customerInfo(): CustomerInfo = PurchasesTestHooks.customerInfo(appUserID)

    companion object {
        @JvmStatic
        var debugLogsEnabled: Boolean = false

        private var configured: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = configured ?: throw UninitializedPropertyAccessException("Purchases has not been configured")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration.appUserID ?: "\$RCAnonymousID:" + UUID.randomUUID()).also { configured = it }
    }
}

class PurchasesConfiguration private constructor(internal val appUserID: String?) {

    @Suppress("UNUSED_PARAMETER")
    class Builder(context: Context, apiKey: String) {
        private var appUserID: String? = null

        fun appUserID(appUserID: String?): Builder = apply { this.appUserID = appUserID }

        fun build(): PurchasesConfiguration = PurchasesConfiguration(appUserID)
    }
}

enum class PurchasesErrorCode(val description: String) {
    PurchaseNotAllowedError("The device or user is not allowed to make the purchase."),
    InvalidAppUserIdError("The app user id is not valid."),
}

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String = code.description

    override fun toString(): String = "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage)"
}

fun Purchases.getOfferingsWith(
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (offerings: Offerings) -> Unit,
) {
    onSuccess(loadOfferings())
}

/** Read at each call, so a run sees the file that the property names then. */
private fun loadOfferings(): Offerings {
    val file = System.getProperty("mm.purchases.offerings")
    if (file.isNullOrEmpty()) return Offerings(null)
    return try {
        FileReader(file).use { Gson().fromJson(it, Offerings::class.java) }
    } catch (e: Exception) {
        throw IllegalArgumentException("Cannot load RevenueCat offerings from $file: ${e.message}", e)
    }
}

/** Nothing was bought here, so a restore gives the customer info as it stands. */
fun Purchases.restorePurchasesWith(
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (customerInfo: CustomerInfo) -> Unit,
) {
    onSuccess(customerInfo())
}
