/*
 * Fills the four dependency fields of a MigrationService from providers. The constructor or create
 * stores one provider per dependency. injectMembers then takes a value from each provider and
 * assigns it through the static setters in a fixed order: DAO, track repository, downloads
 * repository, user data. The static setters can also be called alone to set a single field
 * directly.
 */
package org.dalnovan.meditationmusic.migration;

import dagger.MembersInjector;

import download_manager.data.dao.DownloadsDao;
import download_manager.data.repository.DownloadsRepository;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.fragments.track.data.TrackRepository;

@SuppressWarnings("QualifierWithTypeUse")
public final class MigrationService_MembersInjector implements MembersInjector<MigrationService> {
  private final Provider<DownloadsDao> downloadsDaoProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<DownloadsRepository> downloadsRepositoryProvider;

  private final Provider<UserData> userDataProvider;

  public MigrationService_MembersInjector(Provider<DownloadsDao> downloadsDaoProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<DownloadsRepository> downloadsRepositoryProvider, Provider<UserData> userDataProvider
  ) {
    this.downloadsDaoProvider = downloadsDaoProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.downloadsRepositoryProvider = downloadsRepositoryProvider;
    this.userDataProvider = userDataProvider;
  }

  /**
   * Static factory equal to the constructor, returning the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<MigrationService> create(Provider<DownloadsDao> downloadsDaoProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<DownloadsRepository> downloadsRepositoryProvider, Provider<UserData> userDataProvider
  ) {
    return new MigrationService_MembersInjector(downloadsDaoProvider, trackRepositoryProvider, downloadsRepositoryProvider, userDataProvider);
  }

  /**
   * get() is called again on every injection, so whether instances are shared depends on how each
   * provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(MigrationService instance) {
    injectDownloadsDao(instance, downloadsDaoProvider.get());
    injectTrackRepository(instance, trackRepositoryProvider.get());
    injectDownloadsRepository(instance, downloadsRepositoryProvider.get());
    injectUserData(instance, userDataProvider.get());
  }

  /**
   * Writes the field directly, so MigrationService.downloadsDao must be accessible from this
   * package; the same holds for the other three setters.
   */
  public static void injectDownloadsDao(MigrationService instance, DownloadsDao downloadsDao) {
    instance.downloadsDao = downloadsDao;
  }

  public static void injectTrackRepository(MigrationService instance,
      TrackRepository trackRepository) {
    instance.trackRepository = trackRepository;
  }

  public static void injectDownloadsRepository(MigrationService instance,
      DownloadsRepository downloadsRepository) {
    instance.downloadsRepository = downloadsRepository;
  }

  public static void injectUserData(MigrationService instance, UserData userData) {
    instance.userData = userData;
  }
}
