/*
 * Puts the day/night mode use case into an AbsFragment instance through Dagger. injectMembers asks
 * the stored Provider for a value on each call and passes it to the static setter, which writes
 * the fragment's field directly. Nothing else about the fragment is touched.
 */
package org.dalnovan.meditationmusic.fragments;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.fragments.main.usecase.ChangeDayNightModeUseCase;

/**
 * V is only the fragment's binding type, so one injector body serves every AbsFragment subtype;
 * the behaviour does not change with V.
 */
public final class AbsFragment_MembersInjector<V extends ViewBinding> implements MembersInjector<AbsFragment<V>> {
  private final Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider;

  public AbsFragment_MembersInjector(
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider) {
    this.changeDayNightModeUseCaseProvider = changeDayNightModeUseCaseProvider;
  }

  public static <V extends ViewBinding> MembersInjector<AbsFragment<V>> create(
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider) {
    return new AbsFragment_MembersInjector<V>(changeDayNightModeUseCaseProvider);
  }

  public static <V extends ViewBinding> void injectChangeDayNightModeUseCase(
      AbsFragment<V> instance, ChangeDayNightModeUseCase changeDayNightModeUseCase) {
    // Assigns the field directly from another class, so changeDayNightModeUseCase on AbsFragment
    // must stay non-private for this to compile.
    instance.changeDayNightModeUseCase = changeDayNightModeUseCase;
  }

  @Override
  public void injectMembers(AbsFragment<V> instance) {
    injectChangeDayNightModeUseCase(instance, changeDayNightModeUseCaseProvider.get());
  }
}
