/*
 * Exposes a stream of download rows that a screen can collect.
 */
package org.dalnovan.meditationmusic.feature.downloads.usecase

import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.feature.downloads.entity.DownloadListItem

interface DownloadsListUseCase {

    val listObservable: Flow<List<DownloadListItem>>

}
