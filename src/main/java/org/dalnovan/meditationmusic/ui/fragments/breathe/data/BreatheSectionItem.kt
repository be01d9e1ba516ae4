package org.dalnovan.meditationmusic.ui.fragments.breathe.data

/**
 * What a breathe card on the home screen shows.
 */
data class BreatheSectionItem(val name: String, val imageUrl: String)
