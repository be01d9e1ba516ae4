/*
 * Supplies the activity's default view-model factory, reading it from the activity on each
 * invocation.
 */
package org.dalnovan.meditationmusic.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
