/*
 * Wraps the RevenueCat Purchases SDK for a yearly premium subscription: logging the user in,
 * buying, restoring, reading customer info and finding the one-year package in the current
 * offering. SDK callbacks are adapted either to suspend functions through continuations or to
 * Kotlin lambdas, and the suspend variants are wrapped again in Resource or Result values so
 * callers receive errors as data. Every successful customer-info response goes through
 * saveIsSubscribed, which writes the premium and trial flags into UserData and pushes the premium
 * flag to SubscriptionStatusUseCase. purchaserInfo keeps the latest info from the purchase and
 * customer-info paths, and all SDK access goes through getPurchaseSharedInstance, which configures
 * the SDK first.
 */
package org.dalnovan.meditationmusic.ui.fragments.membership

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import android.app.Activity
import android.content.Context
import com.mm.common.Loggable
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.restorePurchasesWith
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import org.dalnovan.meditationmusic.BuildConfig
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.SubscriptionStatusUseCase
import org.dalnovan.meditationmusic.common.Resource
import org.dalnovan.meditationmusic.common.UserData

/**
 * Matches the ISO-8601 one-year period string; returns null when there is no current offering or
 * none of its packages is yearly.
 */
fun Offerings.findP1YPackage(): Package? {
  return this.current?.availablePackages?.firstOrNull { aPackage ->
    aPackage.product.subscriptionPeriod == "P1Y"
  }
}

/**
 * Premium requires at least one active subscription and an active "premium" entitlement; a missing
 * entitlement counts as false, and so does a NullPointerException while reading it.
 */
fun CustomerInfo.isPremiumSubscriptionActive(): Boolean {
  return activeSubscriptions.isNotEmpty() &&
          try {
            entitlements["premium"]?.isActive ?: false
          } catch (e: NullPointerException ){
            false
          }
}

@Singleton
class PurchaseManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userData: UserData,
    private val subscriptionStatusUseCase: SubscriptionStatusUseCase
) : Loggable {

    /**
     * Latest customer info from a purchase or a getCustomerInfo call; null until one of them
     * succeeds.
     */
    var purchaserInfo: CustomerInfo? = null

    companion object {
        /**
         * Message of the Throwable raised when the user cancels a purchase, so makePurchase then
         * returns Resource.error("canceled") and callers can tell cancellation apart from other
         * failures.
         */
        const val CANCELED = "canceled"
    }

    suspend fun login(): Resource<CustomerInfo> {
        return suspendCancellableCoroutine { cont ->
            val currentUser = userData.getCurrentUser()
            // Anonymous users log in with an empty id; everyone else uses the Firebase uid, which
            // also keys configure().
            val uid =
                if (currentUser != null && currentUser.isAnonymous) {
                    ""
                } else {
                    getFirebaseUserID()
                }
            var callback: LogInCallback? = object : LogInCallback {
                override fun onReceived(
                    customerInfo: CustomerInfo,
                    created: Boolean
                ) {
                    // The isActive checks keep a late SDK callback from resuming a continuation
                    // that was already cancelled or resumed.
                    if (cont.isActive) {
                        // Status is saved before resuming, so the caller sees the updated UserData
                        // when login returns.
                        saveIsSubscribed(customerInfo)
                        cont.resume(Resource.success(customerInfo))
                    }
                }

                override fun onError(error: PurchasesError) {
                    if (cont.isActive) {
                        cont.resume(Resource.error(error.message))
                    }
                }
            }
            getPurchaseSharedInstance()?.logIn(uid, callback!!)
            // Clears the local reference when the caller cancels; the isActive checks above still
            // guard the callback itself.
            cont.invokeOnCancellation { callback = null }
        }
    }

    private fun configure(): Purchases? {
        // The SDK is configured only when a Firebase uid exists, using that uid as app user id and
        // the key from resources; otherwise null is returned and callers skip the SDK call.
        return if (getFirebaseUserID().isNotEmpty()) {
            Purchases.debugLogsEnabled = false
            Purchases.configure(
                PurchasesConfiguration.Builder(
                    context,
                    context.resources.getString(R.string.subs_sdk_key)
                )
                    .appUserID(getFirebaseUserID())
                    .build()
            )
        } else {
            null
        }
    }

    private fun getFirebaseUserID(): String {
        return userData.getFirebaseUid()
    }

    private fun getPurchaseSharedInstance(): Purchases? {
        // configure() runs on every access before sharedInstance is read. If reading still throws
        // because the SDK is uninitialized, the result of a second configure() is returned, which
        // is null without a Firebase uid.
        var ret: Purchases? = null
        try {
            configure()
            ret = Purchases.sharedInstance
        } catch (e: UninitializedPropertyAccessException) {
            log("purchaseSharedInstance: exception. Configure! $e")
            ret = configure()
        }
        return ret
    }

    suspend fun makePurchase(activity: Activity, product: StoreProduct): Resource<CustomerInfo> {
        // makePurchase, makePurchaseRestoration and getPurchaseInfo each turn a thrown Throwable
        // into Resource.error with its message, or an empty message when it has none.
        return try {
            Resource.success(purchaseProduct(activity, product))
        } catch (e: Throwable) {
            Resource.error(e.message ?: "")
        }
    }

    suspend fun makePurchaseRestoration(): Resource<CustomerInfo> {
        return try {
            Resource.success(restorePurchase())
        } catch (e: Throwable) {
            Resource.error(e.message ?: "")
        }
    }

    suspend fun getPurchaseInfo(): Resource<CustomerInfo> {
        return try {
            Resource.success(suspendGetPurchaseInfo())
        } catch (e: Throwable) {
            Resource.error(e.message ?: "")
        }
    }

    /**
     * Suspends until the SDK reports the purchase. Success records purchaserInfo and the
     * subscription status before resuming. Failure resumes with a Throwable whose message is the
     * SDK message, or CANCELED when the user backed out.
     */
    private suspend fun purchaseProduct(
        activity: Activity,
        product: StoreProduct
    ): CustomerInfo = suspendCoroutine { continuation ->
        getPurchaseSharedInstance()?.purchaseProduct(
            activity, product, object : PurchaseCallback {
                override fun onCompleted(
                    storeTransaction: StoreTransaction,
                    customerInfo: CustomerInfo
                ) {
                    purchaserInfo = customerInfo
                    saveIsSubscribed(customerInfo)
                    continuation.resume(customerInfo)
                }

                override fun onError(error: PurchasesError, userCancelled: Boolean) {
                    this@PurchaseManager.error(
                        "purchaseProduct: error occurred: (code.description)-> ${error.code.description}, (message)-> ${error.message}, userCancelled?-> $userCancelled"
                    )
                    continuation.resumeWithException(
                        Throwable(if (!userCancelled) error.message else CANCELED)
                    )
                }
            })
    }

    /**
     * Updates purchaserInfo and status before forwarding success to the caller's PurchaseCallback;
     * errors are forwarded first and then logged.
     */
    @Deprecated(message = "Use fun with functional params")
    fun purchaseProduct(activity: Activity, product: StoreProduct, callback: PurchaseCallback) {
        getPurchaseSharedInstance()?.purchaseProduct(
            activity, product,
            object : PurchaseCallback {
                override fun onCompleted(
                    storeTransaction: StoreTransaction,
                    customerInfo: CustomerInfo
                ) {
                    purchaserInfo = customerInfo
                    saveIsSubscribed(customerInfo)
                    callback.onCompleted(storeTransaction, customerInfo)
                }

                override fun onError(error: PurchasesError, userCancelled: Boolean) {
                    callback.onError(error, userCancelled)
                    this@PurchaseManager.error(
                        "purchaseProduct: error occurred: ${error.message}, userCancelled?-> $userCancelled"
                    )
                }
            })
    }

    /**
     * onSuccess receives the product that was requested, not one read from the transaction;
     * onError defaults to doing nothing, so the log is then the only trace of a failure.
     */
    fun purchaseProduct(
        activity: Activity, product: StoreProduct,
        onSuccess: (StoreProduct?, CustomerInfo) -> Unit,
        onError: (PurchasesError, Boolean) -> Unit = { _, _ -> }
    ) {
        getPurchaseSharedInstance()?.purchaseProduct(
            activity, product, object : PurchaseCallback {
                override fun onCompleted(
                    storeTransaction: StoreTransaction,
                    customerInfo: CustomerInfo
                ) {
                    purchaserInfo = customerInfo
                    saveIsSubscribed(customerInfo)
                    onSuccess(product, customerInfo)
                }

                override fun onError(error: PurchasesError, userCancelled: Boolean) {
                    onError(error, userCancelled)
                    this@PurchaseManager.error(
                        "purchaseProduct: error occurred: (code.description)-> ${error.code.description}, (message)-> ${error.message}, userCancelled?-> $userCancelled"
                    )
                }
            })
    }

    /**
     * Restored info updates the saved subscription status but not purchaserInfo; SDK errors become
     * a Throwable carrying the SDK message.
     */
    private suspend fun restorePurchase(): CustomerInfo = suspendCoroutine { continuation ->
        getPurchaseSharedInstance()?.restorePurchasesWith(
            { error: PurchasesError ->
                continuation.resumeWithException(Throwable(error.message))
            },
            { customerInfo: CustomerInfo ->
                saveIsSubscribed(customerInfo)
                continuation.resume(customerInfo)
            }
        )
    }

    /**
     * Called from every path here that receives customer info, including login and restore;
     * isTrial is true whenever the info carries an original purchase date.
     */
    internal fun saveIsSubscribed(purchaserInfo: CustomerInfo) {
        val isPremium = purchaserInfo.isPremiumSubscriptionActive()

        val isTrial = purchaserInfo.originalPurchaseDate != null
        msg(
            "saveIsSubscribed: isPremium: $isPremium, isTrial: $isTrial, " +
                    "IS DEBUG ${BuildConfig.DEBUG}"
        )
        userData.isTrial = isTrial
        setIsSubscribed(isPremium)
    }

    /**
     * Keeps the stored flag and the flag published through SubscriptionStatusUseCase in step; both
     * are written on every save.
     */
    private fun setIsSubscribed(isSubscribed: Boolean) {
        userData.isSubscribed = isSubscribed
        subscriptionStatusUseCase.setSubscribed(isSubscribed)
    }

    /**
     * Bridges the callback overload below into a suspend call; errors resume with a Throwable
     * carrying the SDK message, which getPurchaseInfo turns into Resource.error.
     */
    private suspend fun suspendGetPurchaseInfo(): CustomerInfo = suspendCoroutine { continuation ->
        suspendGetPurchaseInfo(
            { customerInfo: CustomerInfo ->
                saveIsSubscribed(customerInfo)
                continuation.resume(customerInfo)
            },
            { error: PurchasesError ->
                continuation.resumeWithException(Throwable(error.message))
            }
        )
    }

    private fun suspendGetPurchaseInfo(
        onSuccess: (CustomerInfo) -> Unit,
        onError: (PurchasesError) -> Unit = {}
    ) {
        // Success stores purchaserInfo and status before onSuccess runs; errors reach onError
        // first and are then logged.
        getPurchaseSharedInstance()?.getCustomerInfo(object : ReceiveCustomerInfoCallback {
            override fun onError(error: PurchasesError) {
                onError(error)
                this@PurchaseManager.error(
                    "getPurchaseInfo: error occurred: (code.description)-> ${error.code.description}, (message)-> ${error.message}"
                )
            }

            override fun onReceived(customerInfo: CustomerInfo) {
                purchaserInfo = customerInfo
                saveIsSubscribed(customerInfo)
                onSuccess(customerInfo)
            }
        })
    }

    /**
     * Holds either the yearly package or the SDK error from loading offerings; both are null when
     * offerings loaded but had no yearly package.
     */
    data class MmProduct(
        val pack: Package? = null,
        val error: PurchasesError? = null
    )

    /**
     * A load error and a missing yearly package both end in onError, the first with the SDK
     * message and the second with a fixed text.
     */
    fun getProduct(onSuccess: (Package) -> Unit, onError: (String) -> Unit = {}) {
        getPurchaseSharedInstance()?.getOfferingsWith(
            {
                onError(it.message)
                error(
                    "getProduct: onError: (code.description)-> ${it.code.description}, (message)-> ${it.message}"
                )
            }, { offerings: Offerings ->
                val p1YPkg = offerings.findP1YPackage()
                if (p1YPkg != null) {
                    onSuccess(p1YPkg)
                } else {
                    onError("failed to find F1Y package.")
                }
            })
    }

    /**
     * Maps the callback version onto Result: a found package becomes success, and any error
     * message becomes a failure wrapping an Exception.
     */
    suspend fun getProduct(): Result<Package> = suspendCoroutine {
        getProduct(onSuccess = { p1Y ->
            it.resume(Result.success(p1Y))
        }, onError = { errMsg ->
            it.resume(Result.failure(Exception(errMsg)))
        })
    }

    /**
     * Unlike getProduct, SDK errors are reported inside a successful Result as MmProduct.error, so
     * the Result itself is never a failure here.
     */
    suspend fun getMmProductDetails(): Result<MmProduct> = suspendCoroutine {
        getPurchaseSharedInstance()?.getOfferingsWith({ error ->
            it.resume(Result.success(MmProduct(pack = null, error = error)))
            this@PurchaseManager.error(
                "getMmProductDetails: error: (code.description)-> ${error.code.description}, (message)-> ${error.message}"
            )
        }, { offerings ->
            it.resume(Result.success(MmProduct(pack = offerings.findP1YPackage(), error = null)))
            this@PurchaseManager.error("getMmProductDetails: success")
        })
    }

    /**
     * Callback form of getMmProductDetails, used by GetProductUseCaseImpl; logs before calling
     * onResult and likewise always delivers Result.success.
     */
    fun getProductDetails(onResult: (Result<MmProduct>) -> Unit) {
        getPurchaseSharedInstance()?.getOfferingsWith({ error ->
            this@PurchaseManager.error(
                "getMmProductDetails: error: (code.description)-> ${error.code.description}, (message)-> ${error.message}"
            )
            onResult(Result.success(MmProduct(pack = null, error = error)))
        }, { offerings ->
            this@PurchaseManager.error("getMmProductDetails: success")
            onResult(Result.success(MmProduct(pack = offerings.findP1YPackage(), error = null)))
        })
    }
}
