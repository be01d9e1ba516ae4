// Stand-in for com.google.firebase.firestore.WriteBatch (Cloud Firestore is not served by Maven
// Central): collects writes that the in-memory store applies all together or not at all.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class WriteBatch {

    public interface Function {
        void apply(WriteBatch batch);
    }

    private final FirebaseFirestore firestore;
    private final List<MemoryStore.Op> ops = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        ops.add(new MemoryStore.Op(MemoryStore.Op.UPDATE, documentRef.path,
                DocumentReference.fieldsAndValues(field, value, moreFieldsAndValues)));
        return this;
    }

    Task<Void> commit() {
        try {
            firestore.store.commit(ops);
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }
}
