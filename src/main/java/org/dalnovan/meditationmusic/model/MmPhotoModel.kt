/*
 * Wraps a single photo URL string as a data class value.
 */
package org.dalnovan.meditationmusic.model

data class MmPhotoModel(
    val url: String
)
