/*
 * Holds one track's Firestore document fields, paired with the kind of change (added, modified or
 * removed) that delivered them.
 */
package org.dalnovan.meditationmusic.core.track.data.dto

import com.google.firebase.firestore.DocumentChange
import com.mm.common.domain.DtoItem

/**
 * The numeric id fulfils DtoItem, while documentId keeps the Firestore key separately; as a data
 * class, equality compares every field, changeType included.
 */
data class NetworkTrackDto(
    val changeType: DocumentChange.Type,
    val documentId: String,
    override val id: Long,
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
    val isAppExclusive: Boolean,
): DtoItem
