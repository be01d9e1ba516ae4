/*
 * Gives dialog fragments a view binding tied to the lifetime of their view. onCreateView builds it
 * through the subclass's inflateBinding and returns its root, and onDestroyView clears it.
 */
package org.dalnovan.meditationmusic.ui.fragments.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class AbsDialogFragment<V : ViewBinding> : DialogFragment() {

    private var _binding: V? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * at those times.
     */
    protected val binding: V
        get() = _binding!!

    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): V

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = inflateBinding(inflater, container)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // itself may outlive it.
        _binding = null
    }
}
