/*
 * Describes what a home section needs from every item it shows, including playback state and
 * premium status.
 */
package org.dalnovan.meditationmusic.fragments.main.data

import org.dalnovan.meditationmusic.player.PlayBackState

interface HomeSectionItem {
    val id: Long
    val photo: String
    val playBackState: PlayBackState
    val isPremium : Boolean
}
