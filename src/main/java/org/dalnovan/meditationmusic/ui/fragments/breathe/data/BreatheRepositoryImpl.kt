/*
 * Loads breathe items from a Firestore collection and, for each document, fetches its exercise and
 * rules subcollections and attaches them to a BreatheDto. getBreatheList makes one top-level
 * query, then two subcollection queries per document, one after another. A failed top-level query
 * returns an error Resource. When a subcollection Resource carries no data, an empty list is
 * attached instead. getRecommendedTracks resolves track ids against the local TracksDao rather
 * than Firestore.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe.data

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.mm.common.Loggable
import download_manager.data.dao.TracksDao
import kotlin.random.Random
import kotlinx.coroutines.tasks.await
import org.dalnovan.meditationmusic.common.Resource
import org.dalnovan.meditationmusic.model.QueryExtractors
import org.dalnovan.meditationmusic.model.Track

class BreatheRepositoryImpl(fireStore: FirebaseFirestore, private val tracksDao: TracksDao) :
    BreatheRepository,
    Loggable {

    /**
     * Missing fields fall back to defaults (empty string, 0, empty collections), so a sparse
     * document still yields a DTO; exercise and rules are filled in later by getBreatheList.
     */
    private fun getAsBreatheDto(data: QueryDocumentSnapshot): BreatheDto = with(QueryExtractors) {
        // Each item gets a random local id, not the Firestore document id
        val id = Random.nextLong()
        return BreatheDto(
            name = data.string("name", ""),
            description = data.string("description", ""),
            duration = data.long("duration", 0),
            imageUrl = data.string("imageUrl", ""),
            recommended = data.array("recommended", emptyArray()).toList(),
            tracks = data.arrayOfLong("tracks", emptyArray()).toList(),
            videoUrl = data.map("videoUrl", emptyMap<String, String>()).toMap(),
            id = id,
        )
    }

    /**
     * Duration is read as a string here, while BreatheDto reads its own duration as a long.
     */
    private fun getAsExercise(data: DocumentSnapshot): Exercise = with(QueryExtractors) {
        return Exercise(
            name = data.string("name", ""),
            duration = data.string("duration", "")
        )
    }

    private fun getAsRule(data: DocumentSnapshot): Rule = with(QueryExtractors) {
        return Rule(name = data.string("name", ""))
    }

    private val breatheCollection: CollectionReference =
        fireStore.collection(COLLECTION_BREATHE)

    /**
     * runCatching turns a Firestore exception into an error Resource with the exception message,
     * or the fixed fallback text when that message is null.
     */
    private suspend fun getExercise(id: String): Resource<List<Exercise>> {
        val result = runCatching {
            breatheCollection.document(id)
                .collection(BreatheRepositoryImpl.COLLECTION_EXERCISE)
                .get()
                .await()
        }

        val snapshot = result.getOrNull()
        return if (result.isSuccess && snapshot != null) {
            Resource.success(snapshot.map { getAsExercise(it) })
        } else {
            Resource.error(result.exceptionOrNull()?.message ?: "Error fetching exercise...")
        }
    }

    /**
     * Same fetch-and-wrap pattern as getExercise, applied to the rules subcollection.
     */
    private suspend fun getRules(id: String): Resource<List<Rule>> {
        val result = runCatching {
            breatheCollection.document(id)
                .collection(BreatheRepositoryImpl.COLLECTION_RULES)
                .get()
                .await()
        }

        val snapshot = result.getOrNull()
        return if (result.isSuccess && snapshot != null) {
            Resource.success(snapshot.map { getAsRule(it) })
        } else {
            Resource.error(result.exceptionOrNull()?.message ?: "Error fetching rules...")
        }
    }

    override suspend fun getBreatheList(): Resource<List<BreatheDto>> {
        val result = runCatching {
            breatheCollection
                .get()
                .await()
        }

        // Logged only after the await has already finished, so it marks the result check rather
        // than the request.
        msg("getBreatheList: start")

        val snapshot = result.getOrNull()
        if (!result.isSuccess || snapshot == null) {
            val message = result.exceptionOrNull()?.message ?: "Error fetching breathe..."
            msg("getBreatheList: error $message")
            return Resource.error(message)
        }
        msg("getBreatheList: success")

        val items = buildList {
            // Each document waits for its exercise query and then its rules query before the next
            // document starts, so total time grows with the number of documents.
            snapshot.forEach { data ->
                val exercise = getExercise(data.id)
                val rules = getRules(data.id)
                val dto = getAsBreatheDto(data)
                // Subcollection errors are not propagated: null data becomes an empty list and the
                // item is still added.
                dto.exercise =
                    ((exercise.data ?: emptyList<Exercise>()))
                dto.rules = ((rules.data ?: emptyList<Rule>()))
                add(dto)
            }
        }
        return Resource.success(items)
    }

    /**
     * Ids with no matching row are skipped and order follows trackIds; for example, [5, 9, 2] with
     * 9 missing yields tracks 5 and 2.
     */
    override suspend fun getRecommendedTracks(trackIds: List<Long>): List<Track> {
        return buildList {
            trackIds.forEach { id -> tracksDao.findById(id)?.let { add(it) } }
        }
    }

    /**
     * Exercise and rules are subcollection names looked up under each breathe document.
     */
    companion object {
        const val COLLECTION_BREATHE = "breathe"
        const val COLLECTION_EXERCISE = "exercise"
        const val COLLECTION_RULES = "rules"
    }
}
