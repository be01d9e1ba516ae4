/*
 * Read-only identity, display text and flag properties every series type must expose.
 */
package org.dalnovan.meditationmusic.model

interface BaseSeries {
    val id: Long
    val title: String
    val subTitle: String
    val isNew: Boolean
    val isPremium: Boolean
    val isSingle: Boolean
}
