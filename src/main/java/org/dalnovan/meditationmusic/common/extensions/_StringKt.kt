/*
 * Two string helpers: one parses a hex color string with or without a leading '#', and one turns
 * HTML into a Spanned on any API level.
 */
package org.dalnovan.meditationmusic.common.extensions

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Log

fun String?.toColorIntOrNull() : Int? {
    if (isNullOrEmpty()) return null
    return try {
        // Input without '#' gets one prefixed, so "ff0000" becomes "#ff0000".
        Color.parseColor(if (this.contains("#")) this.trim() else "#$this".trim())
    } catch (ex: IllegalArgumentException) {
        Log.e("_String","color $this",ex)
        null
    }
}

fun String.toHtmlCompat() : Spanned {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
    else
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}
