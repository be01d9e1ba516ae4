/*
 * Declares the contract for reporting a track's playback progress to listening history.
 */
package org.dalnovan.meditationmusic.feature.history.usecase

interface ExtentUseCase {
    fun sendExtent(trackId: Long, currentPosition: Long, totalDuration: Long)
}
