/*
 * Base dialog fragment that inflates a view binding from a supplied factory and shows it inside a
 * Material alert dialog. Only onCreateDialog assigns binding, and both getView and onCreateView
 * return its root, so they rely on the dialog having been created first.
 */
package org.dalnovan.meditationmusic.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.google.android.material.dialog.MaterialAlertDialogBuilder

abstract class AbsMaterialBindingDialogFragment<B : ViewBinding>(
    private val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> B
) : AbsInsetsDialogFragment() {

    protected lateinit var binding: B

    override fun getView(): View = binding.root

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A null parent with attachToParent false leaves the root unattached, so the builder can
        // take it as the dialog content.
        binding = bindingFactory(LayoutInflater.from(requireContext()), null, false)
        return MaterialAlertDialogBuilder(requireContext(), theme)
            .setView(binding.root)
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }
}
