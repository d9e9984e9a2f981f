/*
 * Converter between Map values and the parsed form. On read, createMap picks the map class, and
 * each value is converted by the map's value type argument. On write, keys are stringified and
 * values go through JsonCodec.convertValue. supports accepts Map and every class that implements
 * it.
 */
package json.bind.handler;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import app.reflect.TypeUtils;
import org.json.alipay.b;

/**
 * Map 类型的转换：键写成字符串，值逐个转换
 *
 */
public final class MapConverter implements TypeReader, TypeWriter {

    // HashMap for Map and its interfaces, TreeMap for sorted maps, else the concrete class.
    private static Map<Object, Object> createMap(Class<?> clazz) {
        // Picks the first map class that fits the requested type: Map or AbstractMap gets a
        // HashMap, LinkedHashMap gets a LinkedHashMap, and SortedMap gets a TreeMap.
        if (clazz.isAssignableFrom(HashMap.class)) {
            return new HashMap<Object, Object>();
        } else if (clazz.isAssignableFrom(LinkedHashMap.class)) {
            return new LinkedHashMap<Object, Object>();
        } else if (clazz.isAssignableFrom(TreeMap.class)) {
            return new TreeMap<Object, Object>();
        }
        try {
            // Any other class needs an accessible no-argument constructor; otherwise an
            // IllegalArgumentException is thrown.
            return (Map<Object, Object>) clazz.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("create instane error, class " + clazz.getName());
        }
    }

    @Override
    public final boolean supports(Class<?> clazz) {
        return Map.class.isAssignableFrom(clazz);
    }

    @Override
    public final Object deserialize(Object value, Type type) {
        // Only values whose class is exactly b are read; anything else, subclasses included, gives
        // null.
        if (value.getClass().equals(b.class) == false) {
            return null;
        }

        b json = (b) value;
        Map<Object, Object> map = createMap(TypeUtils.toRawClass(type));
        // Keys stay strings; values take the map's value type argument, or stay as parsed.
        Type valueType = (type instanceof ParameterizedType)
                ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object element = json.a(key);
            // Keys go in as strings whatever key type the map declares; for Map<String, Integer>
            // each value goes through Deserializer with Integer.
            map.put(key, valueType == Object.class ? element : Deserializer.deserialize(element, valueType));
        }
        return map;
    }

    @Override
    public final Object serialize(Object value) {
        // Keys become String.valueOf(key), so the key 1 becomes "1" and a null key becomes "null".
        // Keys with the same text collapse into one entry, and the last one iterated wins.
        Map<String, Object> map = new HashMap<String, Object>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            map.put(String.valueOf(entry.getKey()), JsonCodec.convertValue(entry.getValue()));
        }
        return map;
    }
}
