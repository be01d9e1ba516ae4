// Stand-in for com.tonyodev.fetch2.Priority (the fetch2 downloader is not served by Maven Central).
package com.tonyodev.fetch2;

public enum Priority { LOW, NORMAL, HIGH }
