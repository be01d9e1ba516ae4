/*
 * Shows a dialog that creates a playlist or updates an existing one, depending on the view model's
 * update mode, and reports the outcome through the parent fragment manager under
 * RC_UPSERT_PLAYLIST. Every edit of the name field is validated, and the result gates the save
 * button. Saving hands the name and privacy flag to the view model, whose action state decides
 * whether the form, loading view or error view is visible. On success the dialog dismisses itself
 * and onDismiss sends the resulting playlist. Cancel sends null first.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.upsert

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.mm.common.ErrorCode
import com.mm.common.Loggable
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.toast
import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity
import org.dalnovan.meditationmusic.databinding.DialogCreatePlaylistBinding
import org.dalnovan.meditationmusic.ui.fragments.playlists.ActionState
import org.dalnovan.meditationmusic.ui.fragments.playlists.enabled

@AndroidEntryPoint
class UpsertPlaylistDialogFragment :
    Hilt_UpsertPlaylistDialogFragment<DialogCreatePlaylistBinding>({ it, parent, attachToParent ->
        DialogCreatePlaylistBinding.inflate(
            it, parent, attachToParent
        )
    }), Loggable {

    private val viewModel: UpsertPlaylistDialogViewModel by viewModels()
    private var showErrorJob: Job? = null

    // The name is trimmed, so whitespace-only input such as "   " becomes "" and counts as empty.
    val playlistName: String get() = binding.tedPlaylistName.text.toString().trim()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
        observerViewModel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only a Success whose result is a PlaylistEntity yields a playlist. A null, Loading or
        // Error state, or a Success with another result type, sends null.
        sendResult(viewModel.createPlaylistObservable.value.let {
            if (it is ActionState.Success<*>) it.result as? PlaylistEntity else null
        })
    }

    private fun initBinding() {
        binding.loadingView.tvLoadingMessage.setText(
            if (viewModel.isUpdateMode) R.string.updating_playlist
            else R.string.creating_new_playlist
        )

        // Save is enabled only while the field has no error, that is, while the trimmed name is
        // non-empty.
        binding.tedPlaylistName.addTextChangedListener(
            afterTextChanged = {
                binding.tilPlaylistName.error = if (playlistName.isEmpty()) "Name cannot be empty" else null
                binding.btnSave.enabled(binding.tilPlaylistName.error == null, true)
            }
        )

        binding.btnCancel.setOnClickListener {
            sendResult(null)
            dismissAllowingStateLoss()
        }

        binding.btnSave.setOnClickListener { viewModel.save(playlistName, binding.checkIsPrivate.isChecked) }
    }

    private fun observerViewModel() {
        viewModel.playlistObservable.observe(viewLifecycleOwner) {
            if (it != null) {
                showPlaylist(it)
            }
        }

        // Each state passes through both checks, and each check skips one kind of state so they
        // don't overwrite each other. Loading is handled only by checkIsLoading, Error only by
        // checkIsError, and Success by both.
        viewModel.createPlaylistObservable.observe(viewLifecycleOwner) {
            checkIsLoading(it)
            checkIsError(it)

            if (it is ActionState.Success<*>) {
                // The toast appears only when creating, and it uses the name currently in the
                // field.
                if (!viewModel.isUpdateMode) toast(getString(R.string.playlist_created, playlistName))
                dismissAllowingStateLoss()
            }
        }
    }

    private fun checkIsLoading(state: ActionState) {
        // For Success this shows the form again and hides the loading and error views.
        if (state !is ActionState.Error) {
            val isLoading = state is ActionState.Loading
            // While loading, back presses and outside taps cannot dismiss the dialog.
            isCancelable = !isLoading

            binding.form.isInvisible = isLoading
            binding.loadingView.root.isGone = !isLoading
            binding.errorView.root.isGone = true
        }
    }

    private fun checkIsError(state: ActionState) {
        if (state !is ActionState.Loading) {
            val isError = state is ActionState.Error
            setIsError(isError)

            if (state is ActionState.Error) {
                binding.errorView.tvErrorMessage.text =
                    if (state.code is ErrorCode.PlaylistExists) getString(R.string.playlist_exists, playlistName)
                    else state.message
            }
            if (isError) scheduleShowErrorJob()
        }
    }

    private fun setIsError(isError: Boolean) {
        binding.form.isInvisible = isError
        binding.loadingView.root.isGone = true
        binding.errorView.root.isGone = !isError
    }

    // Hides the error view again after a short delay.
    private fun scheduleShowErrorJob() {
        // The block pauses whenever the fragment drops below RESUMED, so the 2000 ms wait only
        // completes while the fragment is resumed.
        showErrorJob = lifecycleScope.launchWhenResumed {
            delay(2000L)
            isCancelable = false
            setIsError(false)
            isCancelable = true
        }
    }

    private fun showPlaylist(playlist: PlaylistEntity) {
        // This is reached only for a non-null playlist, which switches the dialog into its update
        // appearance.
        binding.tvTitle.setText(R.string.update_playlist)
        binding.tedPlaylistName.setText(playlist.name)
        binding.checkIsPrivate.isChecked = playlist.isPrivate
    }

    private fun sendResult(playlist: PlaylistEntity?) {
        // The bundle uses the same "arg_playlist" key as the arguments in show. The value may be
        // null.
        parentFragmentManager.setFragmentResult(RC_UPSERT_PLAYLIST, bundleOf("arg_playlist" to playlist))
    }

    override fun onDestroy() {
        super.onDestroy()
        // This cancels a pending hide of the error view so it cannot run after destruction.
        showErrorJob?.cancel()
    }

    companion object {
        const val RC_UPSERT_PLAYLIST = "rc_upsert_playlist"

        /**
         * Without a playlist, the arguments stay unset.
         */
        fun show(fm: FragmentManager, playlist: PlaylistEntity? = null) {
            val fragment = UpsertPlaylistDialogFragment()
            if (playlist != null) {
                fragment.arguments = bundleOf("arg_playlist" to playlist)
            }
            fragment.show(fm, "CreatePlaylistDialogFragment")
        }
    }
}
