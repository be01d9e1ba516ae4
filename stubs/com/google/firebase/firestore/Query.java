// Stand-in for com.google.firebase.firestore.Query (Cloud Firestore is not served by Maven Central).
// Answers from the in-memory store with Firestore's rules: filters, then orderBy (documents without
// an ordered field drop out, ties go by document id), then the startAfter cursor, then limit.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    private static final int EQUAL = 0, IN = 1, AT_LEAST = 2, AT_MOST = 3;
    private static final int MAX_IN_VALUES = 30;

    private static final class Filter {
        final String field;
        final int op;
        final Object value;

        Filter(String field, int op, Object value) {
            this.field = field;
            this.op = op;
            this.value = value;
        }

        boolean matches(Object actual) {
            if (actual == MemoryStore.MISSING) return false;
            switch (op) {
                case EQUAL:
                    return same(actual, value);
                case IN:
                    for (Object candidate : (List<?>) value) if (same(actual, candidate)) return true;
                    return false;
                case AT_LEAST:
                    return comparable(actual) && MemoryStore.compare(actual, value) >= 0;
                default:
                    return comparable(actual) && MemoryStore.compare(actual, value) <= 0;
            }
        }

        private boolean comparable(Object actual) {
            return MemoryStore.typeOrder(actual) == MemoryStore.typeOrder(value);
        }

        private static boolean same(Object a, Object b) {
            return MemoryStore.typeOrder(a) == MemoryStore.typeOrder(b) && MemoryStore.compare(a, b) == 0;
        }
    }

    private static final class Order {
        final String field;
        final boolean descending;

        Order(String field, boolean descending) {
            this.field = field;
            this.descending = descending;
        }
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final long limit;
    private final List<Object> startAfter;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, Collections.emptyList(), Collections.emptyList(), -1, null);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters, List<Order> orders,
                  long limit, List<Object> startAfter) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
        this.startAfter = startAfter;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(new Filter(field, EQUAL, MemoryStore.normalize(value)));
    }

    public Query whereIn(String field, List<? extends Object> values) {
        if (values.isEmpty() || values.size() > MAX_IN_VALUES) {
            throw new IllegalArgumentException("Invalid Query. A non-empty array of at most " + MAX_IN_VALUES
                    + " values is required for 'in' filters.");
        }
        return where(new Filter(field, IN, MemoryStore.normalize(values)));
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return where(new Filter(field, AT_LEAST, MemoryStore.normalize(value)));
    }

    public Query whereLessThanOrEqualTo(String field, Object value) {
        return where(new Filter(field, AT_MOST, MemoryStore.normalize(value)));
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Order> more = new ArrayList<>(orders);
        more.add(new Order(field, direction == Direction.DESCENDING));
        return new Query(firestore, collectionPath, filters, more, limit, startAfter);
    }

    public Query limit(long limit) {
        if (limit <= 0) throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        return new Query(firestore, collectionPath, filters, orders, limit, startAfter);
    }

    /** Starts after the position that the values give for the orderBy fields, in their order. */
    public Query startAfter(Object... fieldValues) {
        List<Object> values = new ArrayList<>();
        for (Object value : fieldValues) values.add(MemoryStore.normalize(value));
        return new Query(firestore, collectionPath, filters, orders, limit, values);
    }

    /**
     * Unlike Cloud Firestore, no query here fails for want of a composite index. Any mix of
     * equality, 'in' and range filters with any orderBy runs against the in-memory store.
     */
    public Task<QuerySnapshot> get() {
        try {
            List<QueryDocumentSnapshot> documents = run();
            return Tasks.forResult(new QuerySnapshot(documents, changes(Collections.emptyMap(), documents)));
        } catch (IllegalArgumentException e) {
            return Tasks.forException(e);
        }
    }

    public AggregateQuery count() {
        return new AggregateQuery(this);
    }

    /** The first call gets every match as ADDED; later calls get what a write added, changed or removed. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Map<String, QueryDocumentSnapshot> last = new LinkedHashMap<>();
        boolean[] first = {true};
        return firestore.store.watch(() -> {
            synchronized (last) {
                List<QueryDocumentSnapshot> documents = run();
                List<DocumentChange> changes = changes(last, documents);
                if (!first[0] && changes.isEmpty()) return;
                first[0] = false;
                last.clear();
                for (QueryDocumentSnapshot document : documents) last.put(document.path, document);
                // The error argument is always null in this stub, whereas Cloud Firestore can hand
                // the listener a FirebaseFirestoreException.
                listener.onEvent(new QuerySnapshot(documents, changes), null);
            }
        });
    }

    private Query where(Filter filter) {
        List<Filter> more = new ArrayList<>(filters);
        more.add(filter);
        return new Query(firestore, collectionPath, more, orders, limit, startAfter);
    }

    private static List<DocumentChange> changes(Map<String, QueryDocumentSnapshot> before, List<QueryDocumentSnapshot> now) {
        List<DocumentChange> changes = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (QueryDocumentSnapshot document : now) paths.add(document.path);
        for (QueryDocumentSnapshot old : before.values()) {
            if (!paths.contains(old.path)) changes.add(new DocumentChange(DocumentChange.Type.REMOVED, old));
        }
        for (QueryDocumentSnapshot document : now) {
            QueryDocumentSnapshot old = before.get(document.path);
            if (old == null) changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
            else if (!old.data.equals(document.data)) changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, document));
        }
        return changes;
    }

    List<QueryDocumentSnapshot> run() {
        List<Order> sort = new ArrayList<>(orders);
        if (sort.isEmpty()) {
            for (Filter filter : filters) {
                if (filter.op == AT_LEAST || filter.op == AT_MOST) {
                    sort.add(new Order(filter.field, false));
                    break;
                }
            }
        }
        // Cloud Firestore throws this from the startAfter call itself. This stub checks only when
        // the query runs, so the error comes out of get as a failed task instead.
        if (startAfter != null && startAfter.size() > sort.size()) {
            throw new IllegalArgumentException("Too many arguments provided to startAfter(). The number of arguments "
                    + "must be less than or equal to the number of orderBy() clauses.");
        }
        List<QueryDocumentSnapshot> matches = new ArrayList<>();
        documents:
        for (Map.Entry<String, Map<String, Object>> e : firestore.store.children(collectionPath).entrySet()) {
            for (Filter filter : filters) {
                if (!filter.matches(MemoryStore.getField(e.getValue(), filter.field))) continue documents;
            }
            for (Order order : sort) {
                if (MemoryStore.getField(e.getValue(), order.field) == MemoryStore.MISSING) continue documents;
            }
            matches.add(new QueryDocumentSnapshot(firestore, collectionPath + "/" + e.getKey(), e.getValue()));
        }
        boolean idDescending = !sort.isEmpty() && sort.get(sort.size() - 1).descending;
        matches.sort((a, b) -> {
            int c = compareFields(sort, a.data, fieldValues(sort, b.data));
            if (c != 0) return c;
            return idDescending ? b.getId().compareTo(a.getId()) : a.getId().compareTo(b.getId());
        });
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (QueryDocumentSnapshot document : matches) {
            if (startAfter != null && compareFields(sort, document.data, startAfter) <= 0) continue;
            if (limit >= 0 && result.size() >= limit) break;
            result.add(document);
        }
        return result;
    }

    private static List<Object> fieldValues(List<Order> sort, Map<String, Object> data) {
        Object[] values = new Object[sort.size()];
        for (int i = 0; i < values.length; i++) values[i] = MemoryStore.getField(data, sort.get(i).field);
        return Arrays.asList(values);
    }

    /** Compares a document with the given values of the first orderBy fields, each in its direction. */
    private static int compareFields(List<Order> sort, Map<String, Object> data, List<Object> values) {
        for (int i = 0; i < values.size(); i++) {
            int c = MemoryStore.compare(MemoryStore.getField(data, sort.get(i).field), values.get(i));
            if (c != 0) return sort.get(i).descending ? -c : c;
        }
        return 0;
    }
}
