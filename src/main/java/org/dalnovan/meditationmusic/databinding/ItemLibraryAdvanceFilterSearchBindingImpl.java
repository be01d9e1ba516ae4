/*
 * Stores the card color, text and text color, marks each change with one bit of mDirtyFlags and
 * asks for a rebind. executeBindings later copies and clears those bits under the object lock. It
 * then writes only the changed values, or all of them after invalidateAll, onto the root CardView
 * and its TextView. setVariable is a numeric-id route to the same three setters.
 */
package org.dalnovan.meditationmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemLibraryAdvanceFilterSearchBindingImpl extends ItemLibraryAdvanceFilterSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final CardView mboundView0;

  // 0x1 textColor, 0x2 cardColor, 0x4 text, 0x8 invalidate all
  private long mDirtyFlags = -1L;

  public ItemLibraryAdvanceFilterSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns a two-slot array: slot 0 is the root CardView and slot 1 the TextView,
    // as the private constructor casts them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemLibraryAdvanceFilterSearchBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (CardView) bindings[0];
    // Clears the tags that mapBindings used to locate these views.
    this.mboundView0.setTag(null);
    this.tvAdvanceItem.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with the single invalidate-all bit, so the first
    // executeBindings writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Each id is the same one its setter passes to notifyPropertyChanged; any other id returns
      // false and changes nothing.
      if (33 == variableId) {
        setTextColor((java.lang.Integer) variable);
      }
      else if (8 == variableId) {
        setCardColor((java.lang.Integer) variable);
      }
      else if (32 == variableId) {
        setText((java.lang.String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setCardColor(@Nullable Integer CardColor) {
    this.mCardColor = CardColor;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }
  @Override
  public void setTextColor(@Nullable Integer TextColor) {
    this.mTextColor = TextColor;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer textColor = mTextColor;
    java.lang.Integer cardColor = mCardColor;
    java.lang.String text = mText;
    // Mask 0xa is cardColor (0x2) plus invalidate-all (0x8). After only setText, dirtyFlags is
    // 0x4, so the card color is left alone. A null color unboxes to 0.
    if ((dirtyFlags & 0xaL) != 0) {
      this.mboundView0.setCardBackgroundColor(ViewDataBinding.safeUnbox(cardColor));
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.tvAdvanceItem, text);
    }
    // Mask 0x9 is textColor plus invalidate-all; as with the card color, a null text color is
    // written as 0.
    if ((dirtyFlags & 0x9L) != 0) {
      this.tvAdvanceItem.setTextColor(ViewDataBinding.safeUnbox(textColor));
    }
  }

}
