// Stand-in for Cloud Firestore's server and local cache (not served by Maven Central): an in-memory
// document store behind the stand-in Firestore classes of this package.
// The system property "mm.firestore.data" may name a JSON file of documents to start with:
//   {"collection/docId": {"field": value, ...}, "collection/docId/sub/docId2": {...}}
// Whole JSON numbers load as Long, others as Double; {"$timestamp": "2024-05-01T10:00:00Z"} loads as
// a Timestamp. Without the property the store starts empty.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileReader;
import java.io.Reader;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

final class MemoryStore {

    static final Object MISSING = new Object();

    /** One write of a commit: a set (data), an update (field paths to values) or a delete. */
    static final class Op {
        static final int SET = 0, UPDATE = 1, DELETE = 2;
        final int kind;
        final String path;
        final Map<String, Object> data;

        Op(int kind, String path, Map<String, Object> data) {
            this.kind = kind;
            this.path = path;
            this.data = data;
        }
    }

    private final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    private final List<Runnable> watchers = new CopyOnWriteArrayList<>();

    static MemoryStore load(String file) {
        MemoryStore store = new MemoryStore();
        if (file == null || file.isEmpty()) return store;
        try (Reader reader = new FileReader(file)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                String path = checkPath(e.getKey(), false);
                store.docs.put(path, asMap(fromJson(e.getValue()), path));
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot load Firestore data from " + file + ": " + e.getMessage(), e);
        }
        return store;
    }

    private static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : json.getAsJsonArray()) list.add(fromJson(item));
            return list;
        }
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            if (object.size() == 1 && object.has("$timestamp")) {
                return new Timestamp(Date.from(Instant.parse(object.get("$timestamp").getAsString())));
            }
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : object.entrySet()) map.put(e.getKey(), fromJson(e.getValue()));
            return map;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isString()) return primitive.getAsString();
        String number = primitive.getAsString();
        if (number.contains(".") || number.contains("e") || number.contains("E")) return primitive.getAsDouble();
        return primitive.getAsLong();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value, String path) {
        if (!(value instanceof Map)) throw new IllegalArgumentException("Document " + path + " is not a JSON object");
        return (Map<String, Object>) value;
    }

    synchronized Map<String, Object> get(String path) {
        return docs.get(path);
    }

    /** The documents directly inside a collection, by id, in id order. */
    synchronized Map<String, Map<String, Object>> children(String collectionPath) {
        Map<String, Map<String, Object>> result = new LinkedHashMap<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> e : docs.subMap(prefix, prefix + Character.MAX_VALUE).entrySet()) {
            String id = e.getKey().substring(prefix.length());
            if (id.indexOf('/') < 0) result.put(id, e.getValue());
        }
        return result;
    }

    /** Applies all writes or none, then lets every listener look for changes. */
    void commit(List<Op> ops) throws FirebaseFirestoreException {
        synchronized (this) {
            Map<String, Map<String, Object>> staged = new LinkedHashMap<>();
            for (Op op : ops) {
                Map<String, Object> current = staged.containsKey(op.path) ? staged.get(op.path) : docs.get(op.path);
                if (op.kind == Op.SET) {
                    staged.put(op.path, op.data);
                } else if (op.kind == Op.DELETE) {
                    staged.put(op.path, null);
                } else {
                    if (current == null) {
                        throw new FirebaseFirestoreException("No document to update: " + op.path,
                                FirebaseFirestoreException.Code.NOT_FOUND);
                    }
                    Map<String, Object> updated = copyMap(current);
                    for (Map.Entry<String, Object> e : op.data.entrySet()) setField(updated, e.getKey(), e.getValue());
                    staged.put(op.path, updated);
                }
            }
            for (Map.Entry<String, Map<String, Object>> e : staged.entrySet()) {
                if (e.getValue() == null) docs.remove(e.getKey());
                else docs.put(e.getKey(), e.getValue());
            }
        }
        for (Runnable watcher : watchers) watcher.run();
    }

    /** Runs the watcher now and after every commit, until the registration is removed. */
    ListenerRegistration watch(Runnable watcher) {
        AtomicBoolean active = new AtomicBoolean(true);
        Runnable guarded = () -> {
            if (active.get()) watcher.run();
        };
        watchers.add(guarded);
        // The watcher runs once before watch returns, so a snapshot listener gets its first
        // snapshot on the registering thread before addSnapshotListener returns; Firestore
        // delivers that first snapshot asynchronously, through its callback executor.
        guarded.run();
        return () -> {
            active.set(false);
            watchers.remove(guarded);
        };
    }

    /** A collection path has an odd number of segments, a document path an even one; none is empty. */
    static String checkPath(String path, boolean collection) {
        String[] parts = path.split("/", -1);
        for (String part : parts) {
            if (part.isEmpty()) throw new IllegalArgumentException("Invalid path, it has an empty segment: '" + path + "'");
        }
        if ((parts.length % 2 == 1) != collection) {
            throw new IllegalArgumentException("Invalid " + (collection ? "collection" : "document") + " path: '" + path + "'");
        }
        return path;
    }

    // ---- values ----

    /** Turns what the caller hands in into stored values: Long, Double, String, Boolean, Timestamp, List, Map. */
    @SuppressWarnings("unchecked")
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Timestamp
                || value instanceof DocumentReference) {
            return value;
        }
        // Short and Byte are widened to Long here and any other Number becomes a Double, whereas
        // Firestore's serializer accepts only Integer, Long, Float and Double and throws for other
        // number types.
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof Date) return new Timestamp((Date) value);
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) throw new IllegalArgumentException("Map keys must be strings: " + e.getKey());
                map.put((String) e.getKey(), normalize(e.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<Object>) value) list.add(normalize(item));
            return list;
        }
        if (value.getClass().isArray()) throw new IllegalArgumentException("Arrays are not supported, use Lists");
        return ClassMapper.serialize(value);
    }

    static Map<String, Object> normalizeMap(Object data) {
        Object normalized = normalize(data);
        if (!(normalized instanceof Map)) throw new IllegalArgumentException("Document data must be a map or an object: " + data);
        @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) normalized;
        return map;
    }

    @SuppressWarnings("unchecked")
    static Object deepCopy(Object value) {
        if (value instanceof Map) return copyMap((Map<String, Object>) value);
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<Object>) value) list.add(deepCopy(item));
            return list;
        }
        return value;
    }

    static Map<String, Object> copyMap(Map<String, Object> map) {
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) copy.put(e.getKey(), deepCopy(e.getValue()));
        return copy;
    }

    /** Reads a dotted field path; MISSING when a part is absent. */
    @SuppressWarnings("unchecked")
    static Object getField(Map<String, Object> data, String fieldPath) {
        Object current = data;
        for (String part : fieldPath.split("\\.")) {
            if (!(current instanceof Map) || !((Map<String, Object>) current).containsKey(part)) return MISSING;
            current = ((Map<String, Object>) current).get(part);
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    static void setField(Map<String, Object> data, String fieldPath, Object value) {
        String[] parts = fieldPath.split("\\.");
        Map<String, Object> current = data;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = current.get(parts[i]);
            if (!(next instanceof Map)) {
                next = new HashMap<String, Object>();
                current.put(parts[i], next);
            }
            current = (Map<String, Object>) next;
        }
        current.put(parts[parts.length - 1], value);
    }

    /** Firestore's order of types: null, booleans, numbers, timestamps, strings, references, arrays, maps. */
    static int typeOrder(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        if (value instanceof DocumentReference) return 5;
        if (value instanceof List) return 6;
        return 7;
    }

    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        int order = Integer.compare(typeOrder(a), typeOrder(b));
        if (order != 0 || a == null) return order;
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Number) {
            if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
            // Any pair that is not two Longs is compared as doubles, and Double.compare puts NaN
            // above every other number; Firestore orders NaN before all other numbers and compares
            // integers with doubles without converting them.
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Timestamp) return ((Timestamp) a).compareTo((Timestamp) b);
        if (a instanceof String) return ((String) a).compareTo((String) b);
        if (a instanceof DocumentReference) return ((DocumentReference) a).path.compareTo(((DocumentReference) b).path);
        if (a instanceof List) {
            List<Object> x = (List<Object>) a, y = (List<Object>) b;
            for (int i = 0; i < Math.min(x.size(), y.size()); i++) {
                int c = compare(x.get(i), y.get(i));
                if (c != 0) return c;
            }
            return Integer.compare(x.size(), y.size());
        }
        TreeMap<String, Object> x = new TreeMap<>((Map<String, Object>) a), y = new TreeMap<>((Map<String, Object>) b);
        List<String> xk = new ArrayList<>(x.keySet()), yk = new ArrayList<>(y.keySet());
        for (int i = 0; i < Math.min(xk.size(), yk.size()); i++) {
            int c = xk.get(i).compareTo(yk.get(i));
            if (c == 0) c = compare(x.get(xk.get(i)), y.get(yk.get(i)));
            if (c != 0) return c;
        }
        return Integer.compare(xk.size(), yk.size());
    }
}
