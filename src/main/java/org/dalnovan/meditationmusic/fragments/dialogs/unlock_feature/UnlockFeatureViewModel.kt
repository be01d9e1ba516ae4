/*
 * Runs the purchase behind the unlock dialog. The caller first sets productDetails, then calls
 * purchaseProduct, which posts a loading state and then PurchaseManager's result to
 * purchaseObservable for the UI to observe. isTrial only forwards to UserData.
 */
package org.dalnovan.meditationmusic.fragments.dialogs.unlock_feature

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreProduct
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.common.Resource
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.fragments.membership.PurchaseManager

class UnlockFeatureViewModel @Inject constructor(
    private val userData: UserData,
    private val purchaseManager: PurchaseManager
) : ViewModel() {
    /**
     * This must be assigned before purchaseProduct runs. Otherwise reading it inside the coroutine
     * throws UninitializedPropertyAccessException.
     */
    lateinit var productDetails: StoreProduct

    /**
     * Observers get a read-only view, so only this ViewModel can post states.
     */
    val purchaseObservable: LiveData<Resource<CustomerInfo>>
        get() = _purchaseObservable
    private val _purchaseObservable = MutableLiveData<Resource<CustomerInfo>>()

    fun isTrial() = userData.isTrial()

    /**
     * The coroutine is cancelled when the ViewModel is cleared, and the returned Job lets the
     * caller cancel it sooner. postValue delivers on the main thread, so if the result is posted
     * before the loading state is dispatched, observers see only the result.
     */
    fun purchaseProduct(activity: Activity): Job = viewModelScope.launch {
        _purchaseObservable.postValue(Resource.loading())
        _purchaseObservable.postValue(purchaseManager.makePurchase(activity, productDetails))
    }
}
