/*
 * Declares the hook a component implements to inject a DownloadService.
 */
package download_manager;

public interface DownloadService_GeneratedInjector {
  void injectDownloadService(DownloadService downloadService);
}
