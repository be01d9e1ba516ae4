/*
 * Base dialog fragment that builds a MaterialAlertDialog around a view binding made by the factory
 * passed to its constructor. onCreateDialog must run first: it creates the binding that getView
 * and onCreateView return, and reading the lateinit binding before that throws.
 */
package org.dalnovan.meditationmusic.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

abstract class AbsMaterialBindingDialogFragment<V : ViewBinding>(
    private val bindingFactory: (LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> V,
) : AbsMaterialDialogFragment() {

    protected lateinit var binding: V

    override fun getView(): View? {
        return binding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(requireContext())
        // Inflated with no parent and attachToRoot false, because the dialog builder hosts the
        // root view rather than a container.
        binding = bindingFactory(inflater, null, false)

        val builder =  MaterialAlertDialogBuilder(requireContext(), theme)
        builder.setView(binding.root)
        return builder.create()
    }
}
