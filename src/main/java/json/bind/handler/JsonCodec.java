/*
 * Serializes Java objects by first reducing them through the writers to simple values, Lists and
 * Maps, then wrapping the top-level result in `a` for a collection or `b` for a map and rendering
 * it with toString. Converters call convertValue for nested elements and fields, so the reduction
 * is recursive and every nested level is already in written form when the top level is wrapped.
 */
package json.bind.handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.reflect.TypeUtils;
import org.json.alipay.a;
import org.json.alipay.b;

/**
 * 将 Java 对象序列化为 Json 字符串；
 * 没有任何字段的对象序列化后的结果为 {@code {}}
 *
 */
public final class JsonCodec {

    /**
     * 序列化用的{@link TypeWriter} 集合，按顺序匹配；
     * BeanConverter 支持所有类型，必须放在最后一个；
     */
    private static List<TypeWriter> writers = new ArrayList<TypeWriter>();

    static {
        // There is no SetConverter here: sets are Collections, so CollectionConverter writes them.
        JsonCodec.writers.add(new PrimitiveConverter());
        JsonCodec.writers.add(new EnumConverter());
        JsonCodec.writers.add(new DateConverter());
        JsonCodec.writers.add(new MapConverter());
        JsonCodec.writers.add(new CollectionConverter());
        JsonCodec.writers.add(new ArrayConverter());
        JsonCodec.writers.add(new BeanConverter());
    }

    public static String toJsonString(Object object) {
        if (object == null) {
            return null;
        }

        Object result = JsonCodec.convertValue(object);
        // A simple result, such as an Integer 5, is passed to b.c as its toString text.
        if (TypeUtils.isSimpleType(result.getClass())) { // Basic类型
            return b.c(result.toString());
        } else if (Collection.class.isAssignableFrom(result.getClass())) {
            // Collection results come from CollectionConverter or ArrayConverter, and both build
            // an ArrayList, so this cast to List holds.
            List<Object> list = (List<Object>) result;
            a array = new a(list);
            return array.toString();
        } else if (Map.class.isAssignableFrom(result.getClass())) {
            Map<String, Object> map = (Map<String, Object>) result;
            b json = new b(map);
            return json.toString();
        } else {
            throw new IllegalArgumentException("Unsupported Class : "
                    + result.getClass());
        }

    }

    /**
     * 按照List的顺序，用第一个支持该类型且结果不为空的
     * {@link TypeWriter#serialize(Object)} 进行转换；
     *
     * @param value 某一对象值，主要考虑JavaBean的情况
     * @return 转换后的简单值、List 或 Map
     */
    public static Object convertValue(Object value) {
        // Null elements inside arrays and collections therefore stay as null entries in their
        // lists.
        if (value == null) {
            return null;
        }
        Iterator<TypeWriter> iterator = JsonCodec.writers.iterator();
        while (iterator.hasNext()) {
            TypeWriter converter = iterator.next();
            if (converter.supports(value.getClass())) {
                Object object = converter.serialize(value);
                if (object != null) {
                    return object;
                }
            }
        }
        throw new IllegalArgumentException("Unsupported Class : "
                + value.getClass());
    }
}
