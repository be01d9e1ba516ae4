/*
 * Immutable value holding one playlist entry's ids, creation time, order and active flag.
 */
package com.mm.common.domain

data class BasicPlaylistItem(
	val id: String,
	val userId: String,
	val playlistId: String,
	val trackId: Long,
	val createdAt: Long,
	val order: Float,
	val isActive: Boolean
)
