/*
 * Callback that receives the connection type on registration and after each debounced change.
 */
package org.dalnovan.meditationmusic.common

interface OnNetworkStateChangedListener {
    fun onNetworkStateChanged(connectionType: NetConnectionType)
}
