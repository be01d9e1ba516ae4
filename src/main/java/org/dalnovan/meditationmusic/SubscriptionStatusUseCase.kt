/*
 * Contract for observing the subscription flag and changing it.
 */
package org.dalnovan.meditationmusic

import kotlinx.coroutines.flow.Flow

interface SubscriptionStatusUseCase {
    val isSubscribedFlow: Flow<Boolean>

    fun setSubscribed(subscribed: Boolean)
}
