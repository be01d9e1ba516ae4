/*
 * Firestore playlist shape: it holds Timestamps rather than Longs and images as a list, and its
 * DocumentChange type tells whether the document was added, modified or removed.
 */
package org.dalnovan.meditationmusic.core.playlists.list.data.dto

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentChange

data class NetworkPlaylistDto( // NetworkPlaylistDto - DTO model for playlist received from network data source.
    val id: String,
    val createdAt: Timestamp,
    val updatedAt: Timestamp,
    val createdBy: String,
    val name: String,
    val ownerUserId: String,
    val isPrivate: Boolean,
    val isRecordActive: Boolean,
    val images: List<String>,
    val changeType: DocumentChange.Type,
)
