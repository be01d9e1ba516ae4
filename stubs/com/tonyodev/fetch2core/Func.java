// Stand-in for com.tonyodev.fetch2core.Func (the fetch2 downloader is not served by Maven Central):
// receives a result.
package com.tonyodev.fetch2core;

public interface Func<R> {
    void call(R result);
}
