/*
 * Declares the views of the series header layout and its one bindable SeriesDto, and gives the
 * inflate and bind entry points that return the layout's binding. The views are fixed in the
 * constructor from the array the implementation maps, while the model goes in through
 * setSeriesModel, which a subclass implements, and comes back out through getSeriesModel. Each
 * overload without a component passes DataBindingUtil's default component to its deprecated twin,
 * and that twin does the work.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalnovan.meditationmusic.R;

/**
 * Base for the series header of the track list: header image, category and sub-category cards with
 * their texts, title, description and divider, bound from one SeriesDto.
 */
public abstract class ItemTrackSerieHeaderBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView cvSeriesCatDispName;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cvSeriesSubCatDispName;

    @NonNull
    public final android.widget.ImageView ivSeriesHeaderImage;

    @NonNull
    public final android.widget.TextView tvSeriesCatDispName;

    @NonNull
    public final android.widget.TextView tvSeriesDesc;

    @NonNull
    public final android.widget.TextView tvSeriesSubCatDispName;

    @NonNull
    public final android.widget.TextView tvSeriesTitle;

    @NonNull
    public final android.view.View viewDivider;

    /**
     * Stays null until setSeriesModel stores a model; getSeriesModel hands this field back
     * unchanged.
     */
    @Bindable
    protected org.dalnovan.meditationmusic.model.SeriesDto mSeriesModel;

    /**
     * Parameters are positional: each view is stored in the field of the same name and never
     * reassigned, so the argument order must match the field order.
     */
    protected ItemTrackSerieHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.card.MaterialCardView cvSeriesCatDispName,
            com.google.android.material.card.MaterialCardView cvSeriesSubCatDispName,
            android.widget.ImageView ivSeriesHeaderImage,
            android.widget.TextView tvSeriesCatDispName,
            android.widget.TextView tvSeriesDesc,
            android.widget.TextView tvSeriesSubCatDispName,
            android.widget.TextView tvSeriesTitle,
            android.view.View viewDivider) {
        // The local field count tells the base class how many observable fields this binding
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvSeriesCatDispName = cvSeriesCatDispName;
        this.cvSeriesSubCatDispName = cvSeriesSubCatDispName;
        this.ivSeriesHeaderImage = ivSeriesHeaderImage;
        this.tvSeriesCatDispName = tvSeriesCatDispName;
        this.tvSeriesDesc = tvSeriesDesc;
        this.tvSeriesSubCatDispName = tvSeriesSubCatDispName;
        this.tvSeriesTitle = tvSeriesTitle;
        this.viewDivider = viewDivider;
    }

    /**
     * Null is accepted, so a header can be bound with no series.
     */
    public abstract void setSeriesModel(@Nullable org.dalnovan.meditationmusic.model.SeriesDto seriesModel);

    @Nullable
    public org.dalnovan.meditationmusic.model.SeriesDto getSeriesModel() {
        return mSeriesModel;
    }

    @NonNull
    public static ItemTrackSerieHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTrackSerieHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_track_serie_header and adds it to root only when
        // attachToRoot is true; with false, root only supplies the layout params.
        return ViewDataBinding.<ItemTrackSerieHeaderBinding>inflateInternal(inflater, R.layout.item_track_serie_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTrackSerieHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTrackSerieHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root
        // element.
        return ViewDataBinding.<ItemTrackSerieHeaderBinding>inflateInternal(inflater, R.layout.item_track_serie_header, null, false, component);
    }

    public static ItemTrackSerieHeaderBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads without one do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_track_serie_header.
     */
    @Deprecated
    public static ItemTrackSerieHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks which binding is built for the view; the result is then cast to this
        // base type.
        return (ItemTrackSerieHeaderBinding) bind(component, view, R.layout.item_track_serie_header);
    }
}
