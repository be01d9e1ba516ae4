package org.dalnovan.meditationmusic.common

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity
import org.dalnovan.meditationmusic.model.MmMediaItem
import org.dalnovan.meditationmusic.model.PlaylistItemDatabaseView
import org.dalnovan.meditationmusic.paging.PagedItem
import org.dalnovan.meditationmusic.ui.fragments.main.data.HomeSectionItem

/**
 * The app's Glide module (GlideApp is generated from it): lets Glide load the app's items by their
 * photo urls.
 */
@GlideModule
class MmGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Prepended in turn, so the most specific model types come first.
        registry.prepend(PagedItem::class.java, InputStream::class.java, GlidePagedItemModelLoader.Companion.Factory())
        registry.prepend(HomeSectionItem::class.java, InputStream::class.java, GlideHomeSectionItemLoader.Companion.Factory())
        registry.prepend(PlaylistItemDatabaseView::class.java, InputStream::class.java, GlidePlaylistItemDatabaseViewItemLoader.Companion.Factory())
        registry.prepend(TrackEntity::class.java, InputStream::class.java, GlideTrackEntityItemModelLoader.Companion.Factory())
        registry.prepend(MmMediaItem::class.java, InputStream::class.java, GlideMediaItemLoader.Companion.Factory())
    }

    override fun isManifestParsingEnabled(): Boolean = false
}
