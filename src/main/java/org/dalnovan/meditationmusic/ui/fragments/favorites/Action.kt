/*
 * Defines the two actions, opening or removing, that target one favorite list item.
 */
package org.dalnovan.meditationmusic.ui.fragments.favorites

import org.dalnovan.meditationmusic.feature.favorite.entity.FavoriteListItem

/**
 * Being sealed, a when over Action can cover both cases without an else branch.
 */
sealed class Action(open val item: FavoriteListItem) {
    data class Open(override val item: FavoriteListItem) : Action(item)
    data class Remove(override val item: FavoriteListItem) : Action(item)
}
