/*
 * Maps a BreatheDto to a BreatheSectionItem, keeping only its name and image URL.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe.data

val BreatheDto.asBreatheSectionItem: BreatheSectionItem
    get() = BreatheSectionItem(
        name = name,
        imageUrl = imageUrl
    )
