/*
 * Base for dialog fragments backed by a view binding. Subclasses supply inflateBinding,
 * onCreateView stores its result and returns its root, and onDestroyView clears it, so binding is
 * usable only between those two callbacks.
 */
package org.dalnovan.meditationmusic.fragments.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class AbsDialogFragment<V : ViewBinding> : DialogFragment() {
    private var _binding: V? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    protected val binding
        get() = _binding!!

    protected abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): V

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
