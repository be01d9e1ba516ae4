/*
 * Extension helpers for common UI chores: resolving colors, hiding the soft keyboard, playing a
 * raw video resource, showing a snackbar at the top of the screen, and short toasts. The
 * string-resource snackbar overload only resolves the text and hands it to the string overload.
 * That overload builds the bar on the window's root view, moves it to the top and pushes it below
 * the status and action bars. The functions share no state, so they can be called in any order.
 */
package org.dalnovan.meditationmusic.common

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast
import android.widget.VideoView

import androidx.annotation.ColorRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

import java.io.File

import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.extensions.toHtmlCompat

/**
 * To display a [Context]'s color
 */
fun Context.getCompatColor(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

fun Activity.hideSoftKeyboard(function: () -> Unit = {}) {
    try {
        val view = currentFocus
        // The callback runs only when some view has focus and the hide call did not throw; with
        // nothing focused, neither the hide nor the callback happens.
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            function()
        }
    } catch (e: Exception) {
        // Any exception is logged and swallowed, so the caller's callback is skipped in that case.
        Log.e("hideSoftKeyboard", "hideSoftKeyboard_" + e.message)
    }
}

/**
 * @param raw the int id of the resource (In raw folder)
 */
fun VideoView.playRaw(@RawRes raw: Int) {
    setVideoURI(
        Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE + File.pathSeparator + File.separator +
                    File.separator + context.packageName + File.separator + raw
        )
    )
    // Calling start right after setting the URI is allowed because VideoView records the request
    // and begins playback once the video is prepared.
    start()
}

fun Activity.showSnackBarWithoutContainerView(@StringRes message: Int) {
    this.showSnackBarWithoutContainerView(this.getString(message))
}

fun Activity.showSnackBarWithoutContainerView(message: String?) {
    val containerView: View = window.decorView.rootView

    val mSnackBar = Snackbar.make(
        containerView,
        message.orEmpty().toHtmlCompat(),
        Snackbar.LENGTH_INDEFINITE
    )
    mSnackBar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)
    val view =
        mSnackBar.view  //get view of snackBar
    view.setBackgroundColor(getCompatColor(R.color.colorPrimary))


    val params =
        view.layoutParams as FrameLayout.LayoutParams
    params.gravity = Gravity.TOP
    val tv = TypedValue()

    // Action bar height
    var actionBarHeight = 0
    // If the theme does not resolve actionBarSize, actionBarHeight stays 0 and the margin covers
    // only the status bar.
    if (theme.resolveAttribute(
            android.R.attr.actionBarSize,
            tv,
            true
        )
    ) {
        actionBarHeight = TypedValue.complexToDimensionPixelSize(
            tv.data,
            resources.displayMetrics
        )
    }
    // Status height
    val rect = Rect()
    val window =
        window
    window.decorView.getWindowVisibleDisplayFrame(rect)
    // The top of the visible display frame is taken as the status bar height.
    val statusBarHeight = rect.top

    // Set marginTop
    params.topMargin = actionBarHeight + statusBarHeight

    // The params must be assigned back for the new gravity and margin to take effect. For example,
    // a 168 px action bar plus a 72 px status bar gives a top margin of 240 px.
    view.layoutParams = params

    mSnackBar.setTextColor(getCompatColor(R.color.white))
    // The 3000 ms duration replaces the indefinite length given at creation, so the bar hides
    // after three seconds.
    mSnackBar.duration = 3000
    mSnackBar.show()
}


fun Activity.toast(id: Int) {
    Toast.makeText(this, resources.getString(id), Toast.LENGTH_SHORT).show()
}

fun Activity.toast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}


fun Context.toast(id: Int) {
    Toast.makeText(this, resources.getString(id), Toast.LENGTH_SHORT).show()
}

fun Context.toast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}


/**
 * requireContext throws IllegalStateException when the fragment is not attached, so this must not
 * be called before attach or after detach.
 */
inline fun Fragment.toast(id: Int) {
    Toast.makeText(this.requireContext(), resources.getString(id), Toast.LENGTH_SHORT).show()
}

inline fun Fragment.toast(text: String) {
    Toast.makeText(this.requireContext(), text, Toast.LENGTH_SHORT).show()
}
