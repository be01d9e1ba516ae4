// Stand-in for com.tonyodev.fetch2core.Func2 (the fetch2 downloader is not served by Maven Central):
// receives a result that may be null.
package com.tonyodev.fetch2core;

public interface Func2<R> {
    void call(R result);
}
