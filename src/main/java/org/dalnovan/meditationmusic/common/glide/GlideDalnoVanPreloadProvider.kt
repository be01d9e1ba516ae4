package org.dalnovan.meditationmusic.common.glide

import android.content.Context
import android.graphics.drawable.Drawable

import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder

import download_manager.DownloadStatus

import org.dalnovan.meditationmusic.common.Loggable
import org.dalnovan.meditationmusic.model.MediaItem
import org.dalnovan.meditationmusic.model.SeriesDto

/**
 * Supplies Glide with the preload models and requests for [MediaItem]s and [SeriesDto]s.
 */
class GlideDalnoVanPreloadProvider(private val context: Context) : ListPreloader.PreloadModelProvider<Any>, Loggable {

    // Section: Variables
    private val items : ArrayList<Any> = ArrayList()
    // End section: Variables


    override fun getPreloadItems(position: Int): MutableList<Any> {
        msg("refresh: getPreloadItems")
        return if (items.isNotEmpty()) {
            // Each position maps to one model; position must be below the size of the last
            // refreshed list.
            mutableListOf(items[position])
        } else {
            // Before the first refresh there is nothing to preload.
            ArrayList()
        }
    }

    override fun getPreloadRequestBuilder(item: Any): RequestBuilder<*> {
        msg("refresh: getPreloadRequestBuilder")
        return context.createGlideRequest().load(getImageSource(item))
    }

    /**
     * The list's elements are copied in, so later changes to the caller's list do not change what
     * is preloaded.
     */
    fun refresh(list: List<Any>) {
        items.clear()
        items.addAll(list)
        msg("refresh: ${list.size}")
    }

    private fun getImageSource(mediaItem: Any): Any? {
        msg("refresh: getImageSource $mediaItem");
        return if (mediaItem is MediaItem) {
            if (mediaItem.downloadStatus == DownloadStatus.DOWNLOADED) {
                // Attempt to return a valid offline version of the image.
                mediaItem.imageFile(context).run {
                    // An existing but zero-length file counts as unusable and falls back to the
                    // network photo.
                    if (exists() && isFile && length() > 0L) {
                        this
                    } else {
                        // If we have an invalid File object, just return the network path and
                        // hope for the best.
                        mediaItem.photo
                    }
                }
            } else {
                // There's no offline version yet, so use the network path.
                mediaItem.photo
            }
        } else if (mediaItem is SeriesDto) {
            mediaItem.photo
        } else {
            // Any other item type gives Glide a null model.
            null
        }
    }
}
