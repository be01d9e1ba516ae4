/*
 * Callback contract for switching a media item's download on or off.
 */
package org.dalnovan.meditationmusic.activity

import org.dalnovan.meditationmusic.model.MediaItem

interface SongDownloader {
    fun onToggleDownload(mediaItem: MediaItem)
}
