/*
 * Gives typed access to the delete-playlist confirmation dialog: its yes and no buttons, title and
 * message text, the form container, and the nested error and loading views. Both inflate methods
 * route to bind. bind resolves each required child by id and returns a fully populated holder, or
 * throws with the first id it could not find. The private constructor leaves no other path to an
 * instance.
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

import org.dalnovan.meditationmusic.R;

public final class DialogDeletePlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  /**
   * Stores the include's own binding, built by ViewErrorBinding.bind, rather than the bare view.
   */
  @NonNull
  public final ViewErrorBinding errorView;

  @NonNull
  public final ConstraintLayout form;

  @NonNull
  public final ViewLoadingBinding loadingView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogDeletePlaylistBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton btnNo, @NonNull final MaterialButton btnYes,
      @NonNull final ViewErrorBinding errorView, @NonNull final ConstraintLayout form,
      @NonNull final ViewLoadingBinding loadingView, @NonNull final TextView tvMessage,
      @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.errorView = errorView;
    this.form = form;
    this.loadingView = loadingView;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeletePlaylistBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's layout_ attributes and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeletePlaylistBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false is passed to LayoutInflater so it returns the dialog root itself; the parent only
    // supplies layout params for it.
    final View root = inflater.inflate(R.layout.dialog_delete_playlist, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeletePlaylistBinding bind(@NonNull final View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned before each lookup, it names exactly the view that was missing. All seven lookups
    // must succeed to reach the return.
    missingId: {
      id = R.id.btn_no;
      final MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      final MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.error_view;
      final View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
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
      // The loading include is wrapped immediately after it is found, so an error from
      // ViewLoadingBinding.bind comes before tv_message and tv_title are checked.
      final ViewLoadingBinding bindingLoadingView = ViewLoadingBinding.bind(loadingView);

      id = R.id.tv_message;
      final TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new DialogDeletePlaylistBinding((ConstraintLayout) rootView, btnNo, btnYes,
          bindingErrorView, form, bindingLoadingView, tvMessage, tvTitle);
    }
    // Example: if btn_no and btn_yes exist but error_view does not, the break leaves id equal to
    // R.id.error_view and the message carries its full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
