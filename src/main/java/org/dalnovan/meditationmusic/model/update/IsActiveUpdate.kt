/*
 * Pairs a track id with a Boolean active flag; equality compares both fields.
 */
package org.dalnovan.meditationmusic.model.update

data class IsActiveUpdate(val trackId: Long, val isActive: Boolean)
