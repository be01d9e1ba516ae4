/*
 * Returns the activity's view-model store, read from the activity on every invocation.
 */
package org.dalnovan.meditationmusic.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
