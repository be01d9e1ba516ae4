/*
 * Carries one Firestore hero document change: its change type, document id and the hero fields.
 */
package org.dalnovan.meditationmusic.core.hero.data.dto

import com.google.firebase.firestore.DocumentChange

data class NetworkHeroDto(
    val changeType: DocumentChange.Type,
    val documentId: String,
    val trackId: Long,
    var seriesId: Long,
    val status: String,
    val callToAction: String,
    val scheduledDate: String,
    val title: String,
    val subTitle: String,
    val seriesImage: String,
    val trackImage: String,
    val updatedAt: Long,
)
