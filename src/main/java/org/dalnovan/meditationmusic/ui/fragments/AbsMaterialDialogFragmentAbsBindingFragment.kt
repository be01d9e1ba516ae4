/*
 * Material dialog base that builds its binding from a factory in onCreateDialog and returns that
 * root as the fragment view. Unlike AbsMaterialBindingDialogFragment, binding is public here, so
 * code outside subclasses can reach the views.
 */
package org.dalnovan.meditationmusic.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.google.android.material.dialog.MaterialAlertDialogBuilder

abstract class AbsMaterialDialogFragmentAbsBindingFragment<B : ViewBinding>(
    private val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> B
) : AbsInsetsDialogFragment() {

    lateinit var binding: B

    /**
     * Reading binding before onCreateDialog assigns it throws
     * UninitializedPropertyAccessException. This applies to getView and onCreateView as well.
     */
    override fun getView(): View = binding.root

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = bindingFactory(LayoutInflater.from(requireContext()), null, false)
        // The fragment's theme is passed so the builder styles the dialog with it.
        return MaterialAlertDialogBuilder(requireContext(), theme)
            .setView(binding.root)
            .create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }
}
