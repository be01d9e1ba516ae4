package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.dalnovan.meditationmusic.R;

/**
 * View binding for the library's empty message: a lone TextView, reachable only as the root.
 */
public final class ItemEmptyMsgForLibraryScreenBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemEmptyMsgForLibraryScreenBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyMsgForLibraryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyMsgForLibraryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_empty_msg_for_library_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyMsgForLibraryScreenBinding bind(@NonNull View rootView) {
    // There are no child lookups that would fail later, so null is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEmptyMsgForLibraryScreenBinding((TextView) rootView);
  }
}
