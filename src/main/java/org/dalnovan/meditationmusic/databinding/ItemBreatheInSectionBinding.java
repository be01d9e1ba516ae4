/*
 * Declares the data-binding base for a breathe entry inside a section: two MaterialCardViews, two
 * ImageViews and two bindable variables, an isSubscribed flag and a BreatheSectionItem. Subclasses
 * implement both setters. The static inflate and bind overloads resolve to ViewDataBinding calls
 * for layout item_breathe_in_section, falling back to DataBindingUtil's default component.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheSectionItem;

public abstract class ItemBreatheInSectionBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cvBackground;

    @NonNull
    public final MaterialCardView cvBreatheImage;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView ivBreatheImage;

    /**
     * A boxed Boolean, so it may be null as well as true or false.
     */
    @Bindable
    protected Boolean mIsSubscribed;

    /**
     * Set through setItem and read by getItem; may be null.
     */
    @Bindable
    protected BreatheSectionItem mItem;

    /**
     * The views are passed in from the subclass's mapped bindings array.
     */
    protected ItemBreatheInSectionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialCardView cvBackground, MaterialCardView cvBreatheImage,
            ImageView image, ImageView ivBreatheImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvBackground = cvBackground;
        this.cvBreatheImage = cvBreatheImage;
        this.image = image;
        this.ivBreatheImage = ivBreatheImage;
    }

    /**
     * Implementations record the flag and schedule a rebind.
     */
    public abstract void setIsSubscribed(@Nullable Boolean isSubscribed);

    @Nullable
    public Boolean getIsSubscribed() {
        return mIsSubscribed;
    }

    /**
     * Implementations record the item and schedule a rebind.
     */
    public abstract void setItem(@Nullable BreatheSectionItem item);

    @Nullable
    public BreatheSectionItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemBreatheInSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBreatheInSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBreatheInSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding.
        return ViewDataBinding.<ItemBreatheInSectionBinding>inflateInternal(inflater, R.layout.item_breathe_in_section, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemBreatheInSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemBreatheInSectionBinding>inflateInternal(inflater, R.layout.item_breathe_in_section, null, false, component);
    }

    public static ItemBreatheInSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBreatheInSectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of item_breathe_in_section.
        return (ItemBreatheInSectionBinding) bind(component, view, R.layout.item_breathe_in_section);
    }
}
