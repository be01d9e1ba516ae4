package org.dalnovan.meditationmusic.ui.fragments.breathe.usecase

import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.common.Resource
import org.dalnovan.meditationmusic.model.Track
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDto

interface BreatheUseCase {
    /**
     * Loading first, then the result of one breathe list fetch per collection.
     */
    val breatheObservable: Flow<Resource<List<BreatheDto>>>

    suspend fun getRecommendedTracks(trackIds: List<Long>): List<Track>
}
