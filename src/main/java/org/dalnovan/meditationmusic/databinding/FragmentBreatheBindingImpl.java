/*
 * Binds the breathe screen by resolving its views into fixed slots and keeping a dirty bit mask,
 * then on each rebind pushing the item's photo into the placeholder image and its name into the
 * collapsing toolbar title. setItem and invalidateAll set bits and request a rebind;
 * executeBindings later snapshots and clears the mask, and updates the views only if bit 0x1 or
 * 0x2 was set. All reads and writes of mDirtyFlags are synchronized on this, so a set on one
 * thread and a rebind on another see one consistent mask.
 */
package org.dalnovan.meditationmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.dalnovan.meditationmusic.R;

public class FragmentBreatheBindingImpl extends FragmentBreatheBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.recycler_view_breathe_details, 5);
        sViewsWithIds.put(R.id.cv_breathe, 6);
        sViewsWithIds.put(R.id.rl_breath, 7);
        sViewsWithIds.put(R.id.iv_breathe, 8);
        sViewsWithIds.put(R.id.tv_breathe, 9);
    }

    public FragmentBreatheBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 10 slots, one per view this binding references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBreatheBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index must match the parameter type it is cast to, e.g. slot 3 (app_bar)
        // becomes the AppBarLayout; a mismatch fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (org.dalnovan.meditationmusic.ui.fragments.settings.MeditativeCollapsingToolbarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags on the three views held in slots 0–2 once they have been resolved.
        this.bgImagePlaceholder.setTag(null);
        this.settingsCollapsingToolbarLayout.setTag(null);
        this.settingsCoordinator.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs, setting title and photo even before any
        // item is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x2 is the invalidate-all bit, which executeBindings
                // treats the same as an item change.
                mDirtyFlags = 0x2L;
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

    /**
     * Only variable id 20 is handled; its value is cast to BreatheDto, so a wrong type throws
     * ClassCastException, and any other id returns false with no side effects.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setItem((org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDto Item) {
        // The item is stored and bit 0x1 set before the rebind request, so the next
        // executeBindings reads the new item; notifyPropertyChanged(20) informs listeners in
        // between.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable field is tracked and nothing here causes a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the mask in one locked step; a setItem arriving afterwards sets its bit
        // again and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDto item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, itemName stays null and the toolbar title is set to null.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        // Runs for either dirty bit, so itemPhoto is called even when item is null.
        if ((dirtyFlags & 0x3L) != 0) {

            org.dalnovan.meditationmusic.common.BindingAdaptersKt.itemPhoto(this.bgImagePlaceholder, item);
            this.settingsCollapsingToolbarLayout.setTitle(itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
