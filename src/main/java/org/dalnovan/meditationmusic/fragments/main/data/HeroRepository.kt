/*
 * Publishes today's hero entry from the Firestore "hero" collection as a Flow. A date string held
 * in a state flow drives a live snapshot listener for published entries scheduled on that date,
 * and a new date replaces the old listener. Each result then goes through a second stage on the IO
 * dispatcher. That stage falls back to a blocking query for the published default entry when
 * nothing matched, attaches the track fetched by the hero's id, and emits the model.
 * tryRefreshHero re-reads the date, so the query restarts only once the day has changed.
 */
package org.dalnovan.meditationmusic.fragments.main.data

import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.mm.common.Loggable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.fragments.track.data.TrackRepository
import org.dalnovan.meditationmusic.model.HeroModel
import org.dalnovan.meditationmusic.model.toHeroModel

@Singleton
class HeroRepository @Inject constructor(
    private val fireStore: FirebaseFirestore,
    private val userData: UserData,
    private val trackRepository: TrackRepository,
) : Loggable {

    companion object {
        private const val COLLECTION_HERO = "hero"

        private const val KEY_HERO_CALL_TO_ACTION = "heroCallToAction"
        private const val KEY_HERO_SCHEDULED_DATE = "heroScheduledDate"
        private const val KEY_STATUS = "status"

        private const val DEFAULT = "default"
        private const val PUBLISHED = "published"
    }

    /**
     * Set to today's date at construction, so the first collector queries right away.
     */
    private val heroDateFlow: MutableStateFlow<String> = MutableStateFlow(getHeroDate())

    private val heroModelFlow = heroDateFlow.flatMapLatest { date ->
        callbackFlow {
            var listenerRegistration: ListenerRegistration? = null
            // Without a session no listener is registered, so this inner flow emits nothing until
            // it is closed.
            if (userData.isSession()) {
                msg("heroFlow: GOT date $date")
                listenerRegistration = getCollectionHero()
                    .whereEqualTo(KEY_HERO_SCHEDULED_DATE, date)
                    .whereEqualTo(KEY_STATUS, PUBLISHED)
                    .addSnapshotListener { snapshot, e ->
                        val heroModel = snapshot?.firstOrNull()?.toHeroModel()
                        // A failed or empty snapshot sends null, which the next stage turns into
                        // the default-hero lookup.
                        trySend(heroModel)
                        e?.let { msg("heroFlow: GOT error $it") }
                    }
            } else {
                msg("heroFlow: NO SESSION!")
            }
            // Keeps the flow open until collection stops or a new date arrives, then detaches the
            // Firestore listener.
            awaitClose {
                msg("heroFlow: listenerRegistration -> remove")
                listenerRegistration?.remove()
            }
        }
    }.flatMapLatest {
        flow {
            if (it == null) {
                msg("heroFlow: null... get default...")
                val heroModel = getHeroDefault()
                    .getOrNull()
                    ?.firstOrNull()
                    ?.toHeroModel()
                val track = heroModel?.let { model -> trackRepository.fetchById(model.id) }
                heroModel?.track = track
                msg("heroFlow: got track $track")
                emit(heroModel)
            } else {
                msg("heroFlow: started getting track")
                val track = trackRepository.fetchById(it.id)
                msg("heroFlow: done $track")
                fixSeriesId(it)
                it.track = track
                emit(it)
            }
        }.flowOn(Dispatchers.IO)
    }.distinctUntilChanged()

    /**
     * Month is zero-padded but day is not, so stored scheduled dates must use the same shape to
     * match.
     */
    private fun getHeroDate() = SimpleDateFormat("y-MM-d", Locale.getDefault())
        .format(Calendar.getInstance().time).trim()

    /**
     * Rewrites a decimal series id as an integer, e.g. "12.0" or "12.7" becomes "12"; ids that
     * already parse as Int or are not numeric are left unchanged.
     */
    internal fun fixSeriesId(heroModel: HeroModel) {
        val s = heroModel.seriesID
        if (s.toIntOrNull() == null) {
            s.toDoubleOrNull()?.let {
                val i = it.toInt()
                msg("fixSeriesId: $i")
                heroModel.seriesID = i.toString()
            }
        }
    }

    /**
     * Blocks the calling thread until the query completes; failures are kept in the Result, and
     * the caller then gets null.
     */
    private fun getHeroDefault() = runCatching {
        Tasks.await(
            getCollectionHero()
                .whereEqualTo(KEY_HERO_CALL_TO_ACTION, DEFAULT)
                .whereEqualTo(KEY_STATUS, PUBLISHED)
                .get()
        )
    }

    internal fun getCollectionHero() = fireStore.collection(COLLECTION_HERO)

    fun getHeroModelFlow(): Flow<HeroModel?> = heroModelFlow

    /**
     * StateFlow ignores an equal value, so calling this on the same day does not restart the
     * listener.
     */
    fun tryRefreshHero() {
        msg("tryRefreshHero: ${getHeroDate()}")
        heroDateFlow.value = getHeroDate()
    }

}
