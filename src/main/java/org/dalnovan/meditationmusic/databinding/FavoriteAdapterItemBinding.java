/*
 * Declares the data-binding contract for the favorite_adapter_item layout: public references to
 * its sixteen views and a @Bindable FavoriteListItem that a concrete subclass maps onto them.
 * Callers get an instance through the inflate or bind overloads, which all end in ViewDataBinding
 * helper calls with this layout id and a binding component. The non-deprecated overloads use
 * DataBindingUtil's default component. Callers then set the item with setItem; getItem returns
 * whatever was last stored, or null before any call.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.feature.favorite.entity.FavoriteListItem;
import org.dalnovan.meditationmusic.ui.view.PlayStateView;

public abstract class FavoriteAdapterItemBinding extends ViewDataBinding {

    /**
     * This view, favInfo, ivPremium, ivTrackPhoto, rlTopContainer, tvRemoveFav and viewDivider are
     * exposed for callers but are not written by the binding pass.
     */
    public final CardView cvLeftContainer;
    /**
     * Its visibility follows the item's locked flag during the binding pass.
     */
    public final CardView cvPremium;
    /**
     * Its card background color is set from the track's category color string.
     */
    public final MaterialCardView cvSeriesSubCat;
    public final ConstraintLayout favInfo;
    public final ImageView ivPremium;
    public final ImageView ivTrackPhoto;
    /**
     * Receives the track's playback state on each binding pass.
     */
    public final PlayStateView playStateView;
    public final RelativeLayout rlMainContainer;
    public final RelativeLayout rlTopContainer;
    /**
     * Its text comes from the item's added time.
     */
    public final TextView tvLocalFavAdded;
    public final TextView tvRemoveFav;
    /**
     * Its text is the track's category name; tvTrackDesc, tvTrackName and tvVersionString likewise
     * take the track's description, name and version string.
     */
    public final TextView tvSeriesCat;
    public final TextView tvTrackDesc;
    public final TextView tvTrackName;
    public final TextView tvVersionString;
    public final View viewDivider;

    @Bindable
    protected FavoriteListItem mItem;

    /**
     * Views arrive already resolved, so each final field is set once here and never reassigned.
     */
    protected FavoriteAdapterItemBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, CardView cvLeftContainer, CardView cvPremium,
                                         MaterialCardView cvSeriesSubCat, ConstraintLayout favInfo, ImageView ivPremium,
                                         ImageView ivTrackPhoto, PlayStateView playStateView,
                                         RelativeLayout rlMainContainer, RelativeLayout rlTopContainer,
                                         TextView tvLocalFavAdded, TextView tvRemoveFav, TextView tvSeriesCat,
                                         TextView tvTrackDesc, TextView tvTrackName, TextView tvVersionString,
                                         View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvLeftContainer = cvLeftContainer;
        this.cvPremium = cvPremium;
        this.cvSeriesSubCat = cvSeriesSubCat;
        this.favInfo = favInfo;
        this.ivPremium = ivPremium;
        this.ivTrackPhoto = ivTrackPhoto;
        this.playStateView = playStateView;
        this.rlMainContainer = rlMainContainer;
        this.rlTopContainer = rlTopContainer;
        this.tvLocalFavAdded = tvLocalFavAdded;
        this.tvRemoveFav = tvRemoveFav;
        this.tvSeriesCat = tvSeriesCat;
        this.tvTrackDesc = tvTrackDesc;
        this.tvTrackName = tvTrackName;
        this.tvVersionString = tvVersionString;
        this.viewDivider = viewDivider;
    }

    /**
     * @deprecated use {@link FavoriteAdapterItemBinding#inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static FavoriteAdapterItemBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FavoriteAdapterItemBinding>inflateInternal(inflater,
                R.layout.favorite_adapter_item, root, attachToRoot, component);
    }

    public static FavoriteAdapterItemBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return FavoriteAdapterItemBinding.inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FavoriteAdapterItemBinding inflate(LayoutInflater inflater) {
        return FavoriteAdapterItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FavoriteAdapterItemBinding bind(View view) {
        return FavoriteAdapterItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FavoriteAdapterItemBinding bind(View view, Object component) {
        // Asks the base class for the binding of this view under this layout id and casts it to
        // this type.
        return (FavoriteAdapterItemBinding) bind(component, view,
                R.layout.favorite_adapter_item);
    }

    /**
     * @deprecated use {@link FavoriteAdapterItemBinding#inflate(LayoutInflater)}
     */
    @Deprecated
    public static FavoriteAdapterItemBinding inflate(LayoutInflater inflater,
                                                     Object component) {
        // A null root with a false attach flag inflates the item detached from any parent.
        return ViewDataBinding.<FavoriteAdapterItemBinding>inflateInternal(inflater,
                R.layout.favorite_adapter_item, null, false, component);
    }

    /**
     * Abstract so the concrete binding can both store the item and schedule the rebind.
     */
    public abstract void setItem(FavoriteListItem Item);

    public FavoriteListItem getItem() {
        return mItem;
    }
}
