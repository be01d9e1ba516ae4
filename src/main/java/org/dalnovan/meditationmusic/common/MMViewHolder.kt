package org.dalnovan.meditationmusic.common

import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import org.dalnovan.meditationmusic.R

/**
 * Base [RecyclerView.ViewHolder] class for handling view lifecycle events.
 */
abstract class MMViewHolder(root: View) : RecyclerView.ViewHolder(root) {
    /**
     * Baseline is the night mode of the item view's context when the holder is created.
     */
    private var isPreviousNightMode = isNightMode()

    /**
     * Checks if the UI configuration has changed since this ViewHolder was last bound.
     *
     * If the configuration has changed, the ViewDataBinding is invalidated to force it
     * to rebind all its variables. This is useful for handling theme changes, like
     * switching between light and dark mode.
     */
    protected fun ViewDataBinding.checkConfigurationChanged() {
        // checkShouldExecutePendingBinding resets the baseline, so a change is only seen if this
        // runs before it.
        if (isConfigurationChanged()) {
            invalidateAll()
        }
    }

    /**
     * Executes any pending bindings immediately and records the current night mode state.
     */
    protected fun ViewDataBinding.checkShouldExecutePendingBinding() {
        if (hasPendingBindings()) {
            executePendingBindings()
        }
        // Recorded after the bindings run, so the next comparison is against the mode actually
        // rendered.
        isPreviousNightMode = isNightMode()
    }

    /**
     * Checks if the night mode setting has changed since this ViewHolder was last bound.
     *
     * @return `true` if the night mode state has changed, `false` otherwise.
     */
    protected fun isConfigurationChanged() = isPreviousNightMode != isNightMode()

    /**
     * Determines if the current context is in night mode.
     *
     * @return `true` if night mode is active, `false` otherwise.
     */
    fun isNightMode(): Boolean {
        val resources = itemView.context.resources
        // Read from resources, so the value follows the night qualifier of the context's current
        // configuration.
        return resources.getBoolean(R.bool.isNightMode)
    }
}
