/*
 * Reflection helpers: one reduces a generic type to its erased class, the other tells whether a
 * class is a primitive, String, a primitive wrapper or Void.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtils {

    public static Class<?> toRawClass(Type paramType) {
        // Each pass replaces a parameterized type with its raw type, so List<String> becomes
        // List.class after one step. Any type that is neither a Class nor a ParameterizedType,
        // such as a type variable or a wildcard, throws IllegalArgumentException.
        for (; !(paramType instanceof Class); paramType = ((ParameterizedType)paramType).getRawType()) {
            if (!(paramType instanceof ParameterizedType)) {
                throw new IllegalArgumentException(
                    "TODO"
                );
            }
        }
        return (Class<?>)paramType;
    }

    public static boolean isSimpleType(Class<?> clazz) {
        // isPrimitive is also true for void.class, so both void and Void count as simple.
        if (clazz.isPrimitive()) {
            return true;
        }
        if (clazz.equals(String.class)) {
            return true;
        }
        if (clazz.equals(Integer.class)) {
            return true;
        }
        if (clazz.equals(Long.class)) {
            return true;
        }
        if (clazz.equals(Double.class)) {
            return true;
        }
        if (clazz.equals(Float.class)) {
            return true;
        }
        if (clazz.equals(Boolean.class)) {
            return true;
        }
        if (clazz.equals(Short.class)) {
            return true;
        }
        if (clazz.equals(Character.class)) {
            return true;
        }
        if (clazz.equals(Byte.class)) {
            return true;
        }
        if (clazz.equals(Void.class)) {
            return true;
        }
        return false;
    }

}
