/*
 * Copies fields from a HomeSectionDetails item onto the root background and the nested header
 * binding of the series section row. Setters record which inputs changed as bits in mDirtyFlags
 * and request a rebind. executeBindings then snapshots and clears those bits under the object
 * lock. It reads the item only when the item bit or the full-refresh bit is set, and finally runs
 * the header's pending work. The header is registered as a contained binding, and invalidation,
 * pending checks and the lifecycle owner are all passed on to it.
 */
package org.dalnovan.meditationmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mm.common.domain.HomeSectionDetails;

import org.dalnovan.meditationmusic.R;

public class ItemSectionSeriesBindingImpl extends ItemSectionSeriesBinding {

    /**
     * Declares one include on the root view (index 0): the header layout goes into binding slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_home_section_list_header"},
            new int[] {1},
            new int[] {R.layout.item_home_section_list_header});
        // Puts the two views with ids into slots 2 and 3, so mapBindings fills four slots: root,
        // header, progress bar and recycler view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public ItemSectionSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once. The slot order must match the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSectionSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the only observed field is the header binding, which
        // onFieldChange sees as local field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (org.dalnovan.meditationmusic.databinding.ItemHomeSectionListHeaderBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the tag the layout put on the root view. setRootTag then ties the root to this
        // binding so that a later bind call can find it.
        this.cvCategoryListItemMain.setTag(null);
        setContainedBinding(this.headerView);
        setRootTag(root);
        // Starts with a full refresh, so the first pass applies values even before setItem is
        // called; with a null item these are nulls and false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 0x8 alone means "refresh everything" and is
            // part of the 0xa mask tested in executeBindings.
            mDirtyFlags = 0x8L;
        }
        // Invalidates the header as well, so its views refresh in the same pass.
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings ends by
        // running the header's bindings.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 selects item and id 5 selects breathe; 20 is the same id setItem passes to
        // notifyPropertyChanged. Any other id returns false, so callers can tell that this layout
        // has no such variable.
        if (20 == variableId) {
            setItem((HomeSectionDetails) variable);
        }
        else if (5 == variableId) {
            setBreathe((org.dalnovan.meditationmusic.ui.fragments.main.data.Section.BreatheSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBreathe(@Nullable org.dalnovan.meditationmusic.ui.fragments.main.data.Section.BreatheSection Breathe) {
        // Only stores the value. executeBindings reads nothing from it, so no dirty bit is set and
        // no rebind is requested.
        this.mBreathe = Breathe;
    }

    @Override
    public void setItem(@Nullable HomeSectionDetails Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks the item as changed. It falls inside the 0xa mask, so the next pass
            // reads the item again.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 20 and then schedules a rebind, instead of binding
        // straight away.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header so that its bindings follow the same lifecycle as
        // this one.
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderView((org.dalnovan.meditationmusic.databinding.ItemHomeSectionListHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderView(org.dalnovan.meditationmusic.databinding.ItemHomeSectionListHeaderBinding HeaderView, int fieldId) {
        // fieldId 0 is the header's notice that all of its properties changed. Returning true asks
        // the base class to schedule a rebind. Bit 0x1 is outside the 0xa mask, so the pass then
        // only runs the header.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a setter that runs during this pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String backgroundColor = null;
        boolean hideViewAll = false;
        java.lang.String subTitle = null;
        HomeSectionDetails item = mItem;
        java.lang.String title = null;
        java.lang.String textColor = null;

        // 0xa is item (0x2) plus full refresh (0x8). After setItem, 0x2 & 0xa = 0x2, so the item
        // is read; after a header-only change, 0x1 & 0xa = 0, so this block is skipped.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null item leaves the defaults: null strings and hideViewAll false. These are
                // still pushed to the views below.
                if (item != null) {
                    // read item.backgroundColor
                    backgroundColor = item.getBackgroundColor();
                    // read item.categoryName
                    title = item.getCategoryName();
                    // read item.textColor
                    textColor = item.getTextColor();
                    // read item.description
                    subTitle = item.getDescription();
                    // read item.hideViewAll
                    hideViewAll = item.getHideViewAll();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The background color arrives as a string and goes through the project's binding
            // adapter, which also receives null when the item is null.
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.bgColorFromString(this.cvCategoryListItemMain, backgroundColor);
            // Header values are set as variables of the nested binding, not written to its views
            // directly.
            this.headerView.setHideViewAll(hideViewAll);
            this.headerView.setSubTitle(subTitle);
            this.headerView.setTitle(title);
            this.headerView.setTitleTextColor(textColor);
        }
        // Runs outside the mask check, so the header's own pending changes are applied even when
        // the item did not change.
        executeBindingsOn(headerView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerView
        flag 1 (0x2L): item
        flag 2 (0x4L): breathe
        flag 3 (0x8L): null
    flag mapping end*/
}
