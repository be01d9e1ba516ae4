/*
 * Binds the purchase progress dialog, a FrameLayout holding a status image, a progress bar and a
 * message. Both inflate methods end in bind, which finds those three children in order and returns
 * the holder or throws with the missing id.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalnovan.meditationmusic.R;

public final class DialogPurchaseProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStatusImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMessage;

  private DialogPurchaseProgressBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView ivStatusImage, @NonNull final ProgressBar progressBar,
      @NonNull final TextView tvMessage) {
    this.rootView = rootView;
    this.ivStatusImage = ivStatusImage;
    this.progressBar = progressBar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseProgressBinding inflate(@NonNull final LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseProgressBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // LayoutInflater gets false so that the frame root itself comes back; attaching is then done
    // below and requires a non-null parent.
    final View root = inflater.inflate(R.layout.dialog_purchase_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseProgressBinding bind(@NonNull final View rootView) {
    int id;
    // id always holds the lookup just attempted, so a break identifies which of the three views is
    // absent.
    missingId: {
      id = R.id.iv_status_image;
      final ImageView ivStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      final TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root has to be a FrameLayout, otherwise this cast throws ClassCastException.
      return new DialogPurchaseProgressBinding((FrameLayout) rootView, ivStatusImage, progressBar,
          tvMessage);
    }
    // Example: if iv_status_image is found but progress_bar is not, the exception names
    // R.id.progress_bar in full package:type/entry form.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
