/*
 * Hook that Hilt_MigrationService.inject casts its component to, to fill a MigrationService's
 * fields.
 */
package org.dalnovan.meditationmusic.migration;

public interface MigrationService_GeneratedInjector {
  void injectMigrationService(MigrationService migrationService);
}
