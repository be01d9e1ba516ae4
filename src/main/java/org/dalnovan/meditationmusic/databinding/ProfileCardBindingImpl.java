/*
 * Connects the views of a profile card layout to sixteen nullable values (strings, drawables and
 * two Booleans) and pushes those values into the views lazily. Each setter stores its value, sets
 * its own bit in mDirtyFlags, notifies property listeners and asks for a rebind. executeBindings
 * later copies and clears the flags under the lock and updates only the views whose bit is set.
 * Bit 0x10000 means a full refresh: invalidateAll sets it, the constructor calls invalidateAll,
 * and every mask includes it, so the first pass writes every view and the fixed resource colors.
 * setVariable sends numeric variable ids to the same setters.
 */
package org.dalnovan.meditationmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.dalnovan.meditationmusic.R;

public class ProfileCardBindingImpl extends ProfileCardBinding  {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no bound expression get fixed slots 13 to 19 in the bindings
        // array, which is why mapBindings is asked for 20 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ph_cv_favorites, 13);
        sViewsWithIds.put(R.id.cv_favorites, 14);
        sViewsWithIds.put(R.id.div_mm_cloud, 15);
        sViewsWithIds.put(R.id.div_local, 16);
        sViewsWithIds.put(R.id.switch_container, 17);
        sViewsWithIds.put(R.id.button, 18);
        sViewsWithIds.put(R.id.div_favs, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bound views that the parent type does not expose are kept here, each named after its slot in
     * the bindings array (0, 12, 2, 3, 6 and 8).
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final org.dalnovan.meditationmusic.ui.view.TextWithInfoView mboundView6;
    @NonNull
    private final org.dalnovan.meditationmusic.ui.view.TextWithInfoView mboundView8;

    /**
     * mapBindings walks the view tree under root and fills a 20-entry array. The private
     * constructor then casts each entry to its view type.
     */
    public ProfileCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ProfileCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent gets 0 observed local fields and its typed views in the order its constructor
        // declares them. Slots 18, 14, 19, 16, 15, 13 and 17 come from the id table, and the rest
        // come from the lower slots.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Placeholder) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view's tag is cleared once the view is held in a field.
        this.cvFavoritesHeader.setTag(null);
        this.icHeart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (org.dalnovan.meditationmusic.ui.view.TextWithInfoView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (org.dalnovan.meditationmusic.ui.view.TextWithInfoView) bindings[8];
        this.mboundView8.setTag(null);
        this.switchPc.setTag(null);
        this.tvLocal.setTag(null);
        this.tvMmCloud.setTag(null);
        this.tvSwitchText.setTag(null);
        this.tvTitleFav.setTag(null);
        // Ties this binding to its root view before the first refresh is requested.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-refresh bit and
        // schedules the first pass, which then writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags goes through this object's lock, so a setter and
        // executeBindings never see half an update.
        synchronized(this) {
                // This is a plain assignment, not an OR. Individual bits add nothing here, because
                // every mask in executeBindings already matches 0x10000.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the full-refresh bit on its own. Otherwise it
            // returns false once executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setBottomIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (40 == variableId) {
            setTopValue((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setBottomHint((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setTopKey((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setIsSwitchOn((java.lang.Boolean) variable);
        }
        else if (22 == variableId) {
            setPcBackground((android.graphics.drawable.Drawable) variable);
        }
        else if (37 == variableId) {
            setTopHint((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setTitleIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (7 == variableId) {
            setButtonTitle((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setBottomKey((java.lang.String) variable);
        }
        else if (31 == variableId) {
            setSwitchText((java.lang.String) variable);
        }
        else if (34 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setButtonIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (4 == variableId) {
            setBottomValue((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setIsSwitchEnabled((java.lang.Boolean) variable);
        }
        else if (38 == variableId) {
            setTopIcon((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomIcon(@Nullable android.graphics.drawable.Drawable BottomIcon) {
        // The field is written outside the lock and only the bit is set inside it. The view is not
        // touched here: the update waits for executeBindings, so several setters called in a row
        // lead to one pass.
        this.mBottomIcon = BottomIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTopValue(@Nullable java.lang.String TopValue) {
        this.mTopValue = TopValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setBottomHint(@Nullable java.lang.String BottomHint) {
        this.mBottomHint = BottomHint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTopKey(@Nullable java.lang.String TopKey) {
        this.mTopKey = TopKey;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setIsSwitchOn(@Nullable java.lang.Boolean IsSwitchOn) {
        // Null is allowed here. executeBindings treats a null isSwitchOn as false.
        this.mIsSwitchOn = IsSwitchOn;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setPcBackground(@Nullable android.graphics.drawable.Drawable PcBackground) {
        this.mPcBackground = PcBackground;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setTopHint(@Nullable java.lang.String TopHint) {
        this.mTopHint = TopHint;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setTitleIcon(@Nullable android.graphics.drawable.Drawable TitleIcon) {
        this.mTitleIcon = TitleIcon;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setButtonTitle(@Nullable java.lang.String ButtonTitle) {
        this.mButtonTitle = ButtonTitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setBottomKey(@Nullable java.lang.String BottomKey) {
        this.mBottomKey = BottomKey;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSwitchText(@Nullable java.lang.String SwitchText) {
        this.mSwitchText = SwitchText;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setButtonIcon(@Nullable android.graphics.drawable.Drawable ButtonIcon) {
        this.mButtonIcon = ButtonIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setBottomValue(@Nullable java.lang.String BottomValue) {
        this.mBottomValue = BottomValue;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setIsSwitchEnabled(@Nullable java.lang.Boolean IsSwitchEnabled) {
        // As with isSwitchOn, a null value ends up as false, so the switch is disabled.
        this.mIsSwitchEnabled = IsSwitchEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setTopIcon(@Nullable android.graphics.drawable.Drawable TopIcon) {
        this.mTopIcon = TopIcon;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock. A setter that runs during
            // this pass sets a fresh bit and so gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view update in this pass uses the same
        // value.
        android.graphics.drawable.Drawable bottomIcon = mBottomIcon;
        java.lang.String topValue = mTopValue;
        java.lang.String bottomHint = mBottomHint;
        java.lang.String topKey = mTopKey;
        java.lang.Boolean isSwitchOn = mIsSwitchOn;
        android.graphics.drawable.Drawable pcBackground = mPcBackground;
        java.lang.String topHint = mTopHint;
        android.graphics.drawable.Drawable titleIcon = mTitleIcon;
        java.lang.String buttonTitle = mButtonTitle;
        java.lang.String bottomKey = mBottomKey;
        java.lang.String switchText = mSwitchText;
        java.lang.String title = mTitle;
        android.graphics.drawable.Drawable buttonIcon = mButtonIcon;
        java.lang.String bottomValue = mBottomValue;
        java.lang.Boolean isSwitchEnabled = mIsSwitchEnabled;
        android.graphics.drawable.Drawable topIcon = mTopIcon;

        // Each mask pairs one variable's bit with the full-refresh bit. For example, after
        // setTitle alone the flags are 0x800, and 0x800 & 0x10800 = 0x800, so only tvTitleFav is
        // rewritten. After invalidateAll the flags are 0x10000, which hits every mask. The suffix
        // numbers do not follow the bit order: dirtyFlags_12 is buttonIcon (0x1000).
        long dirtyFlags_0 = dirtyFlags & 0x10001L;
        long dirtyFlags_1 = dirtyFlags & 0x10002L;
        long dirtyFlags_2 = dirtyFlags & 0x10004L;
        long dirtyFlags_3 = dirtyFlags & 0x10008L;
        long dirtyFlags_4 = dirtyFlags & 0x10010L;
        boolean isSwitchOnJavaLangObjectNull = false;
        boolean isSwitchOnJavaLangBooleanFalseIsSwitchOn = false;
        long dirtyFlags_5 = dirtyFlags & 0x10020L;
        long dirtyFlags_6 = dirtyFlags & 0x10040L;
        long dirtyFlags_7 = dirtyFlags & 0x10080L;
        long dirtyFlags_8 = dirtyFlags & 0x10100L;
        long dirtyFlags_9 = dirtyFlags & 0x10200L;
        long dirtyFlags_10 = dirtyFlags & 0x10400L;
        long dirtyFlags_11 = dirtyFlags & 0x10800L;
        long dirtyFlags_12 = dirtyFlags & 0x11000L;
        long dirtyFlags_13 = dirtyFlags & 0x12000L;
        long dirtyFlags_14 = dirtyFlags & 0x14000L;
        boolean isSwitchEnabledJavaLangObjectNull = false;
        boolean isSwitchEnabledJavaLangBooleanFalseIsSwitchEnabled = false;
        long dirtyFlags_15 = dirtyFlags & 0x18000L;

        // A null Boolean becomes false. With isSwitchOn null, the null check fails and the result
        // stays false, so setChecked(false) runs. With Boolean.TRUE the result is true.
        if (dirtyFlags_4 != 0) {
            isSwitchOnJavaLangObjectNull = (isSwitchOn) != (null);
            if (isSwitchOnJavaLangObjectNull) {
                isSwitchOnJavaLangBooleanFalseIsSwitchOn = (isSwitchOn) == (true);
            }
        }
        // The same null-to-false rule applies to isSwitchEnabled: null or false disables switchPc.
        if (dirtyFlags_14 != 0) {
            isSwitchEnabledJavaLangObjectNull = (isSwitchEnabled) != (null);
            if (isSwitchEnabledJavaLangObjectNull) {
                isSwitchEnabledJavaLangBooleanFalseIsSwitchEnabled = (isSwitchEnabled) == (true);
            }
        }

        // The colors depend on no variable, so they are applied only on a full refresh, never
        // after a single setter.
        if ((dirtyFlags & 0x10000L) != 0) {

                this.cvFavoritesHeader.setCardBackgroundColor(getColorFromResource(this.cvFavoritesHeader, R.color.profileSectionCard));
                this.tvLocal.setTextColor(getColorFromResource(this.tvLocal, R.color.textColorDefault));
                this.tvMmCloud.setTextColor(getColorFromResource(this.tvMmCloud, R.color.textColorDefault));
                this.tvSwitchText.setTextColor(getColorFromResource(this.tvSwitchText, R.color.profileSwitchText));
                this.tvTitleFav.setTextColor(getColorFromResource(this.tvTitleFav, R.color.textColorDefault));
        }
        if (dirtyFlags_12 != 0) {

            // icHeart shows buttonIcon through the app's compatImage adapter. That adapter also
            // sets titleIcon and pcBackground on the two bound image views below.
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.compatImage(this.icHeart, buttonIcon);
        }
        if (dirtyFlags_8 != 0) {

            // The bound TextView in slot 12 shows buttonTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, buttonTitle);
        }
        if (dirtyFlags_7 != 0) {

            org.dalnovan.meditationmusic.common.BindingAdaptersKt.compatImage(this.mboundView2, titleIcon);
        }
        if (dirtyFlags_5 != 0) {

            org.dalnovan.meditationmusic.common.BindingAdaptersKt.compatImage(this.mboundView3, pcBackground);
        }
        if (dirtyFlags_6 != 0) {

            // The hint and value of each TextWithInfoView are set by separate adapters under
            // separate bits, so changing the top hint does not reapply the top value. The bottom
            // view in slot 8 works the same way.
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.twivHint(this.mboundView6, topHint);
        }
        if (dirtyFlags_1 != 0) {

            org.dalnovan.meditationmusic.common.BindingAdaptersKt.twivValue(this.mboundView6, topValue);
        }
        if (dirtyFlags_2 != 0) {

            org.dalnovan.meditationmusic.common.BindingAdaptersKt.twivHint(this.mboundView8, bottomHint);
        }
        if (dirtyFlags_13 != 0) {

            org.dalnovan.meditationmusic.common.BindingAdaptersKt.twivValue(this.mboundView8, bottomValue);
        }
        if (dirtyFlags_4 != 0) {

            // Receives the null-to-false result computed above, never the raw Boolean.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchPc, isSwitchOnJavaLangBooleanFalseIsSwitchOn);
        }
        if (dirtyFlags_14 != 0) {

            this.switchPc.setEnabled(isSwitchEnabledJavaLangBooleanFalseIsSwitchEnabled);
        }
        if (dirtyFlags_9 != 0) {

            // tvLocal pairs the bottom key text with bottomIcon as its start drawable, while
            // tvMmCloud pairs topKey with topIcon. Each pair updates independently under its own
            // bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocal, bottomKey);
        }
        if (dirtyFlags_0 != 0) {

            org.dalnovan.meditationmusic.common.BindingAdaptersKt.compatDrawableStartImage(this.tvLocal, bottomIcon);
        }
        if (dirtyFlags_3 != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMmCloud, topKey);
        }
        if (dirtyFlags_15 != 0) {

            org.dalnovan.meditationmusic.common.BindingAdaptersKt.compatDrawableStartImage(this.tvMmCloud, topIcon);
        }
        if (dirtyFlags_10 != 0) {

            // tvSwitchText only gets its text here; its color was set in the full-refresh block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSwitchText, switchText);
        }
        if (dirtyFlags_11 != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleFav, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomIcon
        flag 1 (0x2L): topValue
        flag 2 (0x4L): bottomHint
        flag 3 (0x8L): topKey
        flag 4 (0x10L): isSwitchOn
        flag 5 (0x20L): pcBackground
        flag 6 (0x40L): topHint
        flag 7 (0x80L): titleIcon
        flag 8 (0x100L): buttonTitle
        flag 9 (0x200L): bottomKey
        flag 10 (0x400L): switchText
        flag 11 (0x800L): title
        flag 12 (0x1000L): buttonIcon
        flag 13 (0x2000L): bottomValue
        flag 14 (0x4000L): isSwitchEnabled
        flag 15 (0x8000L): topIcon
        flag 16 (0x10000L): null
    flag mapping end*/
}
