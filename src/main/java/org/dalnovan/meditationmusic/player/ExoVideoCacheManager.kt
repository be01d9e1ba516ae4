/*
 * Builds a Media3 data source factory that plays audio from a disk cache in the app's files
 * directory, falls back to the network, and writes what it streams into that cache. One
 * SimpleCache backs both the write sink and the cache read path.
 */
package org.dalnovan.meditationmusic.player

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * must be created as singleton!
 */
class ExoVideoCacheManager(private val context: Context) {

  /** Cache directory inside the app-specific files directory */
  private val cacheDir by lazy { File(context.filesDir, CACHE_DIR_NAME) }

  /**
   * NoOpCacheEvictor never removes entries, so the cache grows with every item streamed.
   */
  private val exoCache by lazy {
    SimpleCache(
      cacheDir,
      NoOpCacheEvictor(),
      StandaloneDatabaseProvider(context)
    )
  }

  /**
   * Reading exoCache here creates the SimpleCache when this object is constructed, not when the
   * factory is first used.
   */
  private val cacheSink = CacheDataSink.Factory().setCache(exoCache)

  private val upStreamFactory = DefaultDataSource.Factory(
    context,
    DefaultHttpDataSource.Factory()
  )

  private val downStreamFactory = FileDataSource.Factory()

  /** Reads from the cache when possible, otherwise streams from upstream while writing to the cache */
  val cacheDataSourceFactory: CacheDataSource.Factory by lazy {
    // FLAG_IGNORE_CACHE_ON_ERROR makes a failed cache read fall back to the upstream source
    // instead of failing playback.
    CacheDataSource.Factory()
        .setCache(exoCache)
        .setCacheWriteDataSinkFactory(cacheSink)
        .setCacheReadDataSourceFactory(downStreamFactory)
        .setUpstreamDataSourceFactory(upStreamFactory)
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
  }

  companion object {
    private const val CACHE_DIR_NAME = "exo_cache"
  }
}
