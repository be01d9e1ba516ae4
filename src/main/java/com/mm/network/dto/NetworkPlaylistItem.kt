/*
 * Firestore document model for a playlist entry; every property has a default, so Kotlin generates
 * the no-argument constructor Firestore object mapping needs.
 */
package com.mm.network.dto

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.PropertyName

data class NetworkPlaylistItem(
    @DocumentId
    var id: String? = null,
    @PropertyName("trackId")
    val trackId: Long? = null,
    @PropertyName("userId")
    val userId: String? = null,
    @PropertyName("createdAt")
    val createdAt: Timestamp? = null,
    @PropertyName("order")
    val order: Float? = null,
    @JvmField
    @PropertyName("isRecordActive")
    val isActive: Boolean? = false
)
