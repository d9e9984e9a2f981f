package json.bind.handler;

import java.lang.reflect.Type;

import app.reflect.TypeUtils;

public final class PrimitiveConverter implements TypeReader, TypeWriter {

    @Override
    public final boolean supports(Class<?> clazz) {
        return TypeUtils.isSimpleType(clazz);
    }

    @Override
    public final Object deserialize(Object value, Type type) {
        // Plain numeric text becomes the wrapper it is read as (null when it is no such number);
        // any other value is returned unchanged, so it must already match the target type.
        Class<?> clazz = TypeUtils.toRawClass(type);
        if (value instanceof String && Number.class.isAssignableFrom(clazz)) {
            try {
                return clazz.getMethod("valueOf", String.class).invoke(null, value);
            } catch (Exception e) {
                return null;
            }
        }
        return value;
    }

    @Override
    public final Object serialize(Object value) {
        return value;
    }
}
