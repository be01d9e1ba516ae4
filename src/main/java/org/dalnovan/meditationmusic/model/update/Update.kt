/*
 * Abstract base type whose every concrete subclass must supply a Long trackId.
 */
package org.dalnovan.meditationmusic.model.update

abstract class Update {
    abstract val trackId: Long
}
