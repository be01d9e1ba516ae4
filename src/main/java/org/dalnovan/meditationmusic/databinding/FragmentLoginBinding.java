/*
 * Declares the data-binding base for the login screen, with one public field per identified view:
 * the carousel, three sign-in buttons, the loginView panel, two text views and a progress bar. The
 * constructor only stores views that the subclass pulls out of its mapped slots. The inflate and
 * bind overloads resolve to inflateInternal or ViewDataBinding.bind with R.layout.fragment_login.
 * They use DataBindingUtil.getDefaultComponent() when no component is given.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.ui.fragments.login.carousel.EndlessCarousel;

/**
 * Base binding for R.layout.fragment_login: the carousel, the sign-in choices in loginView with
 * the terms and version texts, and the loading view. The layout has no variables.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton continueAsGuest;

  @NonNull
  public final EndlessCarousel endlessCarousel;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout loginView;

  @NonNull
  public final MaterialButton signInWithApple;

  @NonNull
  public final MaterialButton signInWithGoogle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvVersion;

  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton continueAsGuest, EndlessCarousel endlessCarousel, ProgressBar loadingView,
      LinearLayout loginView, MaterialButton signInWithApple, MaterialButton signInWithGoogle,
      TextView textView, TextView tvVersion) {
    // The subclass passes 0 here, so no observable fields are tracked; the final fields are set
    // once and replace findViewById calls for callers.
    super(_bindingComponent, _root, _localFieldCount);
    this.continueAsGuest = continueAsGuest;
    this.endlessCarousel = endlessCarousel;
    this.loadingView = loadingView;
    this.loginView = loginView;
    this.signInWithApple = signInWithApple;
    this.signInWithGoogle = signInWithGoogle;
    this.textView = textView;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component; with attachToRoot false,
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and attachToRoot false.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to ViewDataBinding.bind and casts the returned binding to
    // FragmentLoginBinding.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
