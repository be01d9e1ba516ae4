// Stand-in for RevenueCat's store models (com.revenuecat.purchases.models, not served by Maven
// Central): a product of the store, which travels in fragment arguments, and a store transaction.
package com.revenuecat.purchases.models

import android.os.Parcel
import android.os.Parcelable

class StoreProduct(val sku: String, val price: String, val subscriptionPeriod: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sku)
        dest.writeString(price)
        dest.writeString(subscriptionPeriod)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreProduct> {
            override fun createFromParcel(source: Parcel): StoreProduct =
                StoreProduct(source.readString()!!, source.readString()!!, source.readString())

            override fun newArray(size: Int): Array<StoreProduct?> = arrayOfNulls(size)
        }
    }
}

class StoreTransaction(val productIds: List<String>)
