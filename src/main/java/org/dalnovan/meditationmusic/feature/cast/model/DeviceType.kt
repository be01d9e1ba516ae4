/*
 * The two device kinds a CastDevice can have: television or speaker.
 */
package org.dalnovan.meditationmusic.feature.cast.model

enum class DeviceType {
    Tv, Speaker
}
