/*
 * Looks up a declared field of any visibility on the instance's class and then on each superclass,
 * stopping before Object. Returns null if no class matches.
 */
package com.ps.mvp.util;

import java.lang.reflect.Field;

public class ReflectUtils {
    public static Field findField(Object instance, String name) {
        Class clazz = instance.getClass();
        while (clazz != Object.class) {
            try {
                return clazz.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            }
        }
        return null;
    }
}
