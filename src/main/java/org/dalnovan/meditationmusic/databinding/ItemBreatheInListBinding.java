/*
 * Declares the data-binding base for a breathe entry in a list: two MaterialCardViews, an
 * ImageView and a bindable BreatheDto item. Subclasses implement setItem. The static inflate and
 * bind overloads all resolve to ViewDataBinding calls for layout item_breathe_in_list, falling
 * back to DataBindingUtil's default component.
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
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDto;

public abstract class ItemBreatheInListBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView breatheContainer;

    @NonNull
    public final MaterialCardView cvBreatheImage;

    @NonNull
    public final ImageView ivBreatheImage;

    /**
     * Set by the subclass's setItem and read by getItem; may be null.
     */
    @Bindable
    protected BreatheDto mItem;

    /**
     * The views are passed in from the subclass's mapped bindings array.
     */
    protected ItemBreatheInListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView breatheContainer, MaterialCardView cvBreatheImage,
            ImageView ivBreatheImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.breatheContainer = breatheContainer;
        this.cvBreatheImage = cvBreatheImage;
        this.ivBreatheImage = ivBreatheImage;
    }

    public abstract void setItem(@Nullable BreatheDto item);

    @Nullable
    public BreatheDto getItem() {
        return mItem;
    }

    @NonNull
    public static ItemBreatheInListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBreatheInListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBreatheInListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding.
        return ViewDataBinding.<ItemBreatheInListBinding>inflateInternal(inflater, R.layout.item_breathe_in_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemBreatheInListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemBreatheInListBinding>inflateInternal(inflater, R.layout.item_breathe_in_list, null, false, component);
    }

    public static ItemBreatheInListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBreatheInListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_breathe_in_list for this cast to hold.
        return (ItemBreatheInListBinding) bind(component, view, R.layout.item_breathe_in_list);
    }
}
