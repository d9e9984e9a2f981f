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
        // Returns the parsed value unchanged; no numeric conversion is done, so the value must
        // already match the target type.
        return value;
    }

    @Override
    public final Object serialize(Object value) {
        return value;
    }
}
