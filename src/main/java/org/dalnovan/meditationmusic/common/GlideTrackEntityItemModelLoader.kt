/*
 * Lets Glide load images directly from TrackEntity models using their photo field. The nested
 * Factory gives each loader a GlideUrl-to-stream loader and the one ModelCache it owns. Per
 * request the base class calls getUrl, wraps the result as a GlideUrl cached by model and size,
 * and delegates the download to the URL loader.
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

class GlideTrackEntityItemModelLoader(
    urlLoader: ModelLoader<GlideUrl, InputStream>,
    modelCache: ModelCache<TrackEntity, GlideUrl>
) : BaseGlideUrlLoader<TrackEntity>(urlLoader, modelCache) {

    override fun handles(model: TrackEntity): Boolean = true

    override fun getUrl(
        model: TrackEntity?,
        width: Int,
        height: Int,
        options: Options?
    ): String {
        // Null model or photo yields an empty string, so the base loader returns no load data.
        return model?.photo ?: ""
    }

    companion object {
        class Factory : ModelLoaderFactory<TrackEntity, InputStream> {

            /**
             * Keeps up to 1000 model-and-size to GlideUrl entries for all loaders this factory
             * builds.
             */
            private val modelCache = ModelCache<TrackEntity, GlideUrl>(1000)

            override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<TrackEntity, InputStream> {
                return GlideTrackEntityItemModelLoader(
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
