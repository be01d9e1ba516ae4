/*
 * Backs the unlock-feature dialog by exposing product and price from GetProductUseCase as
 * LiveData, reporting trial status, and running a purchase. Loading starts in init on the IO
 * dispatcher by calling get with 10000L, so observers may first see a state that is not yet a
 * success. purchaseProduct acts only when productStateFlow holds a Success with a non-null pack
 * product. In that case it posts loading and then the result of makePurchase to
 * purchaseObservable.
 */
package org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.mm.common.Loggable
import com.revenuecat.purchases.CustomerInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.common.Resource
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.ui.fragments.membership.GetProductUseCase
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager

@HiltViewModel
class UnlockFeatureViewModel @Inject constructor(private val userData: UserData,
                                                private val purchaseManager: PurchaseManager,
                                                private val getProductUseCase: GetProductUseCase):
    ViewModel(), Loggable {

    private val _purchaseObservable = MutableLiveData<Resource<CustomerInfo>>()

    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val productObservable = getProductUseCase.productStateFlow.asLiveData()
    val priceObservable = getProductUseCase.priceStateFlow.asLiveData()
    val purchaseObservable: LiveData<Resource<CustomerInfo>>
        get() = _purchaseObservable

    init {
        getProductUseCase.run {
            viewModelScope.launch(Dispatchers.IO) {
                get(10000L)
            }
        }
    }

    fun isTrial() = userData.isTrial();
    /**
     * Runs on viewModelScope, so the purchase is cancelled when the ViewModel is cleared, and the
     * returned Job lets the caller wait for it or cancel it. If the product has not loaded yet,
     * nothing is posted and observers see no change.
     */
    fun purchaseProduct(activity: Activity): Job = viewModelScope.launch {
        (getProductUseCase.productStateFlow.value as? GetProductUseCase.State.Success)
            ?.let { success ->
                success.product.pack?.product?.let {
                    // Loading is posted before the call so observers can show progress while
                    // makePurchase runs.
                    _purchaseObservable.postValue(Resource.loading())
                    _purchaseObservable.postValue(purchaseManager.makePurchase(activity, it))
                }
            }
    }
}
