// Stand-in for com.tonyodev.fetch2.Request (the fetch2 downloader is not served by Maven Central):
// what to download and where to. The id follows from url and file, so the same pair gives the same id.
package com.tonyodev.fetch2;

public class Request {

    final String url;
    final String file;
    int groupId;
    Priority priority = Priority.NORMAL;
    boolean downloadOnEnqueue = true;
    String tag;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public int getId() {
        return url.hashCode() * 31 + file.hashCode();
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    /** With false the download waits, as ADDED, until resume is called. */
    public void setDownloadOnEnqueue(boolean downloadOnEnqueue) {
        this.downloadOnEnqueue = downloadOnEnqueue;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
