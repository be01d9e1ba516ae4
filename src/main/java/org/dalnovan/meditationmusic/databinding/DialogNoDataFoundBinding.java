/*
 * Binds the no-data dialog laid out on a CardView, exposing its title and message text, a close
 * image and two text-based actions for refreshing and going to downloads. Both inflate methods
 * lead to bind. bind checks five children in a fixed order and either returns a complete holder or
 * throws with the id of the first missing one.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalnovan.meditationmusic.R;

public final class DialogNoDataFoundBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as TextView rather than a button class, so only TextView and View methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView btnGoToDownloads;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final ImageView ivDialogCancel;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogNoDataFoundBinding(@NonNull final CardView rootView,
      @NonNull final TextView btnGoToDownloads, @NonNull final TextView btnRefresh,
      @NonNull final ImageView ivDialogCancel, @NonNull final TextView tvDialogMessage,
      @NonNull final TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnGoToDownloads = btnGoToDownloads;
    this.btnRefresh = btnRefresh;
    this.ivDialogCancel = ivDialogCancel;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoDataFoundBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoDataFoundBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // LayoutInflater is called with false so it returns the card root itself. The parent, when
    // given, only shapes the layout params; attaching then needs a non-null parent.
    final View root = inflater.inflate(R.layout.dialog_no_data_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoDataFoundBinding bind(@NonNull final View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id pointing at the child that was
    // not found. Nothing is returned unless all five children exist.
    missingId: {
      id = R.id.btn_go_to_downloads;
      final TextView btnGoToDownloads = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToDownloads == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      final TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.iv_dialog_cancel;
      final ImageView ivDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      final TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      final TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView and throws ClassCastException otherwise.
      return new DialogNoDataFoundBinding((CardView) rootView, btnGoToDownloads, btnRefresh,
          ivDialogCancel, tvDialogMessage, tvDialogTitle);
    }
    // Example: if btn_go_to_downloads and btn_refresh are found but iv_dialog_cancel is not, id
    // still equals R.id.iv_dialog_cancel. That id is turned into its full resource name for the
    // exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
