package org.dalnovan.meditationmusic.core.track.domain.repository

import android.net.Uri
import arrow.core.Either
import arrow.core.flatMap
import com.mm.common.Loggable
import download_manager.data.dao.TracksDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import org.dalnovan.meditationmusic.core.common.toDomain
import org.dalnovan.meditationmusic.core.track.data.datasource.TrackLocalDataSource
import org.dalnovan.meditationmusic.core.track.data.datasource.TrackRemoteDataSource
import org.dalnovan.meditationmusic.core.track.data.dto.DbTrackDto
import org.dalnovan.meditationmusic.core.track.data.dto.NetworkTrackDto
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity
import javax.inject.Inject

class TracksRepositoryImpl @Inject constructor(
    private val localDataSource: TrackLocalDataSource,
    private val remoteDataSource: TrackRemoteDataSource,
    private val trackDao: TracksDao,
) : TracksRepository, Loggable {

    /**
     * Copies each field of a network track one-to-one into its database form; a field added to
     * either DTO has to be added here to be carried over.
     */
    private val NetworkTrackDto.toDb: DbTrackDto
        get() = DbTrackDto(
            documentId = documentId,
            id = id,
            seriesId = seriesId,
            section = section,
            name = name,
            seriesName = seriesName,
            photo = photo,
            url = url,
            description = description,
            versionString = versionString,
            subCategoryName = subCategoryName,
            categoryColor = categoryColor,
            status = status,
            isPremium = isPremium,
            updatedAt = updatedAt,
            categoryName = categoryName,
            videoSquareUrl = videoSquareUrl,
            videoPortraitUrl = videoPortraitUrl,
            videoFirstFrameSquareUrl = videoFirstFrameSquareUrl,
            videoFirstFramePortraitUrl = videoFirstFramePortraitUrl,
            isAppExclusive = isAppExclusive
        )

    /**
     * Prefixes every log line from this repository so its messages can be told apart from other
     * sources.
     */
    override fun log(msg: String) = super.log("[TRACK]: $msg")

    /**
     * Right(null) means the remote found no track and nothing was written, Right(Unit) means a row
     * was inserted, and a Left is passed through unchanged.
     */
    override suspend fun fetchById(id: Long): Either<Throwable, Unit?> =
        remoteDataSource.fetchById(id).map { model ->
            model?.toDb?.let {
                // This uses insert rather than upsert, so what happens to an existing id depends
                // on the local data source.
                localDataSource.insert(it)
                Unit
            }
        }

    override suspend fun fetchByIds(ids: List<Long>): Either<Throwable, Unit> {
        log("fetchByIds: ---")
        log("fetchByIds: try get ${ids.size} items $ids")
        // Requests ids in chunks of 10, one after another; for example, 23 ids make three calls of
        // 10, 10 and 3 ids, and an empty list makes no remote call.
        val fetchResults = ids.chunked(10).map { remoteDataSource.fetchByIds(it.toLongArray()) }
        // Keeps the last failed chunk; the successful chunks are still stored
        var error: Either.Left<Throwable>? = null
        val models = mutableListOf<DbTrackDto>()
        fetchResults.forEach { fetchResult ->
            when (fetchResult) {
                is Either.Left -> {
                    error = fetchResult
                    error("fetchByIds: Error!", fetchResult.value)
                }

                is Either.Right -> {
                    log("fetchByIds: done ${fetchResult.value.size}")
                    val dbModels = fetchResult.value.map { it.toDb }
                    models.addAll(dbModels)
                }
            }
        }
        log("fetchByIds: upsert start")
        // Runs even when some chunks failed, so tracks from successful chunks are kept; with no
        // results it is called with no arguments.
        localDataSource.upsert(*models.toTypedArray())
        log("fetchByIds: upsert done")

        // Returns a Left if any chunk failed, even though the other chunks were stored, so a
        // caller cannot tell a partial failure from a total one.
        return error ?: Either.Right(Unit)
    }

    override suspend fun fetchAndGetById(id: Long): Either<Throwable, TrackEntity?> =
        fetchById(id).flatMap {
            // Reads from local storage, so when the remote returns no track an older stored copy
            // can still be returned.
            Either.Right(findById(id))
        }

    override suspend fun fetchAndGetBySeriesId(id: Long) = remoteDataSource.fetchBySeriesId(id).map { models ->
        localDataSource.upsert(*models.map { it.toDb }.toTypedArray())
        // The result comes from local storage by series id, so it also includes stored tracks of
        // that series that the remote did not return.
        localDataSource.findBySeriesId(id).mapNotNull { it.toDomain }
    }

    override fun observeById(id: Long): Flow<TrackEntity?> {
        // Non-positive ids get a flow that completes without emitting, not one that emits null.
        if (id <= 0) return emptyFlow()
        return localDataSource.observeById(id).map { it?.toDomain }
    }

    override suspend fun contains(id: Long): Boolean = localDataSource.contains(id)

    override suspend fun findById(id: Long) = localDataSource.findById(id)?.toDomain

    override fun observeByIds(vararg ids: Long): Flow<List<TrackEntity>> {
        // Rows that fail to map are dropped, so the list can be shorter than the ids passed in.
        return localDataSource.observeIds(*ids).map { it.mapNotNull { it.toDomain } }
    }

    override fun observeBySeriesId(id: Long): Flow<List<TrackEntity>> =
        localDataSource.observeBySeriesId(id).map { it.mapNotNull { it.toDomain } }

    override fun observeByListId(listId: String): Flow<List<TrackEntity>> =
        localDataSource.observeByListId(listId).map { it.mapNotNull { it.toDomain } }

    override suspend fun getServerTracksSize() = remoteDataSource.fetchServerTracksSize()

    override suspend fun migrate(): Boolean {
        // Returns false without touching either table when the new store already has rows.
        return if (!localDataSource.isEmpty()) {
            log("[TRACK_MIGRATE]: new table is not empty")
            false
        } else {
            val tracks = trackDao.all()
            localDataSource.insert(*tracks.map {
                // Rebuilds the url as https, keeping the stored url if it has no host or parsing fails
                val url = try {
                    val path = Uri.parse(it.url)
                    if (path.host.isNullOrEmpty()) it.url
                    else path.buildUpon().scheme("https").build().toString()
                } catch (e: Throwable) {
                    it.url
                }

                // The old table has no video or exclusivity data, so those fields are set to empty
                // strings and false.
                DbTrackDto(
                    documentId = it.docId,
                    id = it.id,
                    seriesId = it.seriesId,
                    section = it.trackSection,
                    name = it.name,
                    seriesName = it.seriesName,
                    photo = it.photo,
                    url = url,
                    description = it.description,
                    versionString = it.versionString,
                    subCategoryName = it.trackSubCatName,
                    categoryName = it.categoryName,
                    categoryColor = it.categoryColor,
                    status = it.status,
                    isPremium = it.isPremium,
                    updatedAt = it.updatedAt,
                    videoPortraitUrl = "",
                    videoFirstFramePortraitUrl = "",
                    videoSquareUrl = "",
                    videoFirstFrameSquareUrl = "",
                    isAppExclusive = false
                )
            }.toTypedArray())
            // The old table is cleared only after the insert returns, so an insert that throws
            // leaves the old rows in place.
            trackDao.clear()
            true
        }
    }
}
