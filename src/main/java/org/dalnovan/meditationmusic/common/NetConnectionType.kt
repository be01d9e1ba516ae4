/*
 * Four connection kinds, each with a boolean check.
 */
package org.dalnovan.meditationmusic.common

/**
 * Network connection type indicates connection type.
 */
enum class NetConnectionType {
    NONE, WIFI, CELLULAR, VPN;

    val isCellular: Boolean get() = (this == CELLULAR)
    val isNotConnected: Boolean get() = !isConnected
    /**
     * Every value except NONE counts as connected, VPN included.
     */
    val isConnected: Boolean get() = (this != NONE)
    val isWifi: Boolean get() = (this == WIFI)
    val isWPN: Boolean get() = (this == VPN)
}
