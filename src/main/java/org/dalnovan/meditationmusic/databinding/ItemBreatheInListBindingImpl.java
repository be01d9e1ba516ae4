/*
 * Binds a BreatheDto to a list item. The item's photo goes to ivBreatheImage through the app's
 * itemPhoto adapter, and its name goes to an id-less TextView. setItem sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits, then updates both views together.
 * No observables are tracked.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.dalnovan.meditationmusic.R;

public class ItemBreatheInListBindingImpl extends ItemBreatheInListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image card is id-only, at index 3; indices 0 to 2 are the root container, the
        // image and the name text.
        sViewsWithIds.put(R.id.cv_breathe_image, 3);
    }

    /**
     * Has no id, so it is reachable only through the bindings array, at index 2.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * 0x1 is item changed and 0x2 full invalidate; -1 forces a complete first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemBreatheInListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBreatheInListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[0], (com.google.android.material.card.MaterialCardView) bindings[3], (android.widget.ImageView) bindings[1]
        );
        this.breatheContainer.setTag(null);
        this.ivBreatheImage.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls within mask 0x3, so both the photo and the name are refreshed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 20 is the item's variable id; other ids are rejected with false.
        if (20 == variableId) {
            setItem((org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDto) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDto Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing while holding the lock keeps any change during the pass for a later rebind.
            mDirtyFlags = 0;
        }
        org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDto item = mItem;

        java.lang.String itemName = null;
        // A null item leaves itemName null rather than failing on getName.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item == null) {
                itemName = null;
            } else {
                // read item.name
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The whole item is passed, possibly null, and itemPhoto decides how to load the
            // image.
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.itemPhoto(this.ivBreatheImage, item);
            TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
    }

}
