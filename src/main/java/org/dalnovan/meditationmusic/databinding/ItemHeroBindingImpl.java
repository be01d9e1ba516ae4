/*
 * Fills the hero header from a HeroEntity. Views that carry binding expressions are reached
 * through slots 0 to 8, and views that have only an id are reached through slots 9 to 19, which
 * sViewsWithIds lists. setHero stores the entity, sets bit 0x2 and requests a rebind, while
 * invalidateAll sets 0x4. executeBindings then takes and clears the flags under the lock and walks
 * hero.track.playBackState and hero.model with null checks. It pushes the titles, the hero image,
 * the playing or paused label and several visibility flags through binding adapters. Bits 0x8 to
 * 0x40 are set only on the local copy during one pass, to record which branch of a conditional was
 * taken.
 */
package org.dalnovan.meditationmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.dalnovan.meditationmusic.R;

public class ItemHeroBindingImpl extends ItemHeroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.bg_hero_gradient, 10);
        sViewsWithIds.put(R.id.pb_loading_hero, 11);
        sViewsWithIds.put(R.id.ll_hero_info_ontainer, 12);
        sViewsWithIds.put(R.id.cv_hero_heading, 13);
        sViewsWithIds.put(R.id.cv_hero_track_img_container, 14);
        sViewsWithIds.put(R.id.cv_hero_premium, 15);
        sViewsWithIds.put(R.id.iv_premium, 16);
        sViewsWithIds.put(R.id.hero_expand_container, 17);
        sViewsWithIds.put(R.id.rl_sleep_music, 18);
        sViewsWithIds.put(R.id.rl_library, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // status bit map
    private long mDirtyFlags = -1L;

    public ItemHeroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one past the highest slot used, which is 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ItemHeroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order:
        // bindings[10] becomes bgHeroGradient and bindings[5] becomes cvIvHeroExpand.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[10]
                , (com.google.android.material.card.MaterialCardView) bindings[13]
                , (com.google.android.material.card.MaterialCardView) bindings[15]
                , (androidx.cardview.widget.CardView) bindings[14]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.FrameLayout) bindings[17]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[12]
                , (com.wang.avi.AVLoadingIndicatorView) bindings[8]
                , (org.dalnovan.meditationmusic.ui.view.LoadingView) bindings[11]
                , (org.dalnovan.meditationmusic.ui.fragments.main.LinkView) bindings[19]
                , (org.dalnovan.meditationmusic.ui.fragments.main.LinkView) bindings[18]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        // Only the views in slots 0 to 8, the ones that executeBindings writes, have their binding
        // tags cleared.
        this.cvIvHeroExpand.setTag(null);
        this.ivHeroTrackImg.setTag(null);
        this.ivPlayHero.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.google.android.material.card.MaterialCardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.pbHeroBuffering.setTag(null);
        this.tvHeroTitle.setTag(null);
        this.tvSubHeroTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidate bit. The mask 0x6 in executeBindings treats it the same
            // as a hero change, so every bound view is rewritten.
            mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 14 is the binding id of "isSubscribed", 10 of "hero"
            if (14 == variableId) {
                setIsSubscribed((java.lang.Boolean) variable);
            }
            else if (10 == variableId) {
                setHero((org.dalnovan.meditationmusic.core.hero.domain.entity.HeroEntity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setIsSubscribed(@Nullable Boolean IsSubscribed) {
        // This only stores the value. No dirty bit, notification or rebind follows, and
        // executeBindings never reads it, so setting it alone changes nothing on screen.
        this.mIsSubscribed = IsSubscribed;
    }

    @Override
    public void setHero(@Nullable org.dalnovan.meditationmusic.core.hero.domain.entity.HeroEntity Hero) {
        this.mHero = Hero;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(10) tells listeners on this binding that the hero property
        // changed; the rebind itself is scheduled only by requestRebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the parent gets a field count of 0), so there is
        // nothing to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means a setHero during the pass
            // sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean heroNotNull = false;
        org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity heroTrack = null;
        java.lang.String heroModelSubTitle = null;
        java.lang.String heroModelTitle = null;
        boolean heroTrackPlayBackStateNone = false;
        boolean heroTrackPlayBackStateBuffering = false;
        org.dalnovan.meditationmusic.core.hero.domain.entity.HeroEntity hero = mHero;
        boolean playBackStatePlaying = false;
        boolean notNone = false;
        boolean mboundView6Visible = false;
        org.dalnovan.meditationmusic.player.PlayBackState heroTrackPlayBackState = null;
        java.lang.String mboundView7PlayingText = null;
        org.dalnovan.meditationmusic.core.hero.domain.entity.HeroModel heroModel = null;
        boolean playBackStateNone = false;

        if ((dirtyFlags & 0x6L) != 0) {


            // With a null hero, every derived value keeps its default: heroNotNull is false, and
            // there is no track, no model and a null state.
            if (hero != null) {
                // read hero.track
                heroTrack = hero.getTrack();
                // read hero.model
                heroModel = hero.getModel();
            }


            // read hero != null
            heroNotNull = (hero) != (null);

                if (heroTrack != null) {
                    // read hero.track.playBackState
                    heroTrackPlayBackState = heroTrack.getPlayBackState();
                }


                if (heroModel != null) {
                    // read hero.model.subTitle
                    heroModelSubTitle = heroModel.getSubTitle();
                    // read hero.model.title
                    heroModelTitle = heroModel.getTitle();
                }


                // Equality with PlayBackState.Playing is false for a null state, so a missing
                // track shows the currently_paused label.
                playBackStatePlaying = (heroTrackPlayBackState) == (org.dalnovan.meditationmusic.player.PlayBackState.Playing);
                // read hero.track.playBackState == PlayBackState.None
                playBackStateNone = (heroTrackPlayBackState) == (org.dalnovan.meditationmusic.player.PlayBackState.None);
            // This repeats the outer mask test and records, in the local flags only, which branch
            // of the label conditional was taken: 0x40 for playing, 0x20 for not playing.
            if((dirtyFlags & 0x6L) != 0) {
                if(playBackStatePlaying) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // isNone and isBuffering are called only on a non-null state. Otherwise both stay
            // false, which makes notNone true.
            if (heroTrackPlayBackState != null) {
                // read hero.track.playBackState.none
                heroTrackPlayBackStateNone = heroTrackPlayBackState.isNone();
                // read hero.track.playBackState.buffering
                heroTrackPlayBackStateBuffering = heroTrackPlayBackState.isBuffering();
            }

            // read @string/currently_playing : @string/currently_paused
            mboundView7PlayingText = ((playBackStatePlaying) ? (mboundView7.getResources().getString(R.string.currently_playing)) : (mboundView7.getResources().getString(R.string.currently_paused)));
            // notNone negates isNone(), while ivPlayHero uses equality with PlayBackState.None, so
            // the two are kept as separate values.
            notNone = !heroTrackPlayBackStateNone;
            // Sets 0x10 when the state is not none and 0x8 otherwise. The visibility expression
            // below tests 0x10, which within one pass is set exactly when notNone is true.
            if((dirtyFlags & 0x6L) != 0) {
                if(notNone) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // the playing/paused card shows only while the track is neither idle nor buffering
        mboundView6Visible = ((dirtyFlags & 0x6L) != 0) ? ((notNone) ? (((dirtyFlags & 0x10L) != 0) ? !heroTrackPlayBackStateBuffering : false) : false) : false;
        // Worked case with hero null: cvIvHeroExpand is hidden, and ivPlayHero is hidden because
        // null is not None. heroImage gets a null model, and the status card is shown with
        // currently_paused. pbHeroBuffering is hidden and both titles are set to null.
        if ((dirtyFlags & 0x6L) != 0) {

            org.dalnovan.meditationmusic.common.BindingAdaptersKt.isVisible(this.cvIvHeroExpand, heroNotNull);
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.heroImage(this.ivHeroTrackImg, heroModel);
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.isVisible(this.ivPlayHero, playBackStateNone);
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.isVisible(this.mboundView6, mboundView6Visible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mboundView7PlayingText);
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.isVisible(this.pbHeroBuffering, heroTrackPlayBackStateBuffering);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeroTitle, heroModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubHeroTitle, heroModelSubTitle);
        }
    }
}
