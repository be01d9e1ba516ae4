package org.dalnovan.meditationmusic.common

/**
 * Helper for logging from various different services
 */
interface Loggable { 

    /**
     * Log a simple message
     * normal message, ex: 'function was initialized now running'
     */
    fun msg(msg: String) {

    }

    /**
     * Log a simple message with throwable
     * error message
     */
    fun error(msg: String, throwable: Throwable? = null) {

    }

    /**
     * Log a simple message with throwable
     * info message
     */
    fun info(msg: String, throwable: Throwable? = null) {

    }
}
