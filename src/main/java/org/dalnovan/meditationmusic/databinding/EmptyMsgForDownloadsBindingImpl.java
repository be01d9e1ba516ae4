/*
 * Implements the downloads empty-message binding. setSubscriptionStatus stores the value, sets
 * dirty bit 0x1 and asks for a rebind. executeBindings later reads and clears the dirty bits under
 * the instance lock and, when bit 0x1 or 0x2 is set, writes one of two string resources into
 * tvFetching. The constructor maps the views from the root, then calls invalidateAll so the first
 * pass runs even before any status is set. mDirtyFlags is the state shared between the setter and
 * the binding pass.
 */
package org.dalnovan.meditationmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.dalnovan.meditationmusic.R;

public class EmptyMsgForDownloadsBindingImpl extends EmptyMsgForDownloadsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_fetching_msg is looked up by id here; it lands in slot 2 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_fetching_msg, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public EmptyMsgForDownloadsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 slots: 0 is the root layout, 1 is tvFetching and 2 is
        // tvFetchingMsg, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EmptyMsgForDownloadsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFetching.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, which the 0x3 mask in executeBindings treats like a
                // status change, so the text is recomputed from the current status.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (30 == variableId) {
            setSubscriptionStatus((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscriptionStatus(@Nullable Boolean SubscriptionStatus) {
        this.mSubscriptionStatus = SubscriptionStatus;
        synchronized(this) {
            // Bit 0x1 marks the status as changed. The lock keeps this from racing the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies on id 30, the same id setVariable routes here, before scheduling the rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed is 0), so there is no
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags together, so a change made during this pass sets a fresh
            // bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean subscriptionStatus = mSubscriptionStatus;
        java.lang.String tvFetchingAndroidStringNthngHereAndroidStringNthngInHere = null;

        // Mask 0x3 covers both the status bit and the invalidate-all bit. A null status unboxes to
        // false, so null or false selects _nthng_in_here and true selects _nthng_here.
        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(subscriptionStatus)
                boolean subscriptionStatusBoolean = androidx.databinding.ViewDataBinding.safeUnbox(subscriptionStatus);
            // The 0x4 and 0x8 bits set here only record which branch was taken; nothing below
            // reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(subscriptionStatusBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(subscriptionStatus) ? @string/_nthng_here : @string/_nthng_in_here
                tvFetchingAndroidStringNthngHereAndroidStringNthngInHere = subscriptionStatusBoolean ? tvFetching.getResources().getString(R.string._nthng_here) : tvFetching.getResources().getString(R.string._nthng_in_here);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFetching, tvFetchingAndroidStringNthngHereAndroidStringNthngInHere);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscriptionStatus
        flag 1 (0x2L): null
        flag 2 (0x4L): safeUnbox(subscriptionStatus) is false, @string/_nthng_in_here
        flag 3 (0x8L): safeUnbox(subscriptionStatus) is true, @string/_nthng_here
      flag mapping end
    */
}
