/*
 * Forwards to the breathe repository. The flow is cold, so each collector first gets a loading
 * resource and then runs its own list fetch. The recommended-tracks call passes the ids straight
 * through.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.dalnovan.meditationmusic.common.Resource
import org.dalnovan.meditationmusic.model.Track
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDto
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheRepository

class BreatheUseCaseImpl(private val breatheRepository: BreatheRepository) : BreatheUseCase {

    override val breatheObservable: Flow<Resource<List<BreatheDto>>> = flow {
        emit(Resource.loading())
        emit(breatheRepository.getBreatheList())
    }

    override suspend fun getRecommendedTracks(trackIds: List<Long>): List<Track> =
        breatheRepository.getRecommendedTracks(trackIds)
}
