/*
 * Builds a reflective write to a static field: field names it, inClass gives the class that
 * declares it, ofType the class the value is cast to, and set looks it up, opens access and
 * writes.
 */
package lib.reflect.field.access;

import java.lang.reflect.Field;

/**
 * Sets a static field by reflection: field(name).inClass(type).ofType(fieldType).set(value).
 */
public final class FieldSetter {
    private final String name;
    private Class<?> owner;
    private Class<?> type;

    private FieldSetter(String name) {
        this.name = name;
    }

    public static FieldSetter field(String name) {
        return new FieldSetter(name);
    }

    public FieldSetter inClass(Class<?> owner) {
        this.owner = owner;
        return this;
    }

    public FieldSetter ofType(Class<?> type) {
        this.type = type;
        return this;
    }

    public void set(Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            // A value not of type throws ClassCastException; a missing or inaccessible field
            // becomes IllegalStateException.
            field.set(null, type.cast(value));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
