package org.dalnovan.meditationmusic.common

/**
 * Network connection type indicates connection type.
 */
enum class NetConnectionType {
    NONE, WIFI, CELLULAR, VPN;

    fun isCellular() = (this == CELLULAR)
    fun isNotConnected() = !isConnected()
    /**
     * Every value except NONE counts as connected, VPN included.
     */
    fun isConnected() = (this != NONE)
    fun isWifi() = (this == WIFI)
    fun isWPN() = (this == VPN)
}
