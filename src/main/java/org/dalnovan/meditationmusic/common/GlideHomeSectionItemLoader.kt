/*
 * Lets Glide load images directly from HomeSectionItem models. Glide gets each loader from the
 * nested Factory, which hands it a GlideUrl-to-stream loader and one ModelCache shared by every
 * loader that factory builds. On each request the base class asks getUrl for a string, wraps it in
 * a GlideUrl cached by model and size, and leaves the byte fetch to the URL loader.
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

import org.dalnovan.meditationmusic.ui.fragments.main.data.HomeSectionItem

class GlideHomeSectionItemLoader(
    urlLoader: ModelLoader<GlideUrl, InputStream>,
    modelCache: ModelCache<HomeSectionItem, GlideUrl>
) : BaseGlideUrlLoader<HomeSectionItem>(urlLoader, modelCache) {

    override fun handles(model: HomeSectionItem): Boolean = true

    override fun getUrl(
        model: HomeSectionItem?,
        width: Int,
        height: Int,
        options: Options?
    ): String {
        // A null model or a null photo yields an empty string, and for that the base loader
        // produces no load data.
        return model?.photo ?: ""
    }

    companion object {
        class Factory : ModelLoaderFactory<HomeSectionItem, InputStream> {

            private val modelCache = ModelCache<HomeSectionItem, GlideUrl>(500)

            override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<HomeSectionItem, InputStream> {
                return GlideHomeSectionItemLoader(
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
