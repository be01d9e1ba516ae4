/*
 * Converts between epoch milliseconds and Firebase Timestamps, with -1 marking a missing timestamp
 * in both directions.
 */
package org.dalnovan.meditationmusic.common.extensions

import com.google.firebase.Timestamp

private fun timeStampOfMillis(ms: Long): Timestamp {
    var s = ms / 1000
    var ns = (ms % 1000) * 1000000
    // The nanosecond part must not be negative: -1500 ms first gives -1 s and -500000000 ns, which
    // becomes -2 s and 500000000 ns.
    if (ns < 0) {
        s--
        ns += 1000000000
    }
    return Timestamp(s, ns.toInt())
}

fun Long.toFirebaseTimestamp(): Timestamp? {
    if (this == -1L) return null
    return timeStampOfMillis(this)
}

fun Timestamp?.toMillis(): Long {
    if (this == null) return -1
    return this.seconds * 1000 + this.nanoseconds / 1000000
}
