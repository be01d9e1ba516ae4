/*
 * Declares the typed binding for item_exercise_breathe. The Exercise lives in the bindable mItem,
 * and setItem is left to a subclass that writes the views. The static factories supply
 * DataBindingUtil's default component where none is given and pass R.layout.item_exercise_breathe
 * to inflateInternal or bind, so the library builds the matching implementation.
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
 * Base for item_exercise_breathe: an exercise row whose name and duration text views are bound
 * from the item and exposed by no field.
 */
public abstract class ItemExerciseBreatheBinding extends ViewDataBinding {
    /**
     * Set only through setItem in a subclass; getItem returns null until then.
     */
    @Bindable
    protected org.dalnovan.meditationmusic.ui.fragments.breathe.data.Exercise mItem;

    protected ItemExerciseBreatheBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable org.dalnovan.meditationmusic.ui.fragments.breathe.data.Exercise item);

    @Nullable
    public org.dalnovan.meditationmusic.ui.fragments.breathe.data.Exercise getItem() {
        return mItem;
    }

    @NonNull
    public static ItemExerciseBreatheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component. root supplies the layout params, and
        // attachToRoot decides whether the view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExerciseBreatheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemExerciseBreatheBinding>inflateInternal(inflater, R.layout.item_exercise_breathe, root, attachToRoot, component);
    }

    @NonNull
    public static ItemExerciseBreatheBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExerciseBreatheBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the view is created unattached and without layout params
        // from a parent.
        return ViewDataBinding.<ItemExerciseBreatheBinding>inflateInternal(inflater, R.layout.item_exercise_breathe, null, false, component);
    }

    public static ItemExerciseBreatheBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_exercise_breathe.
     */
    @Deprecated
    public static ItemExerciseBreatheBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding the library returns for the view, which must have been inflated from
        // item_exercise_breathe.
        return (ItemExerciseBreatheBinding) bind(component, view, R.layout.item_exercise_breathe);
    }
}
