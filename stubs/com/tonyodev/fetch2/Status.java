// Stand-in for com.tonyodev.fetch2.Status (the fetch2 downloader is not served by Maven Central):
// where a download stands.
package com.tonyodev.fetch2;

public enum Status { NONE, QUEUED, DOWNLOADING, PAUSED, COMPLETED, CANCELLED, FAILED, REMOVED, DELETED, ADDED }
