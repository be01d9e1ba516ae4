/*
 * Pairs a track id with a Long sequence value; equality compares both.
 */
package org.dalnovan.meditationmusic.model.update

data class FavoriteSequenceUpdate(val trackId: Long, val sequence: Long)
