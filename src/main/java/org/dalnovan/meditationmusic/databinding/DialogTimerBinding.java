/*
 * Binds the timer dialog layout, rooted in a ConstraintLayout. It exposes a toggle button, a
 * circular progress bar with its value text, a header frame, hour and minute number pickers inside
 * their own container, a ConstraintLayout Placeholder and a RecyclerView. Both inflate methods
 * route to bind. bind resolves nine children in a fixed order and returns a holder only when all
 * are present, otherwise it throws with the first missing id. Every field is final and set once by
 * the private constructor.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.dalnovan.meditationmusic.R;

public final class DialogTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnToggle;

  /**
   * Comes from the com.mikhaellopez circularprogressbar library, so its API is that library's
   * rather than Android's ProgressBar.
   */
  @NonNull
  public final CircularProgressBar cpbTimer;

  @NonNull
  public final FrameLayout head;

  @NonNull
  public final NumberPicker hoursPicker;

  @NonNull
  public final NumberPicker minutesPicker;

  @NonNull
  public final LinearLayout pickers;

  /**
   * A ConstraintLayout Placeholder, which can display another view of the same layout in its place
   * when given that view's id.
   */
  @NonNull
  public final Placeholder placeholder;

  @NonNull
  public final RecyclerView recyclerViewTime;

  @NonNull
  public final TextView tvTimerValue;

  private DialogTimerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton btnToggle, @NonNull final CircularProgressBar cpbTimer,
      @NonNull final FrameLayout head, @NonNull final NumberPicker hoursPicker,
      @NonNull final NumberPicker minutesPicker, @NonNull final LinearLayout pickers,
      @NonNull final Placeholder placeholder, @NonNull final RecyclerView recyclerViewTime,
      @NonNull final TextView tvTimerValue) {
    this.rootView = rootView;
    this.btnToggle = btnToggle;
    this.cpbTimer = cpbTimer;
    this.head = head;
    this.hoursPicker = hoursPicker;
    this.minutesPicker = minutesPicker;
    this.pickers = pickers;
    this.placeholder = placeholder;
    this.recyclerViewTime = recyclerViewTime;
    this.tvTimerValue = tvTimerValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimerBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes and leaves the view
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // LayoutInflater is told not to attach, so it returns the timer root and not the parent. The
    // parent only supplies layout params here.
    final View root = inflater.inflate(R.layout.dialog_timer, parent, false);
    // Manual attach; a true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimerBinding bind(@NonNull final View rootView) {
    int id;
    // A failed lookup breaks out of this block to the error path. id is assigned before each
    // lookup, so it names the missing view. All nine must be found to reach the return.
    missingId: {
      id = R.id.btn_toggle;
      final MaterialButton btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.cpb_timer;
      final CircularProgressBar cpbTimer = ViewBindings.findChildViewById(rootView, id);
      if (cpbTimer == null) {
        break missingId;
      }

      id = R.id.head;
      final FrameLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.hours_picker;
      final NumberPicker hoursPicker = ViewBindings.findChildViewById(rootView, id);
      if (hoursPicker == null) {
        break missingId;
      }

      id = R.id.minutes_picker;
      final NumberPicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (minutesPicker == null) {
        break missingId;
      }

      id = R.id.pickers;
      final LinearLayout pickers = ViewBindings.findChildViewById(rootView, id);
      if (pickers == null) {
        break missingId;
      }

      id = R.id.placeholder;
      final Placeholder placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recycler_view_time;
      final RecyclerView recyclerViewTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTime == null) {
        break missingId;
      }

      id = R.id.tv_timer_value;
      final TextView tvTimerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new DialogTimerBinding((ConstraintLayout) rootView, btnToggle, cpbTimer, head,
          hoursPicker, minutesPicker, pickers, placeholder, recyclerViewTime, tvTimerValue);
    }
    // Example: if every view up to pickers is found but placeholder is not, id remains
    // R.id.placeholder, and its full resource name becomes the end of the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
