/*
 * Turns text or already-parsed values into Java objects by offering the value to an ordered list
 * of readers. parse trims the text and wraps it in `a` when bracketed, in `b` when braced, or
 * passes it on as a raw string. deserialize then tries the readers, and converters call back into
 * it for nested elements and fields, so nesting is handled by recursion.
 */
package json.bind.handler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.reflect.TypeUtils;
import org.json.alipay.a;
import org.json.alipay.b;

/**
 * 将 org.json.alipay 下的 JSON 对象反序列化为Java对象
 *
 */
public final class Deserializer {

    /**
     * Order matters: SetConverter sits ahead of CollectionConverter so sets reach it first, and
     * BeanConverter, which supports every class, must remain last.
     */
    public static List<TypeReader> readers = new ArrayList<TypeReader>();

    static {

        // 原始类型封装的类集合；比如：Integer
        readers.add(new PrimitiveConverter());

        // Enum
        readers.add(new EnumConverter());

        // Date
        readers.add(new DateConverter());

        // Map
        readers.add(new MapConverter());

        // Set
        readers.add(new SetConverter());

        // 其余 Collection
        readers.add(new CollectionConverter());

        // JavaArray
        readers.add(new ArrayConverter());

        // 任意JavaBean
        readers.add(new BeanConverter());
    }

    /**
     * 最核心的方法，在这里进行递归
     *
     * @param jsonObj     Json化封装的对象值
     * @param type 对象值在Java中的类型
     * @return 反序列化得到的对象，没有匹配的转换时为 null
     */
    @SuppressWarnings("unchecked")
    public static final <T> T deserialize(Object jsonObj, Type type) {

        // 按顺序使用第一个支持该类型且结果不为空的 TypeReader
        for (TypeReader reader : Deserializer.readers) {
            if (reader.supports(TypeUtils.toRawClass(type))) {
                Object object = reader.deserialize(jsonObj, type);
                if (object != null) {
                    return (T) object;
                }
            }
        }
        // Reached when no reader supports the type or every supporting reader returned null, as
        // with a value of the wrong shape.
        return null;
    }

    /**
     * 将字符转化成 JavaBean
     *
     * @param json Json 字符串
     * @param type 目标类型
     * @return 反序列化得到的对象，字符串为空时为 null
     */
    public static final Object parse(String json, Type type) {
        if (json == null || json.length() == 0) {
            return null;
        }

        Object jsonType = null;
        json = json.trim();

        if (json.startsWith("[") && json.endsWith("]")) {
            jsonType = new a(json);
        } else if (json.startsWith("{") && json.endsWith("}")) {
            jsonType = new b(json);
        } else {
            jsonType = json;
        }

        return Deserializer.deserialize(jsonType, type);
    }
}
