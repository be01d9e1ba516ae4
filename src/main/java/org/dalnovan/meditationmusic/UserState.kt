/*
 * Immutable snapshot of whether the user is subscribed and whether they are anonymous.
 */
package org.dalnovan.meditationmusic

data class UserState(
    val isSubscribed: Boolean,
    val isAnonymous: Boolean,
)
