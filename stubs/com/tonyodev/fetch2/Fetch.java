// Stand-in for com.tonyodev.fetch2.Fetch (the fetch2 downloader is not served by Maven Central): a
// downloader that really downloads over HTTP with OkHttp, one download at a time on a background
// thread, to the request's file. Pause keeps the partial file and resume continues it with a Range
// request; remove forgets the download and keeps the file. Query results go to the Func on the
// calling thread. Downloads are remembered for the life of this object only.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Func2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Fetch {

    private static final class Entry {
        final Request request;
        volatile Status status;
        volatile long downloaded;
        volatile long total = -1;
        volatile Call call;

        Entry(Request request, Status status) {
            this.request = request;
            this.status = status;
        }

        Download snapshot() {
            return new Download(request, status, downloaded, total);
        }
    }

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "fetch-download");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<Integer, Entry> entries = new LinkedHashMap<>();

    public Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
        add(request);
        // func2 is never called here because enqueueing cannot fail, whereas fetch2 passes an
        // enqueue error to it. A request whose id is already known still gets func with the new
        // request.
        if (func != null) func.call(request);
        return this;
    }

    public Fetch enqueue(List<Request> requests, Func<List<Pair<Request, Error>>> func) {
        List<Pair<Request, Error>> results = new ArrayList<>();
        for (Request request : requests) {
            add(request);
            results.add(new Pair<>(request, Error.NONE));
        }
        // Each request is paired with Error.NONE, even one whose id was already known and so was
        // not added again. fetch2 can pair a request with a real error instead.
        if (func != null) func.call(results);
        return this;
    }

    public Fetch getDownload(int id, Func2<Download> func2) {
        Entry entry;
        synchronized (this) {
            entry = entries.get(id);
        }
        func2.call(entry == null ? null : entry.snapshot());
        return this;
    }

    public Fetch getDownloads(List<Integer> idList, Func<List<Download>> func) {
        List<Download> result = new ArrayList<>();
        synchronized (this) {
            for (Integer id : idList) {
                Entry entry = entries.get(id);
                if (entry != null) result.add(entry.snapshot());
            }
        }
        func.call(result);
        return this;
    }

    public Fetch getDownloadsInGroup(int groupId, Func<List<Download>> func) {
        func.call(select(groupId, null));
        return this;
    }

    public Fetch getDownloadsWithStatus(List<Status> statuses, Func<List<Download>> func) {
        func.call(select(null, statuses));
        return this;
    }

    public Fetch getDownloadsInGroupWithStatus(int groupId, List<Status> statuses, Func<List<Download>> func) {
        func.call(select(groupId, statuses));
        return this;
    }

    public synchronized Fetch pause(int id) {
        Entry entry = entries.get(id);
        if (entry != null && (entry.status == Status.QUEUED || entry.status == Status.DOWNLOADING)) {
            entry.status = Status.PAUSED;
            cancelCall(entry);
        }
        return this;
    }

    public synchronized Fetch resume(int id) {
        Entry entry = entries.get(id);
        if (entry != null && (entry.status == Status.PAUSED || entry.status == Status.ADDED)) start(entry);
        return this;
    }

    public synchronized Fetch retry(int id) {
        Entry entry = entries.get(id);
        if (entry != null && (entry.status == Status.FAILED || entry.status == Status.CANCELLED)) start(entry);
        return this;
    }

    public synchronized Fetch remove(int id) {
        Entry entry = entries.remove(id);
        if (entry != null) {
            entry.status = Status.REMOVED;
            cancelCall(entry);
        }
        return this;
    }

    /** A request whose id is already known keeps the existing download. */
    private synchronized void add(Request request) {
        if (entries.containsKey(request.getId())) return;
        Entry entry = new Entry(request, Status.ADDED);
        entries.put(request.getId(), entry);
        if (request.downloadOnEnqueue) start(entry);
    }

    private synchronized List<Download> select(Integer groupId, List<Status> statuses) {
        List<Download> result = new ArrayList<>();
        for (Entry entry : entries.values()) {
            if (groupId != null && entry.request.groupId != groupId) continue;
            if (statuses != null && !statuses.contains(entry.status)) continue;
            result.add(entry.snapshot());
        }
        return result;
    }

    private void start(Entry entry) {
        entry.status = Status.QUEUED;
        worker.execute(() -> download(entry));
    }

    private static void cancelCall(Entry entry) {
        Call call = entry.call;
        if (call != null) call.cancel();
    }

    private void download(Entry entry) {
        synchronized (this) {
            if (entry.status != Status.QUEUED) return;
            entry.status = Status.DOWNLOADING;
        }
        File file = new File(entry.request.file);
        long existing = file.exists() ? file.length() : 0;
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(entry.request.url);
        if (existing > 0) builder.header("Range", "bytes=" + existing + "-");
        Call call = client.newCall(builder.build());
        entry.call = call;
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                finish(entry, Status.FAILED);
                return;
            }
            boolean append = response.code() == 206;
            entry.downloaded = append ? existing : 0;
            long length = body.contentLength();
            entry.total = length < 0 ? -1 : entry.downloaded + length;
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (entry.status != Status.DOWNLOADING) return;
                    out.write(buffer, 0, read);
                    entry.downloaded += read;
                }
            }
            entry.total = entry.downloaded;
            finish(entry, Status.COMPLETED);
        } catch (IOException e) {
            finish(entry, Status.FAILED);
        } finally {
            entry.call = null;
        }
    }

    /** Only a download still running takes the end state; a paused or removed one keeps its own. */
    private synchronized void finish(Entry entry, Status status) {
        if (entry.status == Status.DOWNLOADING) entry.status = status;
    }
}
