/*
 * Callback that toggles the download state of a media item.
 */
package org.dalnovan.meditationmusic.ui.activity

import org.dalnovan.meditationmusic.model.MmMediaItem

interface SongDownloader {
    fun onToggleDownload(mediaItem: MmMediaItem)
}
