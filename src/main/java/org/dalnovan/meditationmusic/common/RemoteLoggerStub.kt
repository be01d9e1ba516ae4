package org.dalnovan.meditationmusic.common

/**
 * This is a stub function that allows remote log messages
 *
 * IN THIS WAY YOU CAN IDENTIFY an activity or fragment or class by a TAG
 *
 * INSTALL:
 * 1. add interface to class
 * 2. add get() to interface implementation
 * 3. call the method
 */
interface RemoteLoggerStub {
    /**
     * For an anonymous class simpleName is empty, giving "[]: ".
     */
    fun tag(): String {
        val tag =
            (javaClass.simpleName ?: "").let {
                // Names over 20 chars are cut to 14. A 21-char name becomes 14 chars, while a
                // 20-char name stays whole.
                if (it.length > 20) {
                    it.substring(0, 14)
                } else {
                    it
                }
            }
        return "[$tag]: "
    }

    val remoteLoggerGet: RemoteLogger

    fun setRemoteException(ex: Exception) {
        remoteLoggerGet.logException(ex)
    }

    fun setRemoteMessage(message: String) {
        // Only messages get the tag prefix. Exceptions and user ids are passed unchanged.
        remoteLoggerGet.logMessage("${tag()} $message")
    }

    fun setRemoteUserId(id: String) {
        remoteLoggerGet.logUserId(id)
    }
}
