/*
 * Drives the premium membership screen by turning the product price and server track count flows
 * into LiveData and picking button, bottom-text and title string resources from subscription and
 * trial flags. Those flags are copied from UserData into two MutableLiveData fields by
 * setPurchaseInfoChanged, which the init block, the purchase callbacks and the restore flow call
 * after the flags may have changed. A purchase goes through PurchaseManager, and its outcome is
 * published through a StateFlow that the screen reads via getPurchaseObservable and resets with
 * onClearState. Restore results use a separate LiveData.
 */
package org.dalnovan.meditationmusic.ui.fragments.membership

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.FirebaseFirestore
import com.mm.common.Loggable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.ServerTracksCountUseCase
import org.dalnovan.meditationmusic.SubscriptionStatusUseCase
import org.dalnovan.meditationmusic.common.Resource
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.extensions.combineWith
import javax.inject.Inject

class PremiumMembershipViewModel @Inject constructor(
    private val purchaseManager: PurchaseManager,
    private val subscriptionStatusUseCase: SubscriptionStatusUseCase,
    private val getProductUseCase: GetProductUseCase,
    private val userData: UserData,
    private val fireStore: FirebaseFirestore,
    private val serverTracksCountUseCase: ServerTracksCountUseCase,
) : ViewModel(), Loggable {
    companion object {
        /**
         * Used as the error message of a purchase Resource when the user cancels, so cancellation
         * can be told apart from real failures.
         */
        const val ERROR_USER_CANCELED = "user-canceled"
    }

    val priceObservable = getProductUseCase.productStateFlow.asLiveData()
    private val _restorePurchaseObservable = MutableLiveData<Resource<Boolean>>()
    /**
     * A null value means no purchase result is pending. Because a StateFlow drops an equal value,
     * the same result is not emitted twice until onClearState resets it.
     */
    private val _purchaseObservable = MutableStateFlow<Resource<Boolean>?>(null)
    private val _isSubscribedObservable = MutableLiveData(userData.isSubscribed)
    private val _isTrialObservable = MutableLiveData(userData.isTrial)

    val buttonTextObservable: LiveData<Int> =
        _isSubscribedObservable.combineWith(
            _isTrialObservable
        ) { isSubscribed, isTrial ->
            when {
                // Being subscribed wins whatever the trial flag says. For example, false and true
                // gives _subs_now, while false and false gives _try_free_n_subs. The == true
                // checks treat a null flag as false.
                isSubscribed == true -> R.string._back_to_music_medi
                isTrial == true -> R.string._subs_now
                else -> R.string._try_free_n_subs
            }
        }.distinctUntilChanged()

    val tracksCountObservable = serverTracksCountUseCase.stateFlow.asLiveData()

    val bottomViewTextObservable =
        _isSubscribedObservable.combineWith(
            _isTrialObservable
        ) { isSubscribed, isTrial ->
            when {
                // Only an explicit false shows the upgrade or trial text. A null flag falls
                // through to the full-access text.
                isSubscribed == false -> {
                    if (isTrial == true) R.string.upgrade_now
                    else R.string.start_7_day_trial
                }

                else -> R.string._you_have_full_access
            }
        }.distinctUntilChanged()

    val titleObservable =
        _isSubscribedObservable.combineWith(_isTrialObservable) { isSubscribed, _ ->
            when {
                // The trial flag is ignored here, and a null subscription flag also yields the
                // full-access title.
                isSubscribed == false -> R.string.enhance_experience_with
                else -> R.string._you_have_full_access
            }
        }.distinctUntilChanged()

    init {
        // Product loading and the track count refresh run on Dispatchers.IO, separately from the
        // flag refresh.
        viewModelScope.launch(Dispatchers.IO) {
            getProductUseCase.get(10000L)
        }
        // Runs on viewModelScope's default main dispatcher and re-reads the UserData flags after
        // construction.
        viewModelScope.launch {
            setPurchaseInfoChanged()
        }
        viewModelScope.launch(Dispatchers.IO) {
            serverTracksCountUseCase.update()
        }
    }

    private fun setPurchaseInfoChanged() {
        // postValue lets this run from any thread. The new values land later on the main thread,
        // so readers do not see them at once.
        _isSubscribedObservable.postValue(userData.isSubscribed)
        _isTrialObservable.postValue(userData.isTrial)
    }

    fun getPurchaseObservable() =
        _purchaseObservable.asLiveData().distinctUntilChanged()

    fun getRestorePurchaseObservable(): LiveData<Resource<Boolean>> =
        _restorePurchaseObservable

    fun isSubscribed(): Boolean = userData.isSubscribed
    fun isTrial(): Boolean = userData.isTrial

    fun onClearState() {
        _purchaseObservable.value = null
    }

    fun purchaseProduct(activity: Activity) {
        // Loading is set at once, before any background work, so the screen reflects the pending
        // purchase.
        _purchaseObservable.value = Resource.loading()

        viewModelScope.launch(Dispatchers.IO) {
            val result = purchaseManager.getProduct()

            when {
                result.isSuccess -> {
                    val product = result.getOrNull()
                    when {
                        product != null -> {
                            // On success, the subscription state is written to both the use case
                            // and UserData before the flags are re-posted and the result is
                            // emitted.
                            purchaseManager.purchaseProduct(activity = activity, product = product.product, onSuccess = { _, purchaserInfo ->
                                subscriptionStatusUseCase.setSubscribed(purchaserInfo.isPremiumSubscriptionActive())
                                userData.setSubscribed(purchaserInfo.isPremiumSubscriptionActive())
                                userData.setTrial(purchaserInfo.originalPurchaseDate != null)
                                setPurchaseInfoChanged()
                                _purchaseObservable.value = Resource.success(data = userData.isSubscribed)
                            }, onError = { error, userCancelled ->
                                when {
                                    // A cancellation emits the marker error without re-reading the
                                    // flags.
                                    userCancelled -> {
                                        _purchaseObservable.value = Resource.error(ERROR_USER_CANCELED)
                                    }
                                    else -> {
                                        setPurchaseInfoChanged()
                                        _purchaseObservable.value = Resource.error(error.message)
                                    }
                                }
                            })
                        }
                        else -> {
                            _purchaseObservable.value = Resource.error("Product is null.")
                        }
                    }

                }

                else -> {
                    // A failure with no message becomes an error with an empty string.
                    _purchaseObservable.value = Resource.error(result.exceptionOrNull()?.message ?: "")
                }
            }
        }
    }


    fun restorePurchaseInfo() {
        // Assigning value directly means this must be called on the main thread. The later result
        // uses postValue instead.
        _restorePurchaseObservable.value = Resource.loading()
        viewModelScope.launch {
            purchaseManager.makePurchaseRestoration()
            // Missing purchase info counts as not subscribed. The flags then re-read UserData as
            // it stands, without using this result.
            val isSubscribed = purchaseManager.getPurchaseInfo().data?.isPremiumSubscriptionActive() ?: false
            setPurchaseInfoChanged()
            _restorePurchaseObservable.postValue(Resource.success(isSubscribed))
        }
    }
}
