/*
 * Turns a byte count into a short size string scaled by powers of 1024.
 */
package org.dalnovan.meditationmusic.common

import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

/**
 * Converts a long to a human-readable file size.
 */
fun readableFileSize(size: Long): String {
    if (size <= 0) return "0"
    val units = arrayOf("B", "kB", "MB", "GB", "TB")
    // Counts whole 1024 steps: 1536 gives 1 and prints "1.5 kB", while 1023 gives 0 and prints
    // "1,023 B".
    val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
    return DecimalFormat("#,##0.#").format(
        size / 1024.0.pow(digitGroups.toDouble())
    ) + " " + units[digitGroups]
}
