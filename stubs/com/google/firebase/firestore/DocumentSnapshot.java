// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Cloud Firestore is not served by
// Maven Central): one document of the in-memory store as it was when read. Typed getters throw
// when the stored value has another type, as Firestore's do.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Date;
import java.util.Map;

/**
 * Offers only part of Firestore's DocumentSnapshot: there is no getDouble, getReference or
 * getMetadata here, unlike the real class, and no snapshot metadata at all.
 */
public class DocumentSnapshot {

    final FirebaseFirestore firestore;
    final String path;
    final Map<String, Object> data;

    DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        this.firestore = firestore;
        this.path = path;
        this.data = data;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data == null ? null : MemoryStore.copyMap(data);
    }

    public boolean contains(String field) {
        return data != null && MemoryStore.getField(data, field) != MemoryStore.MISSING;
    }

    public Object get(String field) {
        if (data == null) return null;
        Object value = MemoryStore.getField(data, field);
        return value == MemoryStore.MISSING ? null : MemoryStore.deepCopy(value);
    }

    public <T> T get(String field, Class<T> valueType) {
        @SuppressWarnings("unchecked") T value = (T) ClassMapper.convert(get(field), valueType, field);
        return value;
    }

    public String getString(String field) {
        return typed(field, String.class);
    }

    public Long getLong(String field) {
        Number value = typed(field, Number.class);
        return value == null ? null : value.longValue();
    }

    public Boolean getBoolean(String field) {
        return typed(field, Boolean.class);
    }

    public Timestamp getTimestamp(String field) {
        return typed(field, Timestamp.class);
    }

    public Date getDate(String field) {
        Timestamp value = typed(field, Timestamp.class);
        return value == null ? null : value.toDate();
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : ClassMapper.toObject(data, valueType, new DocumentReference(firestore, path));
    }

    private <T> T typed(String field, Class<T> type) {
        Object value = get(field);
        if (value != null && !type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(value);
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + path + ", data=" + data + "}";
    }
}
