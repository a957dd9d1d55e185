/*
 * Holds the name and value type of a property. Setting it always fails unless a subclass overrides
 * set, and the error message names the property and its type.
 */
package com.nineoldandroids.property;

/**
 * A named value of type V held by objects of type T.
 */
public abstract class Property<T, V> {

    private final String name;
    private final Class<V> type;

    public Property(Class<V> type, String name) {
        this.name = name;
        this.type = type;
    }

    /**
     * Properties are read-only unless a subclass overrides this.
     */
    public void set(T object, V value) {
        throw new UnsupportedOperationException("Property " + name + " of type " + type.getName() + " is read-only");
    }
}
