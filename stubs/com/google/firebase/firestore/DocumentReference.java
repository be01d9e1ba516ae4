// Stand-in for com.google.firebase.firestore.DocumentReference (Cloud Firestore is not served by
// Maven Central): reads and writes one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DocumentReference {

    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, MemoryStore.checkPath(path + "/" + collectionPath, true));
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    /** Replaces the whole document with the data (a map or an object with fields). */
    public Task<Void> set(Object data) {
        return write(new MemoryStore.Op(MemoryStore.Op.SET, path, MemoryStore.normalizeMap(data)));
    }

    /** Changes the given fields (dotted paths reach into maps); fails when the document does not exist. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        return write(new MemoryStore.Op(MemoryStore.Op.UPDATE, path, fieldsAndValues(field, value, moreFieldsAndValues)));
    }

    public Task<Void> update(Map<String, Object> data) {
        return write(new MemoryStore.Op(MemoryStore.Op.UPDATE, path, MemoryStore.normalizeMap(data)));
    }

    public Task<Void> delete() {
        return write(new MemoryStore.Op(MemoryStore.Op.DELETE, path, null));
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        Object[] last = {MemoryStore.MISSING};
        return firestore.store.watch(() -> {
            synchronized (last) {
                DocumentSnapshot now = snapshot();
                if (Objects.equals(last[0], now.data)) return;
                last[0] = now.data;
                listener.onEvent(now, null);
            }
        });
    }

    static Map<String, Object> fieldsAndValues(String field, Object value, Object[] more) {
        if (more.length % 2 != 0) throw new IllegalArgumentException("Fields and values must come in pairs");
        Map<String, Object> data = new HashMap<>();
        data.put(field, MemoryStore.normalize(value));
        for (int i = 0; i < more.length; i += 2) data.put((String) more[i], MemoryStore.normalize(more[i + 1]));
        return data;
    }

    private Task<Void> write(MemoryStore.Op op) {
        try {
            firestore.store.commit(Collections.singletonList(op));
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }

    private DocumentSnapshot snapshot() {
        return new DocumentSnapshot(firestore, path, firestore.store.get(path));
    }

    /**
     * Two references are equal when their paths match; Firestore's own equals also requires them
     * to belong to the same FirebaseFirestore instance.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
