/*
 * A singleton that keeps one history listener registration: observe stores the one returned by the
 * history repository, and clear removes the stored one.
 */
package org.dalnovan.meditationmusic.activity.usecase

import com.google.firebase.firestore.ListenerRegistration
import com.mm.common.Loggable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import org.dalnovan.meditationmusic.fragments.history.data.HistoryRepository

@Singleton
class ObserveFirebaseUseCase @Inject constructor(
    private val historyRepository: HistoryRepository
) : Loggable {
    private var historyListenerRegistration: ListenerRegistration? = null

    fun clear() {
        historyListenerRegistration?.remove()
    }

    fun observe(scope: CoroutineScope) {
        // Removing the previous registration first keeps two history listeners from running at
        // once.
        clear()
        historyListenerRegistration = historyRepository.observe(scope)

    }

}
