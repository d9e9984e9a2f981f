/*
 * Writes an enum constant as its name and reads it back with Enum.valueOf, which throws
 * IllegalArgumentException when the text names no constant of the target enum.
 */
package json.bind.handler;

import java.lang.reflect.Type;

/**
 * 枚举类型转换
 *
 */
public final class EnumConverter implements TypeReader, TypeWriter {

    @Override
    public final boolean supports(Class<?> clazz) {
        return Enum.class.isAssignableFrom(clazz);
    }

    @Override
    public final Object deserialize(Object value, Type type) {
        return Enum.valueOf((Class) type, value.toString());
    }

    @Override
    public final Object serialize(Object value) {
        Enum<?> enuum = (Enum<?>) value;
        return enuum.name();
    }
}
