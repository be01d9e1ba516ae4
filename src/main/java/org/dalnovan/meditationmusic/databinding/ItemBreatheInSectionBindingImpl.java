/*
 * Binds one breathe-section item to a card row by putting the item's name in the text view and
 * passing the item to the itemPhoto adapter for the image. setItem sets dirty bit 0x1 and requests
 * a rebind. executeBindings later clears the flags and pushes the values to the views. Every read
 * and write of mDirtyFlags is guarded by synchronized(this). invalidateAll sets bit 0x4 so the
 * first pass runs even before an item is set. setIsSubscribed only stores its value and requests
 * no rebind.
 */
package org.dalnovan.meditationmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.dalnovan.meditationmusic.R;

public class ItemBreatheInSectionBindingImpl extends ItemBreatheInSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids map to array slots 3, 4 and 5, which the private constructor casts to the
        // background card, the image and the breathe-image card, so a slot number changed here
        // must also change there.
        sViewsWithIds.put(R.id.cv_background, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.cv_breathe_image, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemBreatheInSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all: the three id-mapped views plus the tagged root (0), image (1) and text
        // view (2) that mapBindings finds by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemBreatheInSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
        );
        // The tags were only needed to locate these views, so they are cleared once the references
        // are held.
        this.ivBreatheImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 belongs to no variable, yet it passes the 0x5 mask in executeBindings (0x4 &
            // 0x5 = 0x4), so the first bind runs both adapters even while the item is still null.
            mDirtyFlags = 0x4L;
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
        // Accepts numeric variable id 20 as the item and 14 as isSubscribed, and returns false for
        // any other id so the caller knows the variable was not taken.
        if (20 == variableId) {
            setItem((org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheSectionItem) variable);
        } else if (14 == variableId) {
            setIsSubscribed((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheSectionItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // OR keeps any other pending bits, such as 0x4 from invalidateAll, instead of
            // overwriting them.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners of this binding that variable 20 changed before the
        // rebind is scheduled.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setIsSubscribed(@Nullable Boolean IsSubscribed) {
        this.mIsSubscribed = IsSubscribed;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setItem arriving during this
            // pass sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheSectionItem item = mItem;

        // Mask 0x5 combines the item bit 0x1 and the initial bit 0x4, so either one forces the
        // name to be read again.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, itemName stays null and both adapters below still run,
                // receiving null values.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // itemPhoto receives the whole item, which may be null, rather than a single field
            // from it.
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.itemPhoto(this.ivBreatheImage, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
