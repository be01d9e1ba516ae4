/*
 * Gives callers a typed handle on the item_loading_more_sections layout through the
 * ViewDataBinding machinery. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's resource id; the overloads without a component first fill in DataBindingUtil's
 * default component. The bind pair follows the same path through the inherited bind and casts the
 * result to this type. The class declares no fields, so all view state lives in the subclass.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalnovan.meditationmusic.R;

/**
 * Base for item_loading_more_sections: a progress bar shown while more home sections load. It
 * exposes no views and declares no variables.
 */
public abstract class ItemLoadingMoreSectionsBinding extends ViewDataBinding {
    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass shown passes 0 because it
     * observes no fields.
     */
    protected ItemLoadingMoreSectionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemLoadingMoreSectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies the default component so callers need not pass one; this overload only
        // delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLoadingMoreSectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are handed on unchanged, together with this layout's id.
        return ViewDataBinding.<ItemLoadingMoreSectionsBinding>inflateInternal(inflater, R.layout.item_loading_more_sections, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLoadingMoreSectionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload above, minus a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLoadingMoreSectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated root stands alone until a caller
        // adds it to a view group.
        return ViewDataBinding.<ItemLoadingMoreSectionsBinding>inflateInternal(inflater, R.layout.item_loading_more_sections, null, false, component);
    }

    public static ItemLoadingMoreSectionsBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_loading_more_sections.
     */
    @Deprecated
    public static ItemLoadingMoreSectionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view's layout is item_loading_more_sections, as the note above
        // requires.
        return (ItemLoadingMoreSectionsBinding) bind(component, view, R.layout.item_loading_more_sections);
    }
}
