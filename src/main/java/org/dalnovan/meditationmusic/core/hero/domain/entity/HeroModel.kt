/*
 * Holds one hero entry's scheduled date, display texts, images, status and linked track and series
 * ids; only seriesId is mutable.
 */
package org.dalnovan.meditationmusic.core.hero.domain.entity

data class HeroModel(
    val trackId: Long,
    var seriesId: Long,
    val scheduledDate: String,
    val title: String,
    val subTitle: String,
    val trackImage: String,
    val seriesImage: String,
    val callToAction: String,
    val status: String,
    val updatedAt: Long,
)
