/*
 * Lets Glide load images from any PagedItem by choosing the image field that fits its concrete
 * type. The nested Factory gives each loader a GlideUrl-to-stream loader and one ModelCache shared
 * by all the loaders it builds. The base class calls getUrl, wraps the returned string as a
 * GlideUrl, caches it by model and size, and delegates the fetch.
 */
package org.dalnovan.meditationmusic.common

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader

import java.io.InputStream

import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity
import org.dalnovan.meditationmusic.model.SeriesDatabaseView
import org.dalnovan.meditationmusic.model.TrackDatabaseView
import org.dalnovan.meditationmusic.paging.PagedItem

/**
 * Glide loader for handling [PagedItem] models.
 */
class GlidePagedItemModelLoader(
    urlLoader: ModelLoader<GlideUrl, InputStream>,
    modelCache: ModelCache<PagedItem, GlideUrl>
) : BaseGlideUrlLoader<PagedItem>(urlLoader, modelCache) {

    override fun getUrl(
        model: PagedItem?,
        width: Int,
        height: Int,
        options: Options?
    ): String? {
        // Tracks, whether database views or entities, use photo, while series views use thumb. Any
        // other PagedItem, and a null model, gets an empty string, which the base loader turns
        // into no load data, so no request is made.
        return when (model) {
            is TrackDatabaseView -> {
                model.photo
            }

            is TrackEntity -> {
                model.photo
            }

            is SeriesDatabaseView -> {
                model.thumb
            }

            else -> {
                ""
            }
        }
    }

    override fun handles(model: PagedItem): Boolean = true

    companion object {
        /**
         * Factory for producing [GlidePagedItemModelLoader] instances.
         */
        class Factory : ModelLoaderFactory<PagedItem, InputStream> {
            private val modelCache = ModelCache<PagedItem, GlideUrl>(500)
            override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<PagedItem, InputStream> {
                return GlidePagedItemModelLoader(
                    multiFactory.build(GlideUrl::class.java, InputStream::class.java),
                    modelCache
                )
            }
            override fun teardown() {}
        }
    }

}
