package org.dalnovan.meditationmusic.ui.fragments

import androidx.appcompat.app.AppCompatDialogFragment

/**
 * Base of the app's material dialogs; the dialog builders they use set the window insets.
 */
abstract class AbsInsetsDialogFragment : AppCompatDialogFragment()
