/*
 * Reads an `a` value into a HashSet whatever Set type is declared, converting each element through
 * Deserializer with the first type argument, or as Object when the type is raw; it has no writer
 * side.
 */
package json.bind.handler;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.json.alipay.a;

public final class SetConverter implements TypeReader {

    @Override
    public final boolean supports(Class<?> clazz) {
        if (Set.class.isAssignableFrom(clazz)) {
            return true;
        }
        return false;
    }

    @Override
    public final Object deserialize(Object value, Type type) {
        if (value.getClass().equals(a.class) == false) {
            return null;
        }

        a json = (a) value;
        Collection<Object> collect = new HashSet<Object>();
        Type tempRealType = (type instanceof ParameterizedType) ? ((ParameterizedType) type)
                .getActualTypeArguments()[0]
                : Object.class;
        // Elements that are equal after conversion collapse into one entry, so the set can hold
        // fewer elements than the array.
        for (int i = 0; i < json.a(); i++) {
            Object element = json.a(i);
            collect.add(Deserializer.deserialize(element, tempRealType));
        }
        return collect;
    }
}
