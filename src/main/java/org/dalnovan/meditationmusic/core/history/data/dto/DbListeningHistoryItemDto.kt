/*
 * Holds one locally stored listening-history entry; isActive starts true unless it is set
 * otherwise.
 */
package org.dalnovan.meditationmusic.core.history.data.dto

data class DbListeningHistoryItemDto(
    val id: Long,
    var userId: String,
    var isActive: Boolean = true,
    var extent: Long,
    var lastPlayedTimestamp: Long
)
