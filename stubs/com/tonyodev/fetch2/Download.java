// Stand-in for com.tonyodev.fetch2.Download (the fetch2 downloader is not served by Maven Central):
// a copy of one download's state at the time it was asked for.
package com.tonyodev.fetch2;

public class Download {

    private final Request request;
    private final Status status;
    private final long downloaded;
    private final long total;

    Download(Request request, Status status, long downloaded, long total) {
        this.request = request;
        this.status = status;
        this.downloaded = downloaded;
        this.total = total;
    }

    public int getId() {
        return request.getId();
    }

    public String getFile() {
        return request.file;
    }

    public String getTag() {
        return request.tag;
    }

    public Status getStatus() {
        return status;
    }

    /** Percent done, or -1 while the size is unknown. */
    public int getProgress() {
        if (status == Status.COMPLETED) return 100;
        return total > 0 ? (int) (downloaded * 100 / total) : -1;
    }

    @Override
    public String toString() {
        return "Download{id=" + getId() + ", status=" + status + ", progress=" + getProgress() + ", file=" + getFile() + "}";
    }
}
