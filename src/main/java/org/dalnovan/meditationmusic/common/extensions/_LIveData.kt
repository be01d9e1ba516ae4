/*
 * Merges two LiveData into one that reruns block whenever either source emits, pairing it with the
 * other source's current value, which is null before that source first emits.
 */
package org.dalnovan.meditationmusic.common.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <T, K, R> LiveData<T>.combineWith(
    liveData: LiveData<K>,
    block: (T, K) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) {
        result.value = block(this.value as T, liveData.value as K)
    }
    result.addSource(liveData) {
        result.value = block(this.value as T, liveData.value as K)
    }
    return result
}
