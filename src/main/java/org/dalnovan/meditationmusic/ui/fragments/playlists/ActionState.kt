/*
 * Models the states of a one-off user action: idle, loading, failed with a message and code, or
 * succeeded with an optional result.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists

import com.mm.common.ErrorCode

sealed class ActionState {
    object Na : ActionState()
    object Loading : ActionState()
    data class Error(
        val message: String = "",
        val code: ErrorCode = ErrorCode.Na
    ) : ActionState()

    data class Success<T>(val result: T? = null) : ActionState()
}
