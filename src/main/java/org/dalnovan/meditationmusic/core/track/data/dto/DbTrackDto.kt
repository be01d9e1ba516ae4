/*
 * Holds one locally stored track, with numeric ids, text fields, media and video links, category
 * styling, status and flags.
 */
package org.dalnovan.meditationmusic.core.track.data.dto

/**
 * No property is nullable and none has a default, so all twenty-one values must be supplied to
 * build one; equality and copy cover all of them.
 */
data class DbTrackDto(
    val documentId: String,
    val id: Long,
    val seriesId: Long,
    val section: Int,
    val name: String,
    val seriesName: String,
    val photo: String,
    val url: String,
    val description: String,
    val versionString: String,
    val categoryName: String,
    val subCategoryName: String,
    val categoryColor: String,
    val status: String,
    val isPremium: Boolean,
    val updatedAt: Long,
    val videoPortraitUrl: String,
    val videoFirstFramePortraitUrl: String,
    val videoSquareUrl: String,
    val videoFirstFrameSquareUrl: String,
    val isAppExclusive: Boolean
)
