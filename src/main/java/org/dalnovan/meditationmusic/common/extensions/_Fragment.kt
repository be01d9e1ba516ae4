/*
 * Gives fragments helpers for toolbar setup, toasts, opening URLs and passing results between
 * navigation destinations. Results move through the SavedStateHandle of back stack entries:
 * setSavedStateHandleResult writes into the previous entry, and registerForDialogResult, called by
 * the receiving fragment, reads its own entry's handle when that entry resumes and then clears the
 * key.
 */
package org.dalnovan.meditationmusic.common.extensions

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController

/**
 * Does nothing when the host is not an AppCompatActivity; the title shows only when showTitle is
 * true.
 */
fun Fragment.setSupportActionBar(
    toolbar: Toolbar,
    showTitle: Boolean = false,
    handleBackPress: Boolean = false
) {
    (activity as? AppCompatActivity)?.run {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(showTitle)
        }
        if (handleBackPress) {
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }
}

fun Fragment.showToast(msg: Int) = showToast(resources.getString(msg))

fun Fragment.showToast(msg: String) = Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()

fun Fragment.openUrlInBrowser(url: String?) {
    // Returns early on a null url. runCatching absorbs the failure when no app can open the link,
    // and a detached fragment has no context to start from.
    url ?: return
    runCatching {
        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

fun <T> Fragment.registerForDialogResult(currentFragmentNavId: Int, key: String, onResult: (T) -> Unit) {
    // getBackStackEntry throws if this id is not on the back stack.
    val navBackStackEntry = findNavController().getBackStackEntry(currentFragmentNavId)

    // Runs on every lifecycle event of the entry but delivers only on ON_RESUME with a non-null
    // value; resetting the key to null afterwards stops the same result from arriving again on the
    // next resume.
    val observer = LifecycleEventObserver { _, event ->
        val hasResult = navBackStackEntry.savedStateHandle.contains(key)
                && navBackStackEntry.savedStateHandle.get<Any?>(key) != null
        if (event == Lifecycle.Event.ON_RESUME && hasResult) {
            @Suppress("UNCHECKED_CAST")
            onResult(navBackStackEntry.savedStateHandle.get<T>(key) as T)
            navBackStackEntry.savedStateHandle.set(key, null)
        }
    }

    navBackStackEntry.lifecycle.addObserver(observer)

    // viewLifecycleOwner requires the view to exist, so this must be called from onViewCreated or
    // later; the observer is detached when the view is destroyed.
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY)
            navBackStackEntry.lifecycle.removeObserver(observer)
    })
}

fun <T> Fragment.setSavedStateHandleResult(key: String, data: T) {
    // Nothing is written when there is no previous entry.
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, data)
}
