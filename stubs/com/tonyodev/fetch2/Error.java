// Stand-in for com.tonyodev.fetch2.Error (the fetch2 downloader is not served by Maven Central): the
// error that goes with each enqueued request; enqueueing here does not fail.
package com.tonyodev.fetch2;

public enum Error { NONE }
