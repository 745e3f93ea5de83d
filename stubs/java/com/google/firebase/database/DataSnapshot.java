// Stand-in for the Firebase Realtime Database client: the data at one location, read from the
// JSON file when a listener was answered.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Strings, numbers and booleans come as they are; an object is mapped onto a class with a
     * no-argument constructor, field by field.
     */
    public <T> T getValue(Class<T> valueType) {
        // Numbers are not converted here, so an Integer from the file asked for as Long or int
        // throws, while Firebase converts between number types.
        if (value == null || valueType.isInstance(value)) {
            return valueType.cast(value);
        }
        if (!(value instanceof Map)) {
            throw new DatabaseException("Failed to convert value of type "
                    + value.getClass().getName() + " to " + valueType.getName());
        }
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            // Fills every declared field directly, private ones too, and never inherited ones;
            // Firebase maps through public setters and public fields, including inherited ones.
            for (Field field : valueType.getDeclaredFields()) {
                Object fieldValue = ((Map<?, ?>) value).get(field.getName());
                if (fieldValue != null && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(object, new DataSnapshot(field.getName(), fieldValue).getValue(field.getType()));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + valueType.getName()
                    + " does not define a no-argument constructor");
        }
    }

    /** The children in key order: keys that are integers first, numerically, then the rest. */
    List<DataSnapshot> children() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() != null) {
                    children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
                }
            }
        }
        Collections.sort(children, new Comparator<DataSnapshot>() {
            @Override
            public int compare(DataSnapshot a, DataSnapshot b) {
                Integer x = asInteger(a.key);
                Integer y = asInteger(b.key);
                if (x != null && y != null) {
                    return x.compareTo(y);
                }
                if (x != null || y != null) {
                    return x != null ? -1 : 1;
                }
                return a.key.compareTo(b.key);
            }
        });
        return children;
    }

    private static Integer asInteger(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
