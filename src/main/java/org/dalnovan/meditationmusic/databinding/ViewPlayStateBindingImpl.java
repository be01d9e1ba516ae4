/*
 * Applies the playback state to the views by recording what changed in a bit mask and acting on it
 * when executeBindings runs. setPlayBackState sets bit 0x1 and invalidateAll sets bit 0x2, and
 * both request a rebind. executeBindings takes and clears the mask under the instance lock, then
 * passes the state to the equalizer adapter and the buffering flag to the indicator's visibility
 * adapter. Apart from the field initializer, mDirtyFlags is read and written only inside
 * synchronized(this).
 */
package org.dalnovan.meditationmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.equalizer.EqualizerView;
import com.wang.avi.AVLoadingIndicatorView;

import org.dalnovan.meditationmusic.common.BindingAdaptersKt;
import org.dalnovan.meditationmusic.player.PlayBackState;

public class ViewPlayStateBindingImpl extends ViewPlayStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ViewPlayStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views into an array: index 0 is the root FrameLayout, 1 the
        // equalizer and 2 the buffering indicator. Both static tables are null because the layout
        // has no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewPlayStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EqualizerView) bindings[1]
            , (AVLoadingIndicatorView) bindings[2]
            );
        this.equalizer.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbBuffering.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings runs even if no state was ever
        // set; with a null state it passes false to isVisible for the indicator.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 becomes 0x2; both bits fall
                // inside mask 0x3, so the next pass still updates every view.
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
        boolean variableSet = true;
        // 23 is the same id that setPlayBackState passes to notifyPropertyChanged; for any other
        // id nothing is stored and false is returned.
        if (23 == variableId) {
            setPlayBackState((PlayBackState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayBackState(@Nullable PlayBackState PlayBackState) {
        this.mPlayBackState = PlayBackState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The new value is already stored in mPlayBackState when observers of property 23 are
        // notified.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayBackState playBackState = mPlayBackState;
        boolean playBackStateIsBuffering = false;

        // Mask 0x3 covers both the state bit and the full-refresh bit. After setPlayBackState the
        // mask is 0x1, 0x1 & 0x3 is nonzero, and the views update. A null state leaves the
        // buffering flag false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (playBackState != null) {
                    // read playBackState.isBuffering()
                    playBackStateIsBuffering = playBackState.isBuffering();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.equalizerPlaybackState(this.equalizer, playBackState);
            BindingAdaptersKt.isVisible(this.pbBuffering, playBackStateIsBuffering);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playBackState
        flag 1 (0x2L): null
    flag mapping end*/
}
