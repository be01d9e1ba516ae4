/*
 * Keeps the subscription flag in a MutableStateFlow that is seeded once from UserData at
 * construction. setSubscribed only changes the flow and writes nothing back to UserData, so the
 * two can differ afterwards.
 */
package org.dalnovan.meditationmusic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.dalnovan.meditationmusic.common.UserData

class SubscriptionStatusUseCaseImpl(
    private val userData: UserData,
) : SubscriptionStatusUseCase {

    private val _isSubscribedFlow = MutableStateFlow(userData.isSubscribed())
    override val isSubscribedFlow: Flow<Boolean> = _isSubscribedFlow

    override fun setSubscribed(subscribed: Boolean) {
        _isSubscribedFlow.value = subscribed
    }

}
