/*
 * Shorthand SharedPreferences accessors: each write uses commit = true, saving synchronously on
 * the calling thread, and getString gives an empty string for a missing key.
 */
package org.dalnovan.meditationmusic.common.extensions

import android.content.SharedPreferences
import androidx.core.content.edit

fun SharedPreferences.getString(key: String): String = this.getString(key, "").orEmpty()

fun SharedPreferences.putBoolean(key: String, value: Boolean) = this.edit(commit = true) {
    putBoolean(key, value)
}

fun SharedPreferences.putInt(key: String, value: Int) = this.edit(commit = true) {
    putInt(key, value)
}

/**
 * A null value is stored as an empty string instead of removing the key.
 */
fun SharedPreferences.putString(key: String, value: String?) = this.edit(commit = true) {
    putString(key, value.orEmpty())
}
