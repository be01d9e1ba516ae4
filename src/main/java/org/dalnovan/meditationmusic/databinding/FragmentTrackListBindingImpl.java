/*
 * Binds the track-list screen to a SeriesDto and a TrackFragmentViewModel. The series goes to an
 * included series-header binding, and the toolbar's bottom margin follows the view model's
 * hasSections LiveData. Setters and observer callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose bits are set. The included header shares this binding's lifecycle owner, is
 * invalidated with it and is executed at the end of every pass, so its pending work also counts as
 * pending here.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.dalnovan.meditationmusic.R;

public class FragmentTrackListBindingImpl extends FragmentTrackListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Seven slots (indices 0 to 6) in the mapped bindings array; slot 1, the collapsing
        // toolbar, contains one included layout, the series header, stored at index 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"item_track_serie_header"},
                new int[]{3},
                new int[]{R.layout.item_track_serie_header});
        // Views that have an id but no binding expressions, mapped to indices 4, 5 and 6 so the
        // private constructor can cast them into the app bar and the two RecyclerViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_tracks, 4);
        sViewsWithIds.put(R.id.recycler_view_track_filter, 5);
        sViewsWithIds.put(R.id.rv_track_list, 6);
    }

    /**
     * Pending-change bits: 0x1 hasSections value, 0x2 series header, 0x4 seriesModel, 0x8
     * viewModel, 0x10 full invalidate. Starting at all ones makes every mask in executeBindings
     * match on the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentTrackListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and fills the 7-element array whose indices
        // the private constructor relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentTrackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: index 0 is the hasSections LiveData and
        // index 1 the header binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) bindings[4], (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[6], (org.dalnovan.meditationmusic.databinding.ItemTrackSerieHeaderBinding) bindings[3]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        );
        // The tags on expression-bound views served only to locate them during mapping, so they
        // are cleared here.
        this.collapsingToolbar.setTag(null);
        // Registers the header as a child binding so its changes reach onChangeSeriesHeader
        // through local field 1.
        setContainedBinding(this.seriesHeader);
        this.toolbar.setTag(null);
        this.trackCoordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is contained in both masks tested in executeBindings (0x19 and 0x14), so the
            // margin and the header's series are both recomputed.
            mDirtyFlags = 0x10L;
        }
        // The header keeps its own dirty flags, so it has to be invalidated separately.
        seriesHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has unexecuted bits or the header still has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (seriesHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28 and 44 are the ids later passed to notifyPropertyChanged for seriesModel and
        // viewModel; any other id leaves state untouched and returns false.
        if (28 == variableId) {
            setSeriesModel((org.dalnovan.meditationmusic.model.SeriesDto) variable);
        } else if (44 == variableId) {
            setViewModel((org.dalnovan.meditationmusic.ui.fragments.track.TrackFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSeriesModel(@Nullable org.dalnovan.meditationmusic.model.SeriesDto SeriesModel) {
        this.mSeriesModel = SeriesModel;
        synchronized (this) {
            // Bit 0x4 is matched by mask 0x14, which forwards the series to the header on the next
            // pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setViewModel(@Nullable org.dalnovan.meditationmusic.ui.fragments.track.TrackFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is matched by mask 0x19, so the next pass reads hasSectionsObservable from
            // the new view model and moves the observer to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same owner so its LiveData observers follow this lifecycle.
        seriesHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHasSectionsObservable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeSeriesHeader((org.dalnovan.meditationmusic.databinding.ItemTrackSerieHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHasSectionsObservable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasSectionsObservable, int fieldId) {
        // fieldId 0 means the observed object as a whole changed, such as a new LiveData value.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSeriesHeader(org.dalnovan.meditationmusic.databinding.ItemTrackSerieHeaderBinding SeriesHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Records header changes; the header's own bindings run through executeBindingsOn
                // at the end of every pass.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means changes arriving during this pass set
            // fresh bits and trigger another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.dalnovan.meditationmusic.model.SeriesDto seriesModel = mSeriesModel;
        org.dalnovan.meditationmusic.ui.fragments.track.TrackFragmentViewModel viewModel = mViewModel;
        float mediumLargeFrom0ToVewHeight = 0;

        // 0x19 is 0x10, 0x8 and 0x1 combined. Example: hasSections true gives a negated value of
        // false, so the height is track_section_filter_height. A value of false, a null LiveData
        // value or a null view model unboxes to false, is negated to true, and selects the zero
        // dimension.
        if ((dirtyFlags & 0x19L) != 0) {


            // read viewModel.hasSectionsObservable
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasSectionsObservable = null;
            // read viewModel.hasSectionsObservable.getValue()
            java.lang.Boolean viewModelHasSectionsObservableGetValue = false;
            if (viewModel != null) {
                // read viewModel.hasSectionsObservable
                viewModelHasSectionsObservable = viewModel.getHasSectionsObservable();
            }
            // Moves the slot-0 observer to the current LiveData, or drops it when the view model
            // is null, so later value changes reach onChangeViewModelHasSectionsObservable.
            updateLiveDataRegistration(0, viewModelHasSectionsObservable);


            if (viewModelHasSectionsObservable != null) {
                // read viewModel.hasSectionsObservable.getValue()
                viewModelHasSectionsObservableGetValue = viewModelHasSectionsObservable.getValue();
            }


            // read !safeUnbox(viewModel.hasSectionsObservable.getValue())
            boolean viewModelHasSectionsObservableGetValueBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasSectionsObservableGetValue);
            // Bits 0x40 and 0x20 mark which dimension branch applies; they are set on the local
            // copy only.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModelHasSectionsObservableGetValueBoolean) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read !safeUnbox(viewModel.hasSectionsObservable.getValue()) ? @dimen/zero : @dimen/track_section_filter_height
            mediumLargeFrom0ToVewHeight = (viewModelHasSectionsObservableGetValueBoolean) ? this.toolbar.getResources().getDimension(R.dimen.zero) : this.toolbar.getResources().getDimension(R.dimen.track_section_filter_height);
        }
        // 0x14 is 0x10 and 0x4: forward the series only on a full invalidate or a new seriesModel.
        if ((dirtyFlags & 0x14L) != 0) {

            this.seriesHeader.setSeriesModel(seriesModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The computed height goes through the app's binding adapter as the toolbar's bottom
            // margin.
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.setLayoutMarginBottom(this.toolbar, mediumLargeFrom0ToVewHeight);
        }
        // Runs the header's bindings after its series model was set above, so the header updates
        // in the same pass.
        executeBindingsOn(seriesHeader);
    }

}
