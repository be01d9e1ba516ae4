/*
 * Suspending access to the breathe list, wrapped in Resource, and to tracks fetched by their
 * numeric IDs.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe.data

import org.dalnovan.meditationmusic.common.Resource
import org.dalnovan.meditationmusic.model.Track

interface BreatheRepository {
    suspend fun getBreatheList(): Resource<List<BreatheDto>>

    suspend fun getRecommendedTracks(trackIds: List<Long>): List<Track>
}
