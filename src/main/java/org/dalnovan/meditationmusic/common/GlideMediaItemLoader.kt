/*
 * Lets Glide load images directly from MmMediaItem models by handing it each item's photoUrl. The
 * nested Factory gives every loader it builds a GlideUrl-to-stream loader and the same ModelCache.
 * Per request, the base class calls getUrl, wraps the string as a GlideUrl cached by model and
 * size, and delegates the fetch to the URL loader.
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

import org.dalnovan.meditationmusic.model.MmMediaItem

class GlideMediaItemLoader(
    urlLoader: ModelLoader<GlideUrl, InputStream>,
    modelCache: ModelCache<MmMediaItem, GlideUrl>
) : BaseGlideUrlLoader<MmMediaItem>(urlLoader, modelCache) {

    override fun handles(model: MmMediaItem): Boolean = true

    override fun getUrl(
        model: MmMediaItem?,
        width: Int,
        height: Int,
        options: Options?
    ): String {
        // A null model or URL becomes an empty string, which the base loader turns into no load
        // data instead of a request.
        return model?.photoUrl ?: ""
    }

    companion object {
        /**
         * Factory for producing [GlideMediaItemLoader] instances.
         */
        class Factory : ModelLoaderFactory<MmMediaItem, InputStream> {
            /**
             * Holds up to 500 model-and-size to GlideUrl entries and lives as long as this factory
             * instance.
             */
            private val modelCache = ModelCache<MmMediaItem, GlideUrl>(500)

            override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<MmMediaItem, InputStream> {
                return GlideMediaItemLoader(
                    multiFactory.build(GlideUrl::class.java, InputStream::class.java),
                    modelCache
                )
            }

            override fun teardown() {
                // No-op
            }
        }
    }
}
