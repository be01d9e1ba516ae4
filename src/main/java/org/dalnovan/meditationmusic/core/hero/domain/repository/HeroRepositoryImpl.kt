/*
 * Keeps a local store of the hero entry for each date in step with a remote source. getDefault
 * reads the remote default hero once and saves it under the requested date. observeRemote maps
 * each remote emission, first fetching the hero's track if the tracks repository lacks it, then
 * upserting or deleting the local row by change type. observeLocal emits a hero only once both its
 * data and its track are available locally. The two private mappers copy fields between the
 * network, database and domain shapes.
 */
package org.dalnovan.meditationmusic.core.hero.domain.repository

import arrow.core.Either
import arrow.core.right

import com.google.firebase.firestore.DocumentChange
import com.mm.common.Loggable

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

import org.dalnovan.meditationmusic.core.common.toDomain
import org.dalnovan.meditationmusic.core.hero.data.datasource.HeroLocalDataSource
import org.dalnovan.meditationmusic.core.hero.data.datasource.HeroRemoteDataSource
import org.dalnovan.meditationmusic.core.hero.data.dto.DbHeroDto
import org.dalnovan.meditationmusic.core.hero.data.dto.NetworkHeroDto
import org.dalnovan.meditationmusic.core.hero.data.repository.HeroRepository
import org.dalnovan.meditationmusic.core.hero.domain.entity.HeroEntity
import org.dalnovan.meditationmusic.core.hero.domain.entity.HeroModel
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository

class HeroRepositoryImpl @Inject constructor(
    private val localDataSource: HeroLocalDataSource,
    private val remoteDataSource: HeroRemoteDataSource,
    private val tracksRepository: TracksRepository
) : HeroRepository, Loggable {


    /**
     * The database row has no changeType, so the remote change kind is used only while the
     * emission is handled.
     */
    private fun NetworkHeroDto.getToDb() = DbHeroDto(
        scheduledDate = scheduledDate,
        trackId = trackId,
        seriesId = seriesId,
        status = status,
        callToAction = callToAction,
        title = title,
        subTitle = subTitle,
        seriesImage = seriesImage,
        trackImage = trackImage,
        updatedAt = updatedAt
    )

    private fun DbHeroDto.getToDomain() = HeroModel(
        trackId = trackId,
        seriesId = seriesId,
        title = title,
        subTitle = subTitle,
        callToAction = callToAction,
        scheduledDate = scheduledDate,
        seriesImage = seriesImage,
        trackImage = trackImage,
        status = status,
        updatedAt = updatedAt
    )


    override suspend fun getDefault(date: String): Either<Throwable, Unit> {
        val defaultHeroEither = remoteDataSource.getDefault()
        // A Left is returned as it is. An empty list counts as success with nothing stored. Only
        // the first default hero is used.
        val defaultHero = when (defaultHeroEither) {
            is Either.Left -> return defaultHeroEither
            is Either.Right -> defaultHeroEither.value.firstOrNull()
        } ?: return Unit.right()
        val trackId = defaultHero.trackId
        // The track is fetched before the hero is stored so that observeLocal can pair them.
        if (!tracksRepository.contains(trackId)) {
            tracksRepository.fetchById(trackId)
        }
        log("getDefault: $defaultHero")
        // The default hero is stored under the requested date
        val heroDto = defaultHero.copy(scheduledDate = date)
        localDataSource.upsert(
            heroDto.getToDb()
        )
        return Unit.right()
    }

    override fun observeLocal(
        date: String
    ): Flow<HeroEntity> {
        return localDataSource
            .observe(date)
            .mapNotNull { heroData ->
                val track = heroData?.toDomain
                // Rows whose track has not resolved are skipped, so the flow stays silent until
                // the track exists locally.
                if (heroData != null && track != null) {
                    HeroEntity(track, heroData.heroDto.getToDomain())
                } else {
                    null
                }
            }
    }

    override suspend fun observeRemote(
        date: String
    ): Flow<Either<Throwable, List<NetworkHeroDto>>> {
        log("observe: start $date")
        // A Left is logged and passed on unchanged, and the flow keeps running.
        return remoteDataSource.observeByDate(date).map { either ->
            when (either) {
                is Either.Left -> error("observe", either.value)
                is Either.Right -> {
                    log("observe: count ${either.value.count()}")
                    // An empty list passes through without touching the local store.
                    val heroDto = either.value.firstOrNull() ?: return@map either
                    val trackId = heroDto.trackId
                    if (tracksRepository.contains(trackId)) {
                        log("observe: Track exists in DB")
                    } else {
                        val trackFetchEither = tracksRepository.fetchById(trackId)
                        log("observe: trackFetchEither $trackFetchEither")
                    }

                    // REMOVED deletes by the requested date, not by the item's scheduledDate.
                    // Other or null change types do nothing.
                    when (heroDto.changeType) {
                        DocumentChange.Type.ADDED,
                        DocumentChange.Type.MODIFIED -> {
                            localDataSource.upsert(heroDto.getToDb())
                        }

                        DocumentChange.Type.REMOVED -> {
                            localDataSource.deleteByDate(date)
                        }

                        else -> {}
                    }
                }
            }
            // Every emission reaches the caller unchanged, because the store updates above are
            // side effects.
            either
        }
    }
}
