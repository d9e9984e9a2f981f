/*
 * Converts between Java arrays and lists: deserialize fills a new array of the declared component
 * class from an `a` value, sending each element back through Deserializer, while serialize turns
 * every element into its written form via JsonCodec.convertValue and collects them in a List.
 */
package json.bind.handler;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a;

/**
 * 数组类型的转换
 *
 */
public final class ArrayConverter implements TypeReader, TypeWriter {

    @Override
    public final boolean supports(Class<?> clazz) {
        return clazz.isArray();
    }

    @Override
    public final Object deserialize(Object value, Type type) {
        // Only an exact `a` instance is accepted; returning null lets Deserializer try the next
        // reader.
        if (value.getClass().equals(a.class) == false) {
            return null;
        }

        a array = (a) value;

        if (type instanceof GenericArrayType) {
            throw new IllegalArgumentException("Does not support generic array!");
        }

        Class<?> arrayClass = (Class<?>) type;
        Class<?> componentClass = arrayClass.getComponentType();
        int size = array.a();
        // For a primitive component such as int, Array.set unboxes each result and throws
        // IllegalArgumentException if an element comes back null.
        Object result = Array.newInstance(componentClass, size);
        for (int i = 0; i < size; i++) {
            Object element = array.a(i);
            Array.set(result, i, Deserializer.deserialize(element, componentClass));
        }
        return result;
    }

    @Override
    public final Object serialize(Object value) {
        // Elements are read through Array.get, so primitive arrays such as int[] are boxed.
        int length = Array.getLength(value);
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < length; i++) {
            list.add(JsonCodec.convertValue(Array.get(value, i)));
        }
        return list;
    }
}
