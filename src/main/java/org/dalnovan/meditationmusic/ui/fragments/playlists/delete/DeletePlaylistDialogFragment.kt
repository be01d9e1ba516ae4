/*
 * Asks the user to confirm deleting one playlist, passes a Yes tap to the view model and draws
 * each ActionState that view model emits. Loading hides the form behind the loading view. Error
 * shows the error view for two seconds before the form returns. Success shows a toast with the
 * playlist name and closes the dialog. A field keeps the pending error-hide job so it can be
 * cancelled on destroy.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.delete

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.toast
import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity
import org.dalnovan.meditationmusic.databinding.DialogDeletePlaylistBinding
import org.dalnovan.meditationmusic.ui.fragments.playlists.ActionState

@AndroidEntryPoint
class DeletePlaylistDialogFragment :
  Hilt_DeletePlaylistDialogFragment<DialogDeletePlaylistBinding>(
    DialogDeletePlaylistBinding::inflate
  ) {

  companion object {
    fun show(
      fm: FragmentManager,
      playlist: PlaylistEntity
    ) {
      val fragment = DeletePlaylistDialogFragment().apply {
        // The view model reads the same "arg_playlist" key from its SavedStateHandle and its !!
        // throws if the key is missing, so both keys must match.
        arguments = bundleOf("arg_playlist" to playlist)
      }
      fragment.show(fm, "DeletePlaylistDialogFragment")
    }
  }

  private val viewModel: DeletePlaylistDialogViewModel by viewModels()

  private var showErrorJob: Job? = null

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    initBinding()
    observeViewModel()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Cancels any pending error-hide that scheduleShowErrorJob started and clears the reference.
    showErrorJob?.cancel()
    showErrorJob = null
  }

  private fun initBinding() = binding.apply {
    loadingView.tvLoadingMessage.setText(R.string.deleting_playlist)
    tvMessage.text = SpannableStringBuilder().also {
      it.append(getString(R.string.confirm_delete_playlist))
      // The span starts after the prompt text, so the bold covers the leading space and the name.
      // For example, with a 10-character prompt and the name "Calm", indices 10 to 15 are bold.
      val start = it.length
      it.append(" ${viewModel.playlist.name}")
      val end = it.length
      it.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }.let { SpannedString(it) }
    btnNo.setOnClickListener { dismissAllowingStateLoss() }
    btnYes.setOnClickListener { viewModel.delete() }
  }

  private fun observeViewModel() {
    viewModel.stateObservable.observe(viewLifecycleOwner) { updateUi(it) }
  }

  private fun updateUi(actionState: ActionState) = binding.apply {
    // checkIsLoading skips Error and checkIsError skips Loading, so each helper handles its own
    // state. Any other state passes through both, which brings back the form and hides the loading
    // and error views.
    checkIsLoading(actionState)
    checkIsError(actionState)
    when (actionState) {
      is ActionState.Success<*> -> {
        toast(getString(R.string.playlist_deleted, viewModel.playlist.name))
        dismissAllowingStateLoss()
      }
      else -> {}
    }
  }

  private fun checkIsLoading(actionState: ActionState) = binding.apply {
    if (actionState is ActionState.Error) return@apply
    val isLoading = actionState is ActionState.Loading
    form.isInvisible = isLoading
    loadingView.root.isGone = !isLoading
  }

  private fun checkIsError(actionState: ActionState) = binding.apply {
    if (actionState is ActionState.Loading) return@apply
    val isError = actionState is ActionState.Error
    setIsError(isError)
    if (isError) binding.errorView.tvErrorMessage.text = (actionState as ActionState.Error).message
  }

  private fun setIsError(isError: Boolean) {
    binding.form.isInvisible = isError
    binding.loadingView.root.visibility = View.GONE
    binding.errorView.root.isGone = !isError
    if (isError) scheduleShowErrorJob()
  }

  // Hides the error view again after a short delay once the dialog is resumed.
  private fun scheduleShowErrorJob() {
    showErrorJob = lifecycleScope.launchWhenResumed {
      delay(2000)
      // The dialog can't be dismissed while the views switch back.
      isCancelable = false
      setIsError(false)
      isCancelable = true
    }
  }
}
