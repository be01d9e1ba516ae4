/*
 * Common base type for home section view holders, adding nothing to MMViewHolder.
 */
package org.dalnovan.meditationmusic.fragments.main

import android.view.View
import org.dalnovan.meditationmusic.common.MMViewHolder

abstract class AbsSectionViewHolder(view: View) : MMViewHolder(view)
