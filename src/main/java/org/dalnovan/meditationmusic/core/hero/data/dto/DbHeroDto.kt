/*
 * Holds a stored hero entry: the track and series it links to, its schedule, status, titles and
 * images.
 */
package org.dalnovan.meditationmusic.core.hero.data.dto

data class DbHeroDto(
    val scheduledDate: String,
    val trackId: Long,
    val seriesId: Long,
    val status: String,
    val callToAction: String,
    val title: String,
    val subTitle: String,
    val seriesImage: String,
    val trackImage: String,
    val updatedAt: Long,
)
