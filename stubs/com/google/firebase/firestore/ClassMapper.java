// Stand-in for Cloud Firestore's class mapping (not served by Maven Central): turns stored maps into
// objects for toObject and objects into maps for set. It works on the class's fields (Kotlin data
// classes included): the stored name is the field's @PropertyName or its own name, a @DocumentId
// field gets the document id, and toObject needs a no-argument constructor.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ClassMapper {

    private ClassMapper() {
    }

    static <T> T toObject(Map<String, Object> data, Class<T> type, DocumentReference reference) {
        T object;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName()
                    + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + type.getName(), e);
        }
        for (Field field : fields(type)) {
            try {
                if (field.isAnnotationPresent(DocumentId.class)) {
                    if (reference != null) field.set(object, field.getType() == String.class ? reference.getId() : reference);
                    continue;
                }
                String name = name(field);
                if (!data.containsKey(name)) continue;
                Object value = convert(data.get(name), field.getGenericType(), name);
                if (value != null || !field.getType().isPrimitive()) field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Could not set field " + field.getName() + " of " + type.getName(), e);
            }
        }
        return object;
    }

    static Map<String, Object> serialize(Object object) {
        Map<String, Object> map = new HashMap<>();
        for (Field field : fields(object.getClass())) {
            if (field.isAnnotationPresent(DocumentId.class)) continue;
            try {
                map.put(name(field), MemoryStore.normalize(field.get(object)));
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Could not read field " + field.getName() + " of " + object.getClass().getName(), e);
            }
        }
        return map;
    }

    /** Converts a stored value to the given type, the way Firestore's deserializer does. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object value, Type type, String path) {
        if (type instanceof WildcardType) type = ((WildcardType) type).getUpperBounds()[0];
        if (value == null) return null;
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            Type[] arguments = parameterized.getActualTypeArguments();
            if (Collection.class.isAssignableFrom(raw) && value instanceof List) {
                List<Object> list = new ArrayList<>();
                int i = 0;
                for (Object item : (List<Object>) value) list.add(convert(item, arguments[0], path + "[" + i++ + "]"));
                return list;
            }
            if (Map.class.isAssignableFrom(raw) && value instanceof Map) {
                Map<String, Object> map = new HashMap<>();
                for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                    map.put(e.getKey(), convert(e.getValue(), arguments[1], path + "." + e.getKey()));
                }
                return map;
            }
            type = raw;
        }
        if (!(type instanceof Class)) return MemoryStore.deepCopy(value);
        Class<?> target = (Class<?>) type;
        if (target == Object.class) return MemoryStore.deepCopy(value);
        if (target == String.class && value instanceof String) return value;
        if ((target == Boolean.class || target == boolean.class) && value instanceof Boolean) return value;
        if (value instanceof Number) {
            Number number = (Number) value;
            if (target == Long.class || target == long.class) {
                if (number.doubleValue() < Long.MIN_VALUE || number.doubleValue() > Long.MAX_VALUE) throw fail(value, target, path);
                return number.longValue();
            }
            if (target == Integer.class || target == int.class) {
                if (number.doubleValue() < Integer.MIN_VALUE || number.doubleValue() > Integer.MAX_VALUE) throw fail(value, target, path);
                return number.intValue();
            }
            if (target == Double.class || target == double.class) return number.doubleValue();
            if (target == Float.class || target == float.class) return number.floatValue();
        }
        if (value instanceof Timestamp) {
            if (target == Timestamp.class) return value;
            if (target == Date.class) return ((Timestamp) value).toDate();
        }
        if (target == DocumentReference.class && value instanceof DocumentReference) return value;
        if (target.isEnum() && value instanceof String) return Enum.valueOf((Class<Enum>) target, (String) value);
        if (Collection.class.isAssignableFrom(target) && value instanceof List) return MemoryStore.deepCopy(value);
        if (Map.class.isAssignableFrom(target) && value instanceof Map) return MemoryStore.deepCopy(value);
        if (value instanceof Map && !target.isPrimitive() && !target.getName().startsWith("java.")) {
            return toObject((Map<String, Object>) value, target, null);
        }
        throw fail(value, target, path);
    }

    private static RuntimeException fail(Object value, Class<?> target, String path) {
        return new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + value.getClass().getName() + " to " + target.getSimpleName() + " (found in field '" + path + "')");
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.getName().contains("$")) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String name(Field field) {
        PropertyName annotation = field.getAnnotation(PropertyName.class);
        return annotation != null ? annotation.value() : field.getName();
    }
}
