/*
 * Evaluates the unlock dialog's bound expressions. It maps the views into array slots, tracks
 * changed inputs in a bit mask, and on executeBindings copies text resource ids and a background
 * from the current feature onto the views. setFeature marks bit 0x1 and requests a rebind, and
 * invalidateAll marks bit 0x8. executeBindings snapshots and clears the mask under the object lock
 * before reading mFeature. Only the feature drives any view; the isTrial and trialDescription
 * setters store their values without marking a flag or rebinding.
 */
package org.dalnovan.meditationmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.dalnovan.meditationmusic.R;

public class UnlockFeatureDialogBindingImpl extends UnlockFeatureDialogBinding  {

    /**
     * No included layouts, so null is passed to mapBindings for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 7 through 18 are views found by id,
     * while slots 0 through 6 hold the root and the views with bound expressions, which the
     * constructor reads by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_container, 7);
        sViewsWithIds.put(R.id.tv_1, 8);
        sViewsWithIds.put(R.id.tv_free_trial_text, 9);
        sViewsWithIds.put(R.id.pb_price_is_loading, 10);
        sViewsWithIds.put(R.id.rl_btm_container, 11);
        sViewsWithIds.put(R.id.cv_start_your_free_trial, 12);
        sViewsWithIds.put(R.id.tv_start_free_trial, 13);
        sViewsWithIds.put(R.id.tv_privacy_policy, 14);
        sViewsWithIds.put(R.id.vd_privacy_poli, 15);
        sViewsWithIds.put(R.id.tv_terms_cond, 16);
        sViewsWithIds.put(R.id.vd_terms_cond, 17);
        sViewsWithIds.put(R.id.tv_more_info, 18);
    }
    // views
    private final android.widget.TextView mboundView2;
    /**
     * This LinearLayout and mboundView2 are bound views kept as private fields with no public
     * field for them; the LinearLayout's background depends on the feature.
     */
    private final android.widget.LinearLayout mboundView5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UnlockFeatureDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 19-slot array using sViewsWithIds and the binding
        // tags; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private UnlockFeatureDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding observes no observable fields, which is consistent
        // with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Clearing each tag after lookup removes the binding marker from the views that
        // mapBindings found by tag.
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rlDialogContainer.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tvHeader.setTag(null);
        this.tvUnlockDownloads.setTag(null);
        // setRootTag links the root back to this binding, and invalidateAll then schedules the
        // first pass so the views show the initial feature.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit; executeBindings tests the mask against 0x9, so
                // either this bit or the feature bit 0x1 triggers a refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id: 9 goes to feature, 18 to isTrial and 42 to trialDescription.
        // Any other id returns false so the caller knows the value was not taken, and a value of
        // the wrong type makes the cast throw ClassCastException.
        if (9 == variableId) {
            setFeature((org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature.DalnoVanFeature) variable);
        }
        else if (18 == variableId) {
            setIsTrial((java.lang.Boolean) variable);
        }
        else if (42 == variableId) {
            setTrialDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The only setter that schedules work: it sets bit 0x1, notifies listeners of property 9 and
     * requests a rebind.
     */
    public void setFeature(@Nullable org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature.DalnoVanFeature Feature) {
        this.mFeature = Feature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Stores the value only; no dirty bit is set, so this call by itself changes no view.
     */
    public void setIsTrial(@Nullable Boolean IsTrial) {
        this.mIsTrial = IsTrial;
    }
    public void setTrialDescription(@Nullable String TrialDescription) {
        this.mTrialDescription = TrialDescription;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy, then clear under the lock: a setter running while the views update sets a fresh
        // bit and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when feature is null: the int resource ids remain 0 and the
        // background drawable stays null.
        int feature2 = 0;
        int whatToUnlock = 0;
        int title = 0;
        org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature.DalnoVanFeature feature = mFeature;
        int plus = 0;
        int feature3 = 0;
        android.graphics.drawable.Drawable mboundView5mboundView5BackgroundDrawable = null;
        boolean featureToStartAutoLoop = false;

        if ((dirtyFlags & 0x9L) != 0) {



                // Each getter returns an int that is later passed to setText(int), where it is
                // read as a string resource id.
                if (feature != null) {
                    // read feature.feature2
                    feature2 = feature.getFeature2();
                    // read feature.whatToUnlock
                    whatToUnlock = feature.getWhatToUnlock();
                    // read feature.title
                    title = feature.getTitle();
                    // read feature.plus
                    plus = feature.getPlus();
                    // read feature.feature3
                    feature3 = feature.getFeature3();
                }


                // read feature == org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature.DalnoVanFeature.AutoLoop
                featureToStartAutoLoop = (feature) == (org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature.DalnoVanFeature.AutoLoop);
            // The AutoLoop test uses reference equality against the enum constant; the branch
            // taken is recorded in the local mask, 0x20 for true and 0x10 for false.
            if((dirtyFlags & 0x9L) != 0) {
                if(featureToStartAutoLoop) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read featureToStartAutoLoop ? AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.start_my_free_trial_background) : null
                mboundView5mboundView5BackgroundDrawable = featureToStartAutoLoop ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.start_my_free_trial_background) : null;
        }
        // Applies all values together so the views reflect one snapshot of feature. For example,
        // with feature AutoLoop the LinearLayout gets start_my_free_trial_background, while with
        // any other feature or with null its background is set to null.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView2.setText(plus);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, mboundView5mboundView5BackgroundDrawable);
            this.tv2.setText(feature2);
            this.tv3.setText(feature3);
            this.tvHeader.setText(title);
            this.tvUnlockDownloads.setText(whatToUnlock);
        }
    }
}
