/*
 * Concrete home-screen binding. A static table assigns each id-bearing view a slot, mapBindings
 * fills a fourteen-slot array from the inflated hierarchy, and the private constructor casts each
 * slot into the base class's fields. setVariable routes one variable id to setViewModel and
 * refuses others. invalidateAll marks the binding dirty and asks for a rebind, and executeBindings
 * clears the flags.
 */
package org.dalnovan.meditationmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.dalnovan.meditationmusic.R;

/**
 * Binds the home screen layout. No expression reads the view model, so setViewModel only stores
 * it and a binding pass only clears flags.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, coordinator_main; the other id-bearing views take slots 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.iv_profile, 2);
        sViewsWithIds.put(R.id.iv_library, 3);
        sViewsWithIds.put(R.id.btn_downloads, 4);
        sViewsWithIds.put(R.id.iv_day_night_mode, 5);
        sViewsWithIds.put(R.id.iv_menu, 6);
        sViewsWithIds.put(R.id.swipe_refresh_main_screen, 7);
        sViewsWithIds.put(R.id.rv_category_list, 8);
        sViewsWithIds.put(R.id.ll_retry_container, 9);
        sViewsWithIds.put(R.id.btn_retry_loading, 10);
        sViewsWithIds.put(R.id.menu_container, 11);
        sViewsWithIds.put(R.id.menu_blur, 12);
        sViewsWithIds.put(R.id.rv_menu, 13);
    }

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 and the thirteen entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, which differs from slot order: app_bar is
        // slot 1 and comes first, then btn_downloads from slot 4 and btn_retry_loading from slot
        // 10.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            );
        // The root is already the coordinatorMain field from slot 0, so its tag is cleared through
        // that field before setRootTag stores this binding on root.
        this.coordinatorMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2L) alone; flag 0, listed for viewModel, is left clear.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is cleared only for an unmatched id: setVariable(44, model) stores model
        // and returns true, while any other id stores nothing and returns false.
        boolean variableSet = true;
        // viewModel
        if (44 == variableId) {
            // The cast throws ClassCastException if the value is not a MainFragmentViewModel; null
            // passes through.
            setViewModel((org.dalnovan.meditationmusic.ui.fragments.main.MainFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.dalnovan.meditationmusic.ui.fragments.main.MainFragmentViewModel ViewModel) {
        // Only stores the value; no expression reads it, so no dirty bit is set.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The view model is not registered as an observed field, so its changes never reach here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads mViewModel, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
