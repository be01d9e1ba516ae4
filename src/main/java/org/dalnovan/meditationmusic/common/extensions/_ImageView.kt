/*
 * Reports whether an ImageView shows no image: a null drawable, or a BitmapDrawable whose bitmap
 * is null, counts as empty.
 */
package org.dalnovan.meditationmusic.common.extensions

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView

private val ImageView.hasImage: Boolean
    get() {
        val drawable = drawable ?: return false
        return if (drawable is BitmapDrawable) drawable.bitmap != null else true
    }

val ImageView.withoutImage: Boolean
    get() = !hasImage
