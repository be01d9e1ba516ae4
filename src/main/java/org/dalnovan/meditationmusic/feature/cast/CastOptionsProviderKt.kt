/*
 * A top-level receiver app id constant, reachable from Java as a static of CastOptionsProviderKt.
 */
@file:JvmName("CastOptionsProviderKt")

package org.dalnovan.meditationmusic.feature.cast

const val APP_ID_DEFAULT_RECEIVER_WITH_DRM: String = "YOUR_CAST_APP_ID"
