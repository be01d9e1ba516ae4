package org.dalnovan.meditationmusic.common

import javax.inject.Inject

/** Remote logging; currently all calls are no-ops */
class RemoteLogger @Inject constructor() {
    /**
     * Always null.
     */
    private val crashlytics: Any? by lazy { null }

    /**
     * These accept null and return without doing anything.
     */
    fun logException(exception: Exception?) {}
    fun logMessage(message: String?) {}
    fun logUserId(userId: String?) {}
}
