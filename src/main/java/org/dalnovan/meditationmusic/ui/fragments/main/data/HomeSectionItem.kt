/*
 * Shared contract for items with an id, photo, playback state and premium flag.
 */
package org.dalnovan.meditationmusic.ui.fragments.main.data

import org.dalnovan.meditationmusic.player.PlayBackState

interface HomeSectionItem {
    val id: Long
    val photo: String
    val playBackState: PlayBackState
    val isPremium: Boolean
}
