/*
 * Wraps the create-playlist dialog layout so callers get typed, non-null references to its name
 * input, privacy checkbox, save and cancel buttons, title, form container and the nested error and
 * loading views. Both inflate methods end in bind. You can also pass an already inflated root to
 * bind yourself. bind looks up every required child by id and either builds the holder or throws,
 * so no partly filled instance can exist. The constructor is private, which makes bind the only
 * way to create one, and every field is final and set once there.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.dalnovan.meditationmusic.R;

public final class DialogCreatePlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialCheckBox checkIsPrivate;

  /**
   * Holds the binding object for the included error view rather than the raw View, so the
   * include's children are reached through errorView.
   */
  @NonNull
  public final ViewErrorBinding errorView;

  @NonNull
  public final ConstraintLayout form;

  /**
   * Like errorView, this is the binding of an include; bind wraps the found view with
   * ViewLoadingBinding.bind.
   */
  @NonNull
  public final ViewLoadingBinding loadingView;

  @NonNull
  public final TextInputEditText tedPlaylistName;

  @NonNull
  public final TextInputLayout tilPlaylistName;

  @NonNull
  public final TextView tvTitle;

  private DialogCreatePlaylistBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton btnCancel, @NonNull final MaterialButton btnSave,
      @NonNull final MaterialCheckBox checkIsPrivate, @NonNull final ViewErrorBinding errorView,
      @NonNull final ConstraintLayout form, @NonNull final ViewLoadingBinding loadingView,
      @NonNull final TextInputEditText tedPlaylistName,
      @NonNull final TextInputLayout tilPlaylistName, @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.checkIsPrivate = checkIsPrivate;
    this.errorView = errorView;
    this.form = form;
    this.loadingView = loadingView;
    this.tedPlaylistName = tedPlaylistName;
    this.tilPlaylistName = tilPlaylistName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreatePlaylistBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater ignores the root's layout_ attributes and
    // attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreatePlaylistBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The flag passed to LayoutInflater is false even when attaching, because with true it would
    // return the parent rather than the inflated root, and bind would then search the wrong view.
    // The parent is still passed so the root's layout params are built for that container type.
    final View root = inflater.inflate(R.layout.dialog_create_playlist, parent, false);
    // Attaching happens by hand after inflation, so a true flag requires a non-null parent or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreatePlaylistBinding bind(@NonNull final View rootView) {
    // id is set before each lookup so that, after a failed lookup leaves the block, it still holds
    // the id of the view that was not found.
    int id;
    // Any break skips the return and falls to the error path below; reaching the return means all
    // nine children were found.
    missingId: {
      id = R.id.btn_cancel;
      final MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      final MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.check_is_private;
      final MaterialCheckBox checkIsPrivate = ViewBindings.findChildViewById(rootView, id);
      if (checkIsPrivate == null) {
        break missingId;
      }

      id = R.id.error_view;
      final View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so anything that inner bind rejects surfaces
      // before the remaining ids here are checked.
      final ViewErrorBinding bindingErrorView = ViewErrorBinding.bind(errorView);

      id = R.id.form;
      final ConstraintLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.loading_view;
      final View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      final ViewLoadingBinding bindingLoadingView = ViewLoadingBinding.bind(loadingView);

      id = R.id.ted_playlist_name;
      final TextInputEditText tedPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (tedPlaylistName == null) {
        break missingId;
      }

      id = R.id.til_playlist_name;
      final TextInputLayout tilPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (tilPlaylistName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogCreatePlaylistBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          checkIsPrivate, bindingErrorView, form, bindingLoadingView, tedPlaylistName,
          tilPlaylistName, tvTitle);
    }
    // Example: if btn_cancel is found but btn_save is not, id still holds R.id.btn_save, and
    // getResourceName turns it into the full package:type/entry name shown in the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
