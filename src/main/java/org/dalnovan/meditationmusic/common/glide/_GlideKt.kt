/*
 * Extension helpers that build Glide drawable requests on a GlideRequests manager. Full-size loads
 * get a cross-fade transition, either with a length the caller gives or with a fixed 2000 ms.
 * Thumbnail loads get no transition and are resized instead.
 */
@file:JvmName("_GlideKt")

package org.dalnovan.meditationmusic.common.glide

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import org.dalnovan.meditationmusic.common.GlideApp
import org.dalnovan.meditationmusic.common.GlideRequest
import org.dalnovan.meditationmusic.common.GlideRequests

fun GlideRequests.fullRequest(crossFadeDuration: Int): GlideRequest<Drawable> {
    return this.asDrawable()
        .transition(DrawableTransitionOptions.withCrossFade(crossFadeDuration))
}

val GlideRequests.fullRequest: GlideRequest<Drawable>
    get() {
        return this.asDrawable()
            .transition(DrawableTransitionOptions.withCrossFade(2000))
    }

/**
 * Function form of [fullRequest], for callers that call it.
 */
@JvmName("fullRequestOf")
fun GlideRequests.getFullRequest(): GlideRequest<Drawable> = fullRequest

/**
 * A [fullRequest] of this context's request manager.
 */
fun Context.createGlideRequest(): GlideRequest<Drawable> = GlideApp.with(this).fullRequest


/**
 * Integer division halves each side, so a 301 x 200 original is loaded at 150 x 100.
 */
fun GlideRequests.thumbRequest(originalWidth: Int, originalHeight: Int): GlideRequest<Drawable> {
    return this.asDrawable().override(originalWidth / 2, originalHeight / 2)
}
