/*
 * Binds the playlist sort dialog, a LinearLayout with one radio group for the sort field (created
 * or updated), one for the order (ascending or descending), and apply and cancel buttons. Both
 * inflate methods end in bind. bind looks up eight children in a fixed order and builds the holder
 * only when every one is present, throwing with the first missing id otherwise. The private
 * constructor makes bind the single entry point, and all fields are final.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import org.dalnovan.meditationmusic.R;

public final class DialogPlaylistsSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * The four radio buttons are kept as fields alongside their groups. A specific option can be
   * checked or read directly, without comparing a group's checked id.
   */
  @NonNull
  public final MaterialRadioButton rbAsc;

  @NonNull
  public final MaterialRadioButton rbCreated;

  @NonNull
  public final MaterialRadioButton rbDesc;

  @NonNull
  public final MaterialRadioButton rbUpdated;

  /**
   * Groups the created and updated options; which button belongs to which group is set by the
   * layout, not by this class.
   */
  @NonNull
  public final RadioGroup rgSortBy;

  @NonNull
  public final RadioGroup rgSortOrder;

  private DialogPlaylistsSortBinding(@NonNull final LinearLayout rootView,
      @NonNull final MaterialButton btnApply, @NonNull final MaterialButton btnCancel,
      @NonNull final MaterialRadioButton rbAsc, @NonNull final MaterialRadioButton rbCreated,
      @NonNull final MaterialRadioButton rbDesc, @NonNull final MaterialRadioButton rbUpdated,
      @NonNull final RadioGroup rgSortBy, @NonNull final RadioGroup rgSortOrder) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.rbAsc = rbAsc;
    this.rbCreated = rbCreated;
    this.rbDesc = rbDesc;
    this.rbUpdated = rbUpdated;
    this.rgSortBy = rgSortBy;
    this.rgSortOrder = rgSortOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaylistsSortBinding inflate(@NonNull final LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaylistsSortBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // False is passed here so LayoutInflater returns the dialog root rather than the parent,
    // keeping bind pointed at the right view.
    final View root = inflater.inflate(R.layout.dialog_playlists_sort, parent, false);
    // Manual attachment; a true flag needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaylistsSortBinding bind(@NonNull final View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the error path. Because id is set
    // before every lookup, it always names the failed one. All eight lookups must succeed.
    missingId: {
      id = R.id.btn_apply;
      final MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      final MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rb_asc;
      final MaterialRadioButton rbAsc = ViewBindings.findChildViewById(rootView, id);
      if (rbAsc == null) {
        break missingId;
      }

      id = R.id.rb_created;
      final MaterialRadioButton rbCreated = ViewBindings.findChildViewById(rootView, id);
      if (rbCreated == null) {
        break missingId;
      }

      id = R.id.rb_desc;
      final MaterialRadioButton rbDesc = ViewBindings.findChildViewById(rootView, id);
      if (rbDesc == null) {
        break missingId;
      }

      id = R.id.rb_updated;
      final MaterialRadioButton rbUpdated = ViewBindings.findChildViewById(rootView, id);
      if (rbUpdated == null) {
        break missingId;
      }

      id = R.id.rg_sort_by;
      final RadioGroup rgSortBy = ViewBindings.findChildViewById(rootView, id);
      if (rgSortBy == null) {
        break missingId;
      }

      id = R.id.rg_sort_order;
      final RadioGroup rgSortOrder = ViewBindings.findChildViewById(rootView, id);
      if (rgSortOrder == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // raised.
      return new DialogPlaylistsSortBinding((LinearLayout) rootView, btnApply, btnCancel, rbAsc,
          rbCreated, rbDesc, rbUpdated, rgSortBy, rgSortOrder);
    }
    // Example: if both buttons and rb_asc are found but rb_created is missing, id holds
    // R.id.rb_created. getResourceName expands it into the full name shown in the
    // NullPointerException message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
