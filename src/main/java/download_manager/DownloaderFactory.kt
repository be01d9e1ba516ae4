/*
 * Assisted-injection factory that builds a Downloader bound to a scope supplied by the caller;
 * Dagger generates its implementation.
 */
package download_manager

import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope

@AssistedFactory
interface DownloaderFactory {

    fun create(scope: CoroutineScope): Downloader

}
