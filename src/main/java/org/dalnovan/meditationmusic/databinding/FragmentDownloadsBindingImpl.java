/*
 * Binds the downloads screen's views to a DownloadsFragmentViewModel. The constructor takes the
 * views by array position. setViewModel and the LiveData callbacks set bits in mDirtyFlags, and
 * executeBindings uses those bits to recompute only the views they affect. Two separate reads of
 * the subscription LiveData drive the unlock button, the free-downloads text, the toolbar title,
 * the header image and a visibility toggle, while the list LiveData drives the download count text
 * and the empty view. The included empty-message binding is invalidated, given the lifecycle owner
 * and executed along with this one, so it rebinds in step with the outer layout.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.dalnovan.meditationmusic.R;

public class FragmentDownloadsBindingImpl extends FragmentDownloadsBinding  {

    /**
     * Describes the one included layout: the view at index 7 holds an empty_msg_for_downloads
     * layout whose root lands at index 8 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the size of the bindings array; it matches the count passed to mapBindings and
        // covers the highest index used, 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(7, 
            new String[] {"empty_msg_for_downloads"},
            new int[] {8},
            new int[] {R.layout.empty_msg_for_downloads});
        // Views that have an id but no binding expression; mapBindings puts them at indexes 9 to
        // 12 so the constructor can cast them from the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.tv_upgrade_to_premium, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.rv_downloads_list, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;

    /**
     * mapBindings walks the root once and returns the views in a 13-entry array, indexed as
     * sIncludes and sViewsWithIds describe, which the private constructor then unpacks.
     */
    public FragmentDownloadsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching cases 0 to 3 of onFieldChange;
        // each array entry is cast to the type of its superclass field, so the layout and these
        // indexes must agree or a ClassCastException follows.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (org.dalnovan.meditationmusic.ui.fragments.settings.MeditativeCollapsingToolbarLayout) bindings[1]
            , (org.dalnovan.meditationmusic.databinding.EmptyMsgForDownloadsBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.btnUnlockDownloads.setTag(null);
        this.collapsingToolbarLayout.setTag(null);
        // Registers the included binding as a child so it takes part in this binding's rebinds.
        setContainedBinding(this.emptyView);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvTotalNoOfDown.setTag(null);
        setRootTag(root);
        // Ends construction by marking everything dirty and scheduling the first binding pass.
        invalidateAll();
    }

    /**
     * Sets only bit 0x20, which every mask tested in executeBindings includes, so the next pass
     * recomputes every view; the included binding is invalidated too before a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setViewModel((org.dalnovan.meditationmusic.ui.fragments.downloads.DownloadsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.dalnovan.meditationmusic.ui.fragments.downloads.DownloadsFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSubscribedObservable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSubscribedObservable1((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeEmptyView((org.dalnovan.meditationmusic.databinding.EmptyMsgForDownloadsBinding) object, fieldId);
            case 3 :
                return onChangeViewModelListObservable((androidx.lifecycle.LiveData<java.util.List<org.dalnovan.meditationmusic.feature.downloads.entity.DownloadListItem>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the view dirty; any other field id returns false and causes no rebind.
     * The handlers set one bit each: 0x1 here, then 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelIsSubscribedObservable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSubscribedObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSubscribedObservable1(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSubscribedObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyView(org.dalnovan.meditationmusic.databinding.EmptyMsgForDownloadsBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListObservable(androidx.lifecycle.LiveData<java.util.List<org.dalnovan.meditationmusic.feature.downloads.entity.DownloadListItem>> ViewModelListObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change marked during this pass
        // sets bits again and is handled in the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsSubscribedObservableValue = null;
        androidx.lifecycle.LiveData<java.util.List<org.dalnovan.meditationmusic.feature.downloads.entity.DownloadListItem>> viewModelListObservable = null;
        boolean viewModelIsSubscribedObservBool = false;
        java.lang.String androidUtilListSizeTvTotalNoOfDo = null;
        boolean viewModelIsSubscribedObservBoolAny = false;
        boolean viewModelIsSubscribedObservBoolAny1 = false;
        org.dalnovan.meditationmusic.ui.fragments.downloads.DownloadsFragmentViewModel viewModel = mViewModel;
        int androidUtilListSize = 0;
        boolean androidUtilListSizeIsZero = false;
        boolean viewModelIsSubscribedObservBoolNot = false;
        boolean viewModelIsSubscribedObservBoolNot1 = false;
        boolean viewModelIsNightModeNot = false;
        java.util.List<org.dalnovan.meditationmusic.feature.downloads.entity.DownloadListItem> viewModelListObservableGet = null;
        java.lang.Boolean viewModelIsSubscribedObservableValue1 = null;
        java.lang.String formatTvTotalNoOfDownResourc = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSubscribedObservable1 = null;
        android.graphics.drawable.Drawable MboundView2AndroidContextThemeTheme = null;
        boolean viewModelIsNightMode = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSubscribedObservable = null;

        // 0x3b joins the bits for both subscription reads, the list, the view model and full
        // invalidation; 0x4 is left out because the included binding rebinds itself through
        // executeBindingsOn.
        if ((dirtyFlags & 0x3bL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSubscribedObservable
                        viewModelIsSubscribedObservable = viewModel.isSubscribedObservable();
                    }
                    // Registers the LiveData under slot 0 so its changes return through
                    // onFieldChange with id 0 and set bit 0x1.
                    updateLiveDataRegistration(0, viewModelIsSubscribedObservable);

                    if (viewModelIsSubscribedObservable != null) {
                        // read viewModel.isSubscribedObservable.getValue()
                        viewModelIsSubscribedObservableValue = viewModelIsSubscribedObservable.getValue();
                    }

                    // read viewModel.isSubscribedObservable.getValue()
                    viewModelIsSubscribedObservBool = viewModelIsSubscribedObservableValue != null ? viewModelIsSubscribedObservableValue : false;
                // Derived bits go only into the local copy: 0x80 means subscribed, so night mode
                // must be read, and 0x40 means not subscribed. Example: a null value unboxes to
                // false, sets 0x40, and night mode is never read.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsSubscribedObservBool) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSubscribedObservable.getValue())
                viewModelIsSubscribedObservBoolAny = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSubscribedObservableValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSubscribedObservable.getValue())
                viewModelIsSubscribedObservBoolNot = !viewModelIsSubscribedObservBoolAny;
            }
            // The same LiveData is read a second time under slot 1; this value drives only the
            // unlock button and the free-downloads text.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSubscribedObservable
                        viewModelIsSubscribedObservable1 = viewModel.isSubscribedObservable();
                    }
                    updateLiveDataRegistration(1, viewModelIsSubscribedObservable1);

                    if (viewModelIsSubscribedObservable1 != null) {
                        // read viewModel.isSubscribedObservable.getValue()
                        viewModelIsSubscribedObservableValue1 = viewModelIsSubscribedObservable1.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSubscribedObservable.getValue())
                viewModelIsSubscribedObservBoolAny1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSubscribedObservableValue1);
            }
            // A null view model, LiveData or list each give size 0. Example: three items give "3",
            // which is formatted into the downloaded-tracks string, and the empty view stays
            // hidden; an empty or null list gives "0" and shows it.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listObservable
                        viewModelListObservable = viewModel.getListObservable();
                    }
                    updateLiveDataRegistration(3, viewModelListObservable);

                    if (viewModelListObservable != null) {
                        // read viewModel.listObservable.getValue()
                        viewModelListObservableGet = viewModelListObservable.getValue();
                    }

                    if (viewModelListObservableGet != null) {
                        // read viewModel.listObservable.getValue().size()
                        androidUtilListSize = viewModelListObservableGet.size();
                    }

                    // read String.valueOf(viewModel.listObservable.getValue().size())
                    androidUtilListSizeTvTotalNoOfDo = java.lang.String.valueOf(androidUtilListSize);

                    // read viewModel.listObservable.getValue().size() == 0
                    androidUtilListSizeIsZero = androidUtilListSize == 0;

                    // read String.format(tvTotalNoOfDown.getResources().getString(R.string.you_have_downloaded_1s_track_s), String.valueOf(viewModel.listObservable.getValue().size()))
                    formatTvTotalNoOfDownResourc = java.lang.String.format(tvTotalNoOfDown.getResources().getString(R.string.you_have_downloaded_1s_track_s), androidUtilListSizeTvTotalNoOfDo);
            }
        }

        // Night mode comes from a plain method call and is not observed, so a change to it alone
        // schedules no rebind; it is read only in passes where bit 0x80 was set.
        if ((dirtyFlags & 0x80L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isNightMode()
                    viewModelIsNightMode = viewModel.isNightMode();
                }


                // read !viewModel.isNightMode()
                viewModelIsNightModeNot = !viewModelIsNightMode;
        }

        // Picks the header image: moody_blue only when subscribed and not in night mode. Being
        // subscribed in night mode, or not subscribed at all, gives ic_bg_downloads.
        if ((dirtyFlags & 0x31L) != 0) {

                // read viewModel.isSubscribedObservable.getValue() ? !viewModel.isNightMode() : false
                viewModelIsSubscribedObservBoolNot1 = ((viewModelIsSubscribedObservBool) ? (viewModelIsNightModeNot) : false);
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelIsSubscribedObservBoolNot1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (viewModel.isSubscribedObservable.getValue() ? !viewModel.isNightMode() : false) ? R.drawable.moody_blue : R.drawable.ic_bg_downloads
                MboundView2AndroidContextThemeTheme = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), 
                (viewModelIsSubscribedObservBoolNot1) ? R.drawable.moody_blue : R.drawable.ic_bg_downloads);
        }
        // Fades the empty view in when the size is zero and sets the count text, using the values
        // computed in the list block.
        if ((dirtyFlags & 0x38L) != 0) {

            org.dalnovan.meditationmusic.common.BindingAdaptersKt.fadeInIf(this.emptyView.getRoot(), androidUtilListSizeIsZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalNoOfDown, formatTvTotalNoOfDownResourc);
        }
        // Only a full invalidation sets the fixed free-downloads text; a view model change alone
        // leaves it untouched.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4.getResources().getString(R.string.your_first_3_downloads_are_free));
        }
        // When subscribed, the unlock button and the free-downloads text become invisible; a null
        // or false value keeps them shown.
        if ((dirtyFlags & 0x32L) != 0) {

            org.dalnovan.meditationmusic.common.BindingAdaptersKt.isInvisible(this.btnUnlockDownloads, viewModelIsSubscribedObservBoolAny1);
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.isInvisible(this.mboundView4, viewModelIsSubscribedObservBoolAny1);
        }
        // The collapsing toolbar title is enabled only when subscribed, and mboundView3 is visible
        // only when not subscribed.
        if ((dirtyFlags & 0x31L) != 0) {

            this.collapsingToolbarLayout.setTitleEnabled(viewModelIsSubscribedObservBoolAny);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, MboundView2AndroidContextThemeTheme);
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.visibleIf(this.mboundView3, viewModelIsSubscribedObservBoolNot);
        }
        // The included binding runs its own pending bindings last, after this layout has set the
        // empty view's visibility.
        executeBindingsOn(emptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSubscribedObservable
        flag 1 (0x2L): viewModel.isSubscribedObservable
        flag 2 (0x4L): emptyView
        flag 3 (0x8L): viewModel.listObservable
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isSubscribedObservable.getValue() ? !viewModel.isNightMode() : false
        flag 7 (0x80L): !viewModel.isNightMode()
        flag 8 (0x100L): (viewModel.isSubscribedObservable.getValue() ? !viewModel.isNightMode() : false) ? R.drawable.moody_blue : R.drawable.ic_bg_downloads
        flag 9 (0x200L): (viewModel.isSubscribedObservable.getValue() ? !viewModel.isNightMode() : false) ? R.drawable.moody_blue : R.drawable.ic_bg_downloads
    flag mapping end*/
}
