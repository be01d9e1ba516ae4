/*
 * Abstract data binding for the appearance settings layout that holds seventeen final view fields,
 * passed in by the subclass constructor in a fixed order. The static inflate and bind entry points
 * go through ViewDataBinding with the item_daynight_mode_settings layout id. They use
 * DataBindingUtil's default component unless the caller passes one to the deprecated overloads.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDaynightModeSettingsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView appearanceText;
    @NonNull
    public final android.widget.TextView automaticAppearanceHint;
    @NonNull
    public final android.widget.TextView automaticAppearanceText;
    /**
     * A SwitchMaterial, so callers can read and set its checked state directly.
     */
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial automaticAppearanceToggle;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cvAppearanceDarkExample;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cvAppearanceLightExample;
    /**
     * The dark example is a ShapeableImageView, while lightAppearanceExample is a plain ImageView,
     * so code that styles both must treat them as different types.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView darkAppearanceExample;
    /**
     * The dark and light selections are separate AppCompatCheckBox views; nothing in this class
     * keeps them exclusive of each other.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox darkAppearanceSelection;
    @NonNull
    public final android.widget.TextView darkAppearanceText;
    /**
     * Typed as a plain View, so only View methods are available on it.
     */
    @NonNull
    public final android.view.View greySeparator;
    /**
     * The four Guideline fields are ConstraintLayout helpers that draw nothing; they are exposed
     * so code can move them, for example with setGuidelinePercent.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline20;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline40;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline60;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline80;
    @NonNull
    public final android.widget.ImageView lightAppearanceExample;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox lightAppearanceSelection;
    @NonNull
    public final android.widget.TextView lightAppearanceText;

    /**
     * The subclass must pass views in exactly this parameter order. Several parameters share a
     * type (for example the five TextViews), so a swapped pair would still compile but wire the
     * wrong views.
     */
    protected ItemDaynightModeSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView appearanceText, android.widget.TextView automaticAppearanceHint
        , android.widget.TextView automaticAppearanceText, com.google.android.material.switchmaterial.SwitchMaterial automaticAppearanceToggle
        , com.google.android.material.card.MaterialCardView cvAppearanceDarkExample, com.google.android.material.card.MaterialCardView cvAppearanceLightExample
        , com.google.android.material.imageview.ShapeableImageView darkAppearanceExample, androidx.appcompat.widget.AppCompatCheckBox darkAppearanceSelection
        , android.widget.TextView darkAppearanceText, android.view.View greySeparator
        , androidx.constraintlayout.widget.Guideline guideline20, androidx.constraintlayout.widget.Guideline guideline40
        , androidx.constraintlayout.widget.Guideline guideline60, androidx.constraintlayout.widget.Guideline guideline80
        , android.widget.ImageView lightAppearanceExample, androidx.appcompat.widget.AppCompatCheckBox lightAppearanceSelection
        , android.widget.TextView lightAppearanceText
    ) {
        // The superclass keeps the root and the component, and reserves _localFieldCount slots for
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.appearanceText = appearanceText;
        this.automaticAppearanceHint = automaticAppearanceHint;
        this.automaticAppearanceText = automaticAppearanceText;
        this.automaticAppearanceToggle = automaticAppearanceToggle;
        this.cvAppearanceDarkExample = cvAppearanceDarkExample;
        this.cvAppearanceLightExample = cvAppearanceLightExample;
        this.darkAppearanceExample = darkAppearanceExample;
        this.darkAppearanceSelection = darkAppearanceSelection;
        this.darkAppearanceText = darkAppearanceText;
        this.greySeparator = greySeparator;
        this.guideline20 = guideline20;
        this.guideline40 = guideline40;
        this.guideline60 = guideline60;
        this.guideline80 = guideline80;
        this.lightAppearanceExample = lightAppearanceExample;
        this.lightAppearanceSelection = lightAppearanceSelection;
        this.lightAppearanceText = lightAppearanceText;
    }

    @NonNull
    public static ItemDaynightModeSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component when the caller has none.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDaynightModeSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding; the cast relies on this
        // layout mapping to this class.
        return (ItemDaynightModeSettingsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, org.dalnovan.meditationmusic.R.layout.item_daynight_mode_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDaynightModeSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, delegating with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDaynightModeSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false attach produce a detached tree without parent layout params.
        return (ItemDaynightModeSettingsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, org.dalnovan.meditationmusic.R.layout.item_daynight_mode_settings, null, false, bindingComponent);
    }

    public static ItemDaynightModeSettingsBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDaynightModeSettingsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_daynight_mode_settings, since the
        // binding returned is the one for that layout.
        return (ItemDaynightModeSettingsBinding)bind(bindingComponent, view, org.dalnovan.meditationmusic.R.layout.item_daynight_mode_settings);
    }

}
