/*
 * Shared base type for every home section holder.
 */
package org.dalnovan.meditationmusic.ui.fragments.main

import android.view.View
import org.dalnovan.meditationmusic.common.MMViewHolder

abstract class AbsSectionViewHolder(view: View) : MMViewHolder(view)
