/*
 * Pairs a track entity with the hero model that schedules it.
 */
package org.dalnovan.meditationmusic.core.hero.domain.entity

import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity

data class HeroEntity(
    val track: TrackEntity,
    val model: HeroModel,
)
