/*
 * Seek step lengths in milliseconds, each set to one minute.
 */
package org.dalnovan.meditationmusic.common

const val SEEK_MS = 60_000L
const val SEEK_BACK_MS = 60_000L
const val SEEK_FORWARD_MS = 60_000L
