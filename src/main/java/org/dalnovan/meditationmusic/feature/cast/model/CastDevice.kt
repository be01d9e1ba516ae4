/*
 * A device with its id, DeviceType and display name, compared by value as a data class.
 */
package org.dalnovan.meditationmusic.feature.cast.model

data class CastDevice(
    val id: String,
    val type: DeviceType,
    val name: String
)
