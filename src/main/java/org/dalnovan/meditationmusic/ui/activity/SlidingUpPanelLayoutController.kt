/*
 * Implemented by screens that collapse the sliding-up panel layout on request.
 */
package org.dalnovan.meditationmusic.ui.activity

interface SlidingUpPanelLayoutController {
    fun onCollapseSlidingUpPanelLayout()
}
