/*
 * Base ListAdapter for lists whose rows each show one image, loaded with Glide, and which preloads
 * images for rows ahead of the scroll position. RecyclerViewPreloader is built lazily with this
 * adapter as its model provider and a fixed size provider. It asks getPreloadItems for a
 * position's image URL and then getPreloadRequestBuilder for the request to run on that URL. For
 * track rows, getPreloadItems also starts a preload of the video first-frame photo. Subclasses
 * bind images through loadImageRequest or the holder's loadImage, and onViewRecycled cancels a
 * holder's pending load.
 */
package org.dalnovan.meditationmusic.common

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.mm.common.Loggable
import java.util.Collections
import org.dalnovan.meditationmusic.common.glide.fullRequest
import org.dalnovan.meditationmusic.common.glide.getFullRequest
import org.dalnovan.meditationmusic.common.glide.thumbRequest
import org.dalnovan.meditationmusic.core.playlists.items.domain.entity.PlaylistItemListItem
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity
import org.dalnovan.meditationmusic.feature.downloads.entity.DownloadListItem
import org.dalnovan.meditationmusic.feature.favorite.entity.FavoriteListItem
import org.dalnovan.meditationmusic.feature.history.entity.ListeningHistoryItem
import org.dalnovan.meditationmusic.model.SeriesDatabaseView
import org.dalnovan.meditationmusic.paging.PagedItem

/**
 * imageModel and imageUrl recognise six row types and return null for any other T, so such rows
 * get neither a preload nor an image URL.
 */
abstract class AbsImagePreLoaderAdapter<T : Any, V : AbsImagePreLoaderAdapter.ImageViewHolder>(
    private val glideRequests: GlideRequests,
    private val imgWidthPx: Int,
    private val imgHeightPx: Int,
    diffCallback: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, V>(diffCallback), ListPreloader.PreloadModelProvider<Any>, Loggable {

    /**
     * Starts true and is never changed in this class; subclasses can set it, and it selects
     * between the animated and the instant variants of the loads below.
     */
    protected var isFirstLoad = true

    /**
     * Created on first access with a window of MAX_PRELOAD_IMAGES items, each sized imgWidthPx by
     * imgHeightPx through fixedPreloadSizeProvider.
     */
    val imagesPreLoader: RecyclerViewPreloader<Any> by lazy {
        RecyclerViewPreloader(
            glideRequests as RequestManager,
            this,
            fixedPreloadSizeProvider,
            MAX_PRELOAD_IMAGES
        )
    }
    private val fixedPreloadSizeProvider: FixedPreloadSizeProvider<Any> by lazy {
        FixedPreloadSizeProvider(imgWidthPx, imgHeightPx)
    }

    /**
     * Built once and shared by every row, which is why getPreloadRequestBuilder clones it before
     * setting a model.
     */
    private val thumbRequest: GlideRequest<Drawable> by lazy {
        glideRequests.thumbRequest(imgWidthPx, imgHeightPx)
    }
    private val fullRequest: GlideRequest<Drawable> by lazy {
        glideRequests.getFullRequest()
    }

    private fun fullRequest(duration: Int): GlideRequest<Drawable> {
        return glideRequests.fullRequest(duration)
    }

    /**
     * Returns null when the row at position is not one of the known types.
     */
    private fun imageUrl(position: Int): String? {
        return getItem(position)?.let { imageUrl(it) }
    }

    /**
     * In this class the result is only checked for TrackEntity, to find first-frame photos.
     */
    private fun imageModel(item: T): PagedItem? {
        return when (item) {
            is TrackEntity -> item
            is FavoriteListItem -> item.track
            is DownloadListItem -> item.track
            is ListeningHistoryItem -> item.track
            is SeriesDatabaseView -> item
            is PlaylistItemListItem -> item.track
            else -> null
        }
    }

    /**
     * Tracks and the wrappers around a track use the track's photo; series use their thumb.
     */
    private fun imageUrl(item: T): String? {
        return when (item) {
            is TrackEntity -> item.photo
            is FavoriteListItem -> item.track.photo
            is DownloadListItem -> item.track.photo
            is ListeningHistoryItem -> item.track.photo
            is SeriesDatabaseView -> item.thumb
            is PlaylistItemListItem -> item.track.photo
            else -> null
        }
    }

    /**
     * Pairs a full-size request with the thumbnail request as its thumbnail; fullRequest receives
     * 1000 on the first load and 0 otherwise.
     */
    private fun loadImageRequest(item: Any?, isFirstLoad: Boolean): GlideRequest<Drawable> {

        val fullRequest = fullRequest(if (isFirstLoad) 1000 else 0)
            .load(item)

        return fullRequest.thumbnail(thumbRequest.load(item))
    }

    /**
     * A row with no known URL passes null to Glide as the model.
     */
    protected fun loadImageRequest(position: Int, isFirstLoad: Boolean): GlideRequest<Drawable> {
        return loadImageRequest(imageUrl(position), isFirstLoad)
    }

    /**
     * Empty URLs are skipped; otherwise preload() fetches the image into Glide's caches without
     * showing it in any view.
     */
    private fun preloadPlayerFirsFramePhoto(url: String) {
        if (url.isEmpty()) {
            return
        }
        val preloadRequest = glideRequests.getFullRequest()
            .load(url)

        // preload video first frame photo
        preloadRequest.preload()
    }

    override fun getPreloadItems(position: Int): List<Any> {
        log("[SDS]: getPreloadItems: $position")

        // getItem would throw for positions at or past itemCount, so those positions return an
        // empty list instead.
        if (position >= itemCount) {
            return emptyList()
        }

        val url = imageUrl(position)

        // preload video first frame photo
        getItem(position)?.let { item ->
            imageModel(item)
        }?.let { model ->
            if (model is TrackEntity) {
                // This preload runs on every call for a track row, even when the row has no photo
                // URL to return.
                preloadPlayerFirsFramePhoto(model.videoFirstFrameSquareUrl)
            }
        }

        // Returns at most one model per position; this URL is the item later passed to
        // getPreloadRequestBuilder.
        return if (url != null) {
            Collections.singletonList(url)
        } else emptyList()
    }

    override fun getPreloadRequestBuilder(item: Any): RequestBuilder<*> {
        log("[SDS]: getPreloadRequestBuilder: $item")
        // RequestBuilder.load sets the model on the builder it is called on, so cloning keeps the
        // shared builders free of this item.
        return fullRequest.clone().thumbnail(thumbRequest.clone().load(item)).load(item)
    }

    override fun onViewRecycled(holder: V) {
        super.onViewRecycled(holder)
        // Cancels any pending load into the old view, so a recycled row cannot show the previous
        // item's image.
        holder.imageView?.let { glideRequests.clear(it) }
    }

    /**
     * A null imageView skips both loading and clearing for that holder.
     */
    abstract class ImageViewHolder(view: View) : MMViewHolder(view), Loggable {
        abstract val imageView: ImageView?

        protected fun loadImage(model: Any?, isFirstLoad: Boolean) {
            log("loadImage: $imageView")
            log("loadImage: $model")
            // Sizes the image to the view's current width and height, not to the preload size, and
            // uses Glide.with(imgView) rather than glideRequests.
            imageView?.let { imgView ->
                val glideReqBuilder = Glide.with(imgView)
                    .asDrawable()
                    .override(imgView.width, imgView.height)
                    .transition(
                        DrawableTransitionOptions.withCrossFade(if (isFirstLoad) 2000 else 0)
                    )

                // Only the first load goes straight into the view with a 2000 ms cross-fade. Later
                // loads use a CustomViewTarget that sets the drawable directly, so no transition
                // is applied.
                if (isFirstLoad) {
                    log("loadImage: with anim")
                    glideReqBuilder.load(model).into(imgView)
                } else {
                    log("loadImage: without anim")
                    glideReqBuilder.load(model).into(object : CustomViewTarget<ImageView, Drawable>(imgView) {
                        // On failure, the view keeps whatever drawable it already shows.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                        }

                        override fun onResourceCleared(placeholder: Drawable?) {
                            log("loadImage: onLoadCleared")
                            // Glide may reuse the cleared resource, so the view must stop
                            // referencing it here.
                            imgView.setImageDrawable(null)
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?,
                        ) {
                            log("loadImage: onResourceReady $resource")
                            imgView.setImageDrawable(resource)
                        }
                    })
                }
            }
        }
    }
}
