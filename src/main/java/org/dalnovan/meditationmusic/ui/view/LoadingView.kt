/*
 * A ProgressBar whose visibility follows setIsLoading; false makes it GONE, as isVisible's setter
 * uses GONE rather than INVISIBLE.
 */
package org.dalnovan.meditationmusic.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.view.isVisible

/**
 * An indeterminate spinner that shows only while loading.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {

    fun setIsLoading(isLoading: Boolean) {
        isVisible = isLoading
    }
}
