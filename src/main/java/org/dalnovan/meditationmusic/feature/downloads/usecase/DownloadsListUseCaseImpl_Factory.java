/*
 * Creates DownloadsListUseCaseImpl from a Context, a UserData and a DownloadsRepository, each held
 * behind its own Provider. create() and the constructor only store the providers, so nothing is
 * resolved while the graph is being wired. get() resolves all three and hands them to
 * newInstance(). newInstance() calls the constructor directly, so code that already holds the
 * three values can build the use case without going through providers.
 */
package org.dalnovan.meditationmusic.feature.downloads.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.core.downloads.data.repository.DownloadsRepository;

public final class DownloadsListUseCaseImpl_Factory implements Factory<DownloadsListUseCaseImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<DownloadsRepository> repositoryProvider;

  public DownloadsListUseCaseImpl_Factory(Provider<Context> contextProvider,
      Provider<UserData> userDataProvider, Provider<DownloadsRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.userDataProvider = userDataProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadsListUseCaseImpl get() {
    // The providers are read in constructor order: context, user data, then repository. All three
    // are resolved again on every call.
    return newInstance(contextProvider.get(), userDataProvider.get(), repositoryProvider.get());
  }

  public static DownloadsListUseCaseImpl_Factory create(Provider<Context> contextProvider,
      Provider<UserData> userDataProvider, Provider<DownloadsRepository> repositoryProvider) {
    return new DownloadsListUseCaseImpl_Factory(contextProvider, userDataProvider, repositoryProvider);
  }

  public static DownloadsListUseCaseImpl newInstance(Context context, UserData userData,
      DownloadsRepository repository) {
    return new DownloadsListUseCaseImpl(context, userData, repository);
  }
}
