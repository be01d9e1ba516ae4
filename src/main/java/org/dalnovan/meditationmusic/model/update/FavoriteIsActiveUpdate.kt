/*
 * Carries a track's Long id with a Boolean active flag as one immutable value.
 */
package org.dalnovan.meditationmusic.model.update

data class FavoriteIsActiveUpdate(val trackId: Long, val isActive: Boolean)
