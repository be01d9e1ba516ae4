/*
 * Binds the item_time chip. Either inflate overload inflates the layout, optionally adds it to a
 * parent, and calls bind. bind casts the root to the card and looks up tv_time among its children,
 * and a missing child fails the whole bind.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.dalnovan.meditationmusic.R;

/**
 * View binding for a timer duration chip: the card root, timeCard, holding the duration text.
 */
public final class ItemTimeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView timeCard;

  @NonNull
  public final TextView tvTime;

  private ItemTimeBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView timeCard, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.timeCard = timeCard;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeBinding bind(@NonNull View rootView) {
    // id holds the id of the view being looked up, so the code after the labelled block can name
    // whichever view was missing.
    int id;
    missingId: {
      MaterialCardView timeCard = (MaterialCardView) rootView;

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        // Leaves the labelled block and skips the return, so control falls through to the throw
        // below.
        break missingId;
      }

      return new ItemTimeBinding((MaterialCardView) rootView, timeCard, tvTime);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
