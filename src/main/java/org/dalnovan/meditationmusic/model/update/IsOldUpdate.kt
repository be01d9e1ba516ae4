/*
 * Pairs a track id with a Boolean isOld flag, compared field by field.
 */
package org.dalnovan.meditationmusic.model.update

data class IsOldUpdate(val trackId: Long, val isOld: Boolean)
