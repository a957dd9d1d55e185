package com.nineoldandroids.property;

/**
 * An implementation of {@link Property} to be used specifically with fields of type
 * <code>float</code>.
 */
public abstract class FloatProperty<T> extends Property<T, Float> {

    public FloatProperty(String name) {
        // Float.class is passed on as the value type of this property.
        super(Float.class, name);
    }

    /**
     * A type-specific variant of {@link #set(Object, Float)} for fields of type <code>float</code>.
     */
    public abstract void setValue(T object, float value);
    /**
     * Unboxes the value and passes it to {@link #setValue(Object, float)}.
     */
    @Override
    final public void set(T object, Float value) {
        // Unboxing a null Float here throws NullPointerException.
        setValue(object, value);
    }
}
