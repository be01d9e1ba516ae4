/*
 * A Parcelable playlist record that can travel in Android bundles, with Long timestamps and a list
 * of image strings.
 */
package org.dalnovan.meditationmusic.core.playlists.list.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaylistEntity(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val createdBy: String,
    val name: String,
    val ownerUserId: String,
    val isPrivate: Boolean,
    val isRecordActive: Boolean,
    val images: List<String>
) : Parcelable
