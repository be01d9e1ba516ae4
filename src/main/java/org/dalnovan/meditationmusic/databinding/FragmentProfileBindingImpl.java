/*
 * Binds the profile screen layout to a ProfileUseCase, both in its own views and in two included
 * profile_card bindings. Setting the use case, or any LiveData it exposes emitting a value, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears that mask under
 * the lock, recomputes only the values whose bits are set, and calls setters only on the views
 * those values feed. Bit 0x1000 marks a full refresh, which also applies the fixed titles, icons
 * and colors. The two card bindings share this binding's lifecycle owner and pending state.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.dalnovan.meditationmusic.R;

/**
 * Bits 0x1 to 0x1000 of mDirtyFlags are inputs: local field ids 0 to 10 use bits 0x1 to 0x400, the
 * use case uses 0x800 and a full refresh uses 0x1000. Bits from 0x2000 upward exist only inside
 * executeBindings and record which branch of a condition was taken.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    /**
     * Layout index 1, the inner ConstraintLayout, includes two profile_card layouts whose bindings
     * are placed at slots 12 and 13 of the 23-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no bound expressions to slots 14 to 22, so mapBindings can find
     * them and the superclass can expose them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1
            , new String[] {"profile_card", "profile_card"}
            , new int[] {12, 13}
            , new int[] {R.layout.profile_card, R.layout.profile_card});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_close, 14);
        sViewsWithIds.put(R.id.scroll_view, 15);
        sViewsWithIds.put(R.id.ph_cv_ava, 16);
        sViewsWithIds.put(R.id.cv_user_info, 17);
        sViewsWithIds.put(R.id.ph_cv_listening_history, 18);
        sViewsWithIds.put(R.id.cv_listening_history, 19);
        sViewsWithIds.put(R.id.btn_go_to_listening_history, 20);
        sViewsWithIds.put(R.id.iv_hourglass, 21);
        sViewsWithIds.put(R.id.div_list_history, 22);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with
     * 0x1000 before any binding runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Collects the views into a 23-element array, using the include and id tables above, and hands
     * them to the private constructor.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The count 11 passed to super is the number of local field ids, 0 to 10, that onFieldChange
     * dispatches on. The casts must match the slot indices in the static tables and the layout; a
     * mismatched index would throw ClassCastException here.
     */
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (org.dalnovan.meditationmusic.databinding.ProfileCardBinding) bindings[13]
            , (org.dalnovan.meditationmusic.databinding.ProfileCardBinding) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Placeholder) bindings[16]
            , (androidx.constraintlayout.widget.Placeholder) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        // Registers the included bindings as children, so that their changes reach onFieldChange
        // as field ids 0 and 8.
        setContainedBinding(this.cardDownloads);
        setContainedBinding(this.cardFavorites);
        // The bound views' tags are cleared, because mapBindings uses view tags to locate bound
        // views while building the array.
        this.cvGoogle.setTag(null);
        this.cvListeningHistoryHeader.setTag(null);
        this.cvUserInfoHeader.setTag(null);
        this.div.setTag(null);
        this.ivImage.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.profileCard.setTag(null);
        this.signedInWith.setTag(null);
        this.tvDescription.setTag(null);
        this.tvEmail.setTag(null);
        this.tvFullName.setTag(null);
        this.tvTitle.setTag(null);
        // Attaches this binding to the root view, and invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x1000 rather than adding to them. Nothing is lost this way,
     * because every mask tested in executeBindings includes 0x1000. The children are invalidated
     * too, since they rebind separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        cardFavorites.invalidateAll();
        cardDownloads.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own mask first under the lock, then asks each included card, so a
     * pending change in either card also counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardFavorites.hasPendingBindings()) {
            return true;
        }
        if (cardDownloads.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than 43. Callers can use that to tell that this layout has no
     * variable with that id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 43 is the generated id of the useCase variable
        if (43 == variableId) {
            setUseCase((org.dalnovan.meditationmusic.ui.fragments.profile.ProfileUseCase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x800 is part of every per-value mask, so replacing the use case makes executeBindings
     * reread all of its values and re-register every LiveData observer. notifyPropertyChanged lets
     * outer observers of this binding see the new value.
     */
    @Override
    public void setUseCase(@Nullable org.dalnovan.meditationmusic.ui.fragments.profile.ProfileUseCase UseCase) {
        this.mUseCase = UseCase;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Passes the owner to both cards as well, because LiveData registrations in any binding only
     * deliver values while a lifecycle owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardFavorites.setLifecycleOwner(lifecycleOwner);
        cardDownloads.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each case matches the id passed to updateLiveDataRegistration in executeBindings, or the id
     * given to a child binding. Returning true makes the library schedule a rebind; an unknown id
     * returns false and nothing is redrawn.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 2 and 9 both observe the LiveData returned by useCase.isSubscribedObservable(). One
        // drives the downloads hint and switch text, the other the switch's enabled and on state,
        // so one emission sets both 0x4 and 0x200.
        switch (localFieldId) {
            case 0 :
                return onChangeCardDownloads((org.dalnovan.meditationmusic.databinding.ProfileCardBinding) object, fieldId);
            case 1 :
                return onChangeUseCaseInProgressTracksObservable((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeUseCaseIsSubscribedObservable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeUseCaseFullNameObservable((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeUseCaseEmailObservable((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeUseCaseSignInProvider((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeUseCaseCloudFavoritesCountObservable((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeUseCaseDownloadedTracksCountObservable((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeCardFavorites((org.dalnovan.meditationmusic.databinding.ProfileCardBinding) object, fieldId);
            case 9 :
                return onChangeUseCaseIsSubscribedObservable1((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeUseCaseLocalFavoritesCountObservable((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for field id 0 and ignores other ids. No block in executeBindings tests
     * bit 0x1; the card's own bindings are run at the end of every pass regardless.
     */
    private boolean onChangeCardDownloads(org.dalnovan.meditationmusic.databinding.ProfileCardBinding CardDownloads, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each of these LiveData handlers follows the same rule. Only field id 0 marks its bit, here
     * 0x2, and returns true; any other id leaves the mask unchanged.
     */
    private boolean onChangeUseCaseInProgressTracksObservable(androidx.lifecycle.LiveData<java.lang.Integer> UseCaseInProgressTracksObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUseCaseIsSubscribedObservable(androidx.lifecycle.LiveData<java.lang.Boolean> UseCaseIsSubscribedObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUseCaseFullNameObservable(androidx.lifecycle.LiveData<java.lang.String> UseCaseFullNameObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUseCaseEmailObservable(androidx.lifecycle.LiveData<java.lang.String> UseCaseEmailObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUseCaseSignInProvider(androidx.lifecycle.LiveData<java.lang.String> UseCaseSignInProvider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUseCaseCloudFavoritesCountObservable(androidx.lifecycle.LiveData<java.lang.Integer> UseCaseCloudFavoritesCountObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUseCaseDownloadedTracksCountObservable(androidx.lifecycle.LiveData<java.lang.Integer> UseCaseDownloadedTracksCountObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100, like 0x1 for the downloads card, is not tested by any block in executeBindings.
     */
    private boolean onChangeCardFavorites(org.dalnovan.meditationmusic.databinding.ProfileCardBinding CardFavorites, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUseCaseIsSubscribedObservable1(androidx.lifecycle.LiveData<java.lang.Boolean> UseCaseIsSubscribedObservable1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUseCaseLocalFavoritesCountObservable(androidx.lifecycle.LiveData<java.lang.Integer> UseCaseLocalFavoritesCountObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the mask under the lock, so a change arriving during this pass sets a
     * fresh bit and causes another pass instead of being lost. It then runs in two stages: read
     * and derive values per dirty bit, then apply them to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so this pass uses a single use case even if setUseCase runs at
        // the same time. Every read below is guarded against a null use case, leaving the defaults
        // false, null and 0.
        org.dalnovan.meditationmusic.ui.fragments.profile.ProfileUseCase useCase = mUseCase;
        boolean isGoogleSingIn = false;
        boolean useCaseShowLocalFavorites = false;
        android.graphics.drawable.Drawable ivImageDrawable = null;
        androidx.lifecycle.LiveData<java.lang.Integer> useCaseInProgressTracksObservable = null;
        java.lang.Integer useCaseInProgressTracksObservableGetValue = null;
        boolean inProgressTracksIsZero = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> useCaseIsSubscribedObservable = null;
        boolean useCaseIsSubscribed = false;
        java.lang.String cardDownloadsTopHint = null;
        java.lang.String cardDownloadsSwitchText = null;
        androidx.lifecycle.LiveData<java.lang.String> useCaseFullNameObservable = null;
        java.lang.String useCaseFullNameObservableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> useCaseEmailObservable = null;
        java.lang.String useCaseEmailObservableGetValue = null;
        boolean useCaseEmailIsNotEmpty = false;
        androidx.lifecycle.LiveData<java.lang.String> useCaseSignInProvider = null;
        java.lang.String useCaseSignInProviderGetValue = null;
        java.lang.String finalStrUseCaseSignInProviderGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> useCaseCloudFavoritesCountObservable = null;
        java.lang.Integer useCaseCloudFavoritesCountObservableGetValue = null;
        boolean cloudFavoritesCountIsZero = false;
        androidx.lifecycle.LiveData<java.lang.Integer> useCaseDownloadedTracksCountObservable = null;
        java.lang.Integer useCaseDownloadedTracksCountObservableGetValue = null;
        boolean downloadedTracksCountIsZero = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> useCaseIsSubscribedObservable1 = null;
        java.lang.Boolean useCaseIsSubscribedObservable1GetValue = null;
        boolean useCaseIsTrial = false;
        boolean cardDownloadsSwitchEnabled = false;
        androidx.lifecycle.LiveData<java.lang.Integer> useCaseLocalFavoritesCountObservable = null;
        java.lang.Integer useCaseLocalFavoritesCountObservableGetValue = null;
        boolean localFavoritesCountIsZero = false;

        // 0x1efe combines 0x1000, 0x800 and every LiveData bit. Only the card bits 0x1 and 0x100
        // are excluded, so when only a card changed, the whole read stage is skipped.
        if ((dirtyFlags & 0x1efeL) != 0) {


            // isGoogleSingIn and isShowLocalFavorites are plain getters with no observer, so they
            // are reread only when the use case is replaced or everything is refreshed.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (useCase != null) {
                        // read useCase.googleSingIn
                        isGoogleSingIn = useCase.isGoogleSingIn();
                        // read useCase.showLocalFavorites
                        useCaseShowLocalFavorites = useCase.isShowLocalFavorites();
                    }

                // Records the chosen branch as bit 0x4000 (true) or 0x2000 (false). The icon
                // itself is picked just below, directly from the boolean.
                if((dirtyFlags & 0x1800L) != 0) {
                    if(isGoogleSingIn) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read useCase.googleSingIn ? @drawable/google_icon : @drawable/ic_apple_logo
                    ivImageDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivImage.getContext(), isGoogleSingIn ? R.drawable.google_icon : R.drawable.ic_apple_logo);
            }
            // Each block like this one re-registers its LiveData under a fixed local id before
            // reading it. A new use case therefore moves the observer to its new LiveData, and a
            // null LiveData just drops the registration.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (useCase != null) {
                        // read useCase.inProgressTracksObservable
                        useCaseInProgressTracksObservable = useCase.getInProgressTracksObservable();
                    }
                    updateLiveDataRegistration(1, useCaseInProgressTracksObservable);


                    if (useCaseInProgressTracksObservable != null) {
                        // read useCase.inProgressTracksObservable.getValue()
                        useCaseInProgressTracksObservableGetValue = useCaseInProgressTracksObservable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(useCase.inProgressTracksObservable.getValue()) == 0
                    inProgressTracksIsZero = androidx.databinding.ViewDataBinding.safeUnbox(useCaseInProgressTracksObservableGetValue) == 0;

                // Sets 0x800000 only for a nonzero count. The plural text below is built only
                // under that bit, so intValue() is never called on a null Integer.
                if((dirtyFlags & 0x1802L) != 0) {
                    if(inProgressTracksIsZero) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (useCase != null) {
                        // read useCase.isSubscribedObservable
                        useCaseIsSubscribedObservable = useCase.isSubscribedObservable();
                    }
                    updateLiveDataRegistration(2, useCaseIsSubscribedObservable);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(useCase.isSubscribedObservable.getValue())
                    useCaseIsSubscribed = androidx.databinding.ViewDataBinding.safeUnbox(useCaseIsSubscribedObservable != null ? useCaseIsSubscribedObservable.getValue() : null);

                // Bits 0x8000/0x10000 and 0x2000000/0x4000000 record the false/true branch of the
                // two strings chosen just below. No later step tests them.
                if((dirtyFlags & 0x1804L) != 0) {
                    if(useCaseIsSubscribed) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    // read @string/you_can_download_unlimited_tracks or @string/you_can_download_3_tracks_for_free
                    cardDownloadsTopHint = getRoot().getResources().getString(useCaseIsSubscribed ? R.string.you_can_download_unlimited_tracks : R.string.you_can_download_3_tracks_for_free);
                    // read @string/unlimited_downloads_enabled or @string/enabled_downloads
                    cardDownloadsSwitchText = getRoot().getResources().getString(useCaseIsSubscribed ? R.string.unlimited_downloads_enabled : R.string.enabled_downloads);
            }
            // The full name is passed to the view as it is, null included, so no derived flag is
            // needed.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (useCase != null) {
                        // read useCase.fullNameObservable
                        useCaseFullNameObservable = useCase.getFullNameObservable();
                    }
                    updateLiveDataRegistration(3, useCaseFullNameObservable);


                    if (useCaseFullNameObservable != null) {
                        // read useCase.fullNameObservable.getValue()
                        useCaseFullNameObservableGetValue = useCaseFullNameObservable.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (useCase != null) {
                        // read useCase.emailObservable
                        useCaseEmailObservable = useCase.getEmailObservable();
                    }
                    updateLiveDataRegistration(4, useCaseEmailObservable);


                    if (useCaseEmailObservable != null) {
                        // read useCase.emailObservable.getValue()
                        useCaseEmailObservableGetValue = useCaseEmailObservable.getValue();
                    }


                    // read !android.text.TextUtils.isEmpty(useCase.emailObservable.getValue())
                    useCaseEmailIsNotEmpty = !android.text.TextUtils.isEmpty(useCaseEmailObservableGetValue);
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (useCase != null) {
                        // read useCase.signInProvider
                        useCaseSignInProvider = useCase.getSignInProvider();
                    }
                    updateLiveDataRegistration(5, useCaseSignInProvider);


                    if (useCaseSignInProvider != null) {
                        // read useCase.signInProvider.getValue()
                        useCaseSignInProviderGetValue = useCaseSignInProvider.getValue();
                    }


                            // read @string/signed_in_with
                            finalStrUseCaseSignInProviderGetValue = signedInWith.getResources().getString(R.string.signed_in_with, useCaseSignInProviderGetValue);
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (useCase != null) {
                        // read useCase.cloudFavoritesCountObservable
                        useCaseCloudFavoritesCountObservable = useCase.getCloudFavoritesCountObservable();
                    }
                    updateLiveDataRegistration(6, useCaseCloudFavoritesCountObservable);


                    if (useCaseCloudFavoritesCountObservable != null) {
                        // read useCase.cloudFavoritesCountObservable.getValue()
                        useCaseCloudFavoritesCountObservableGetValue = useCaseCloudFavoritesCountObservable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(useCase.cloudFavoritesCountObservable.getValue()) == 0
                    cloudFavoritesCountIsZero = androidx.databinding.ViewDataBinding.safeUnbox(useCaseCloudFavoritesCountObservableGetValue) == 0;

                // As with the in-progress count: 0x100000 when zero, 0x80000 otherwise. Only the
                // nonzero bit leads to a plural being built.
                if((dirtyFlags & 0x1840L) != 0) {
                    if(cloudFavoritesCountIsZero) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (useCase != null) {
                        // read useCase.downloadedTracksCountObservable
                        useCaseDownloadedTracksCountObservable = useCase.getDownloadedTracksCountObservable();
                    }
                    updateLiveDataRegistration(7, useCaseDownloadedTracksCountObservable);


                    if (useCaseDownloadedTracksCountObservable != null) {
                        // read useCase.downloadedTracksCountObservable.getValue()
                        useCaseDownloadedTracksCountObservableGetValue = useCaseDownloadedTracksCountObservable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(useCase.downloadedTracksCountObservable.getValue()) == 0
                    downloadedTracksCountIsZero = androidx.databinding.ViewDataBinding.safeUnbox(useCaseDownloadedTracksCountObservableGetValue) == 0;

                if((dirtyFlags & 0x1880L) != 0) {
                    if(downloadedTracksCountIsZero) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // isTrial is a plain getter read here. It is reread only when this subscription
            // LiveData (id 9), the use case or a full refresh marks 0x200, 0x800 or 0x1000.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (useCase != null) {
                        // read useCase.isSubscribedObservable
                        useCaseIsSubscribedObservable1 = useCase.isSubscribedObservable();
                        // read useCase.isTrial
                        useCaseIsTrial = useCase.isTrial();
                    }
                    updateLiveDataRegistration(9, useCaseIsSubscribedObservable1);


                    if (useCaseIsSubscribedObservable1 != null) {
                        // read useCase.isSubscribedObservable.getValue()
                        useCaseIsSubscribedObservable1GetValue = useCaseIsSubscribedObservable1.getValue();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(useCase.isSubscribedObservable.getValue()) && !useCase.isTrial
                    cardDownloadsSwitchEnabled = !androidx.databinding.ViewDataBinding.safeUnbox(useCaseIsSubscribedObservable1GetValue) && !useCaseIsTrial;
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (useCase != null) {
                        // read useCase.localFavoritesCountObservable
                        useCaseLocalFavoritesCountObservable = useCase.getLocalFavoritesCountObservable();
                    }
                    updateLiveDataRegistration(10, useCaseLocalFavoritesCountObservable);


                    if (useCaseLocalFavoritesCountObservable != null) {
                        // read useCase.localFavoritesCountObservable.getValue()
                        useCaseLocalFavoritesCountObservableGetValue = useCaseLocalFavoritesCountObservable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(useCase.localFavoritesCountObservable.getValue()) == 0
                    localFavoritesCountIsZero = androidx.databinding.ViewDataBinding.safeUnbox(useCaseLocalFavoritesCountObservableGetValue) == 0;

                // 0x400000 marks zero local favorites and 0x200000 a nonzero count. The nonzero
                // bit gates the plural text below.
                if((dirtyFlags & 0x1c00L) != 0) {
                    if(localFavoritesCountIsZero) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
        }
        // batch finished
        java.lang.String localFavoritesCountText = null;
        // The Integer is passed twice: once to choose the plural form and once as the format
        // argument. Example: a count of 3 picks the form for 3 and formats the number 3 into it.
        if ((dirtyFlags & 0x200000L) != 0) {
            localFavoritesCountText = getRoot().getResources().getQuantityString(R.plurals.num_of_tracks, useCaseLocalFavoritesCountObservableGetValue.intValue(), useCaseLocalFavoritesCountObservableGetValue);
        }
        java.lang.String downloadedTracksCountText = null;
        if ((dirtyFlags & 0x20000L) != 0) {
            downloadedTracksCountText = getRoot().getResources().getQuantityString(R.plurals.num_of_tracks, useCaseDownloadedTracksCountObservableGetValue.intValue(), useCaseDownloadedTracksCountObservableGetValue);
        }
        java.lang.String cloudFavoritesCountText = null;
        if ((dirtyFlags & 0x80000L) != 0) {
            cloudFavoritesCountText = getRoot().getResources().getQuantityString(R.plurals.num_of_tracks, useCaseCloudFavoritesCountObservableGetValue.intValue(), useCaseCloudFavoritesCountObservableGetValue);
        }
        java.lang.String inProgressTracksText = null;
        if ((dirtyFlags & 0x800000L) != 0) {
            inProgressTracksText = getRoot().getResources().getQuantityString(R.plurals.num_of_tracks, useCaseInProgressTracksObservableGetValue.intValue(), useCaseInProgressTracksObservableGetValue);
        }
        java.lang.String cardDownloadsTopValue = null;
        // Zero is shown as the none string; any other count uses the plural text built above. The
        // branch depends only on the flag, so the plural was built exactly when it is needed here.
        if ((dirtyFlags & 0x1880L) != 0) {
            cardDownloadsTopValue = downloadedTracksCountIsZero ? getRoot().getResources().getString(R.string.none) : downloadedTracksCountText;
        }
        java.lang.String cardFavoritesTopValue = null;
        if ((dirtyFlags & 0x1840L) != 0) {
            cardFavoritesTopValue = cloudFavoritesCountIsZero ? getRoot().getResources().getString(R.string.none) : cloudFavoritesCountText;
        }
        java.lang.String cardFavoritesBottomValue = null;
        if ((dirtyFlags & 0x1c00L) != 0) {
            cardFavoritesBottomValue = localFavoritesCountIsZero ? getRoot().getResources().getString(R.string.none) : localFavoritesCountText;
        }
        java.lang.String cardDownloadsBottomValue = null;
        if ((dirtyFlags & 0x1802L) != 0) {
            cardDownloadsBottomValue = inProgressTracksIsZero ? getRoot().getResources().getString(R.string.none) : inProgressTracksText;
        }
        // Runs only on a full refresh, because these titles, icons, colors and the always-enabled
        // favorites switch never depend on the use case.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.cardDownloads.setBottomIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_profile_in_queue));
            this.cardDownloads.setBottomKey(getRoot().getResources().getString(R.string.in_progress));
            this.cardDownloads.setButtonIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_profile_download_button));
            this.cardDownloads.setButtonTitle(getRoot().getResources().getString(R.string.go_to_downloads));
            this.cardDownloads.setPcBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.bg_profile_downloads));
            this.cardDownloads.setTitle(getRoot().getResources().getString(R.string.your_downloads));
            this.cardDownloads.setTitleIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_profile_download));
            this.cardDownloads.setTopIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_profile_downloaded));
            this.cardDownloads.setTopKey(getRoot().getResources().getString(R.string._downloaded));
            this.cardFavorites.setBottomHint(getRoot().getResources().getString(R.string.favs_added_while_not_signed_in));
            this.cardFavorites.setBottomIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_local));
            this.cardFavorites.setBottomKey(getRoot().getResources().getString(R.string.local));
            this.cardFavorites.setButtonIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_heart_white_profile));
            this.cardFavorites.setButtonTitle(getRoot().getResources().getString(R.string.go_to_favorites));
            this.cardFavorites.setIsSwitchEnabled(true);
            this.cardFavorites.setPcBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.bg_profile_favorites));
            this.cardFavorites.setSwitchText(getRoot().getResources().getString(R.string.show_local_favorites));
            this.cardFavorites.setTitle(getRoot().getResources().getString(R.string.your_favorites));
            this.cardFavorites.setTitleIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.fill_heart_icon_size));
            this.cardFavorites.setTopHint(getRoot().getResources().getString(R.string.favs_added_while_signed_in));
            this.cardFavorites.setTopIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_cloud_synced));
            this.cardFavorites.setTopKey(getRoot().getResources().getString(R.string.mm_cloud));
            this.cvGoogle.setCardBackgroundColor(getColorFromResource(cvGoogle, R.color.profileSignInProviderBg));
            this.cvListeningHistoryHeader.setCardBackgroundColor(getColorFromResource(cvListeningHistoryHeader, R.color.profileSectionCard));
            this.cvUserInfoHeader.setCardBackgroundColor(getColorFromResource(cvUserInfoHeader, R.color.profileSectionCard));
            // The divider's color is turned into a ColorDrawable and set as its background, while
            // ivImage gets the same color through the ivTint adapter.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.div, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(div, R.color.profileGoogleLogo)));
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.ivTint(ivImage, getColorFromResource(ivImage, R.color.profileGoogleLogo));
            this.signedInWith.setTextColor(getColorFromResource(signedInWith, R.color.profileSignInProviderText));
            this.tvDescription.setTextColor(getColorFromResource(tvDescription, R.color.libSearchBoxTextColor));
            this.tvEmail.setTextColor(getColorFromResource(tvEmail, R.color.profileEmailText));
            this.tvFullName.setTextColor(getColorFromResource(tvFullName, R.color.textColorDefault));
            this.tvTitle.setTextColor(getColorFromResource(tvTitle, R.color.textColorDefault));
        }
        // Each setter runs under the same mask that computed its value. A value is therefore never
        // overwritten by the null default of a block that did not run in this pass.
        if ((dirtyFlags & 0x1802L) != 0) {
            this.cardDownloads.setBottomValue(cardDownloadsBottomValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            this.cardDownloads.setIsSwitchEnabled(cardDownloadsSwitchEnabled);
            // Passes the raw Boolean, which may be null, whereas setIsSwitchEnabled receives a
            // value already unboxed by safeUnbox.
            this.cardDownloads.setIsSwitchOn(useCaseIsSubscribedObservable1GetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.cardDownloads.setSwitchText(cardDownloadsSwitchText);
            this.cardDownloads.setTopHint(cardDownloadsTopHint);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            this.cardDownloads.setTopValue(cardDownloadsTopValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            this.cardFavorites.setBottomValue(cardFavoritesBottomValue);
        }
        // The favorites switch position and the Google or Apple icon come from the same
        // non-observed reads, so they are updated together.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.cardFavorites.setIsSwitchOn(useCaseShowLocalFavorites);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivImage, ivImageDrawable);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            this.cardFavorites.setTopValue(cardFavoritesTopValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signedInWith, finalStrUseCaseSignInProviderGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, useCaseEmailObservableGetValue);
            // Visibility follows the emptiness check made in the same block, so an empty or null
            // email is passed false.
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.isVisible(tvEmail, useCaseEmailIsNotEmpty);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFullName, useCaseFullNameObservableGetValue);
        }
        // The included cards run their pending bindings at the end of every pass. This applies the
        // values just set on them at once, rather than waiting for their own scheduled rebind.
        executeBindingsOn(cardFavorites);
        executeBindingsOn(cardDownloads);
    }
}
