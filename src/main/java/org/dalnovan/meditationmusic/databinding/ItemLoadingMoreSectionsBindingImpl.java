/*
 * Concrete binding for the loading-more-sections row, holding its one ProgressBar and a dirty-flag
 * word that records whether a rebind is still pending. The public constructor maps the view tree
 * into a one-slot array, and the private one takes slot 0 as the root, clears its tag and marks
 * the binding dirty. invalidateAll sets bit 0x1 and asks for a rebind, and executeBindings later
 * takes and zeroes the flags under the same lock, which turns hasPendingBindings false.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Loading row of the home sections. It binds no expressions.
 */
public class ItemLoadingMoreSectionsBindingImpl extends ItemLoadingMoreSectionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.ProgressBar mboundView0;
    /**
     * Starting at -1L, all bits set, keeps hasPendingBindings true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemLoadingMoreSectionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the slot count: only the root, in slot 0, is mapped, and with both lookup
        // tables null no id-based views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemLoadingMoreSectionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.ProgressBar) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Marks the binding dirty so a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with the one in executeBindings, so setting and draining the flags never
        // interleave.
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // No variables are declared, so every id is refused.
        return false;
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
            // Zeroing under the lock clears the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
        // The layout binds no expressions, so there is nothing to write.
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
