/*
 * Maps any object to and from its fields by reflection, walking from the concrete class up through
 * each superclass and stopping at Object. Deserialization creates an instance with the no-argument
 * constructor and sets each non-static field for which `b(name)` holds, recursing through
 * Deserializer with the field's generic type. Serialization gathers the converted non-null field
 * values into a map keyed by field name. Because supports accepts every class, this converter must
 * stay last in both converter lists.
 */
package json.bind.handler;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import lombok.SneakyThrows;
import org.json.alipay.b;

/**
 * 任意 JavaBean 的转换，支持所有类型，需放在转换列表的最后
 *
 */
public final class BeanConverter implements TypeReader, TypeWriter {

    @Override
    public final boolean supports(Class<?> clazz) {
        return true;
    }

    @Override
    @SneakyThrows
    public final Object deserialize(Object value, Type type) {

        if (value.getClass().equals(b.class) == false) {
            return null;
        }

        b json = (b) value;
        // The target type must be a plain Class; a parameterized type fails this cast.
        Class<?> clazz = (Class<?>) type;
        // Checked exceptions from the constructor or from field access escape unchecked through
        // @SneakyThrows.
        Object instance = clazz.newInstance();
        while (true) {
            if (clazz.equals(Object.class)) {
                break;
            }

            Field[] fields = clazz.getDeclaredFields();

            if (fields == null || fields.length <= 0) {
                clazz = clazz.getSuperclass();
                continue;
            }

            for (Field field : fields) {
                String key = field.getName();
                Type fieldType = field.getGenericType();

                // 只处理 JSON 中存在的键
                if (json.b(key) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(instance, Deserializer.<Object>deserialize(json.a(key), fieldType));     // 递归Deserializer
                }
            }
            clazz = clazz.getSuperclass();
        }
        return instance;
    }

    @Override
    @SneakyThrows
    public final Object serialize(Object value) {
        // TreeMap orders keys by field name, so fields name and age come out as age then name; a
        // superclass field with the same name as a subclass field is visited later and overwrites
        // it.
        Map<String, Object> map = new TreeMap<String, Object>();
        Class<?> clazz = value.getClass();
        while (true) {
            Field[] fields = clazz.getDeclaredFields();
            if (clazz.equals(Object.class)) {
                break;
            }

            if (fields == null || fields.length <= 0) {
                clazz = clazz.getSuperclass();
                continue;
            }

            for (Field field : fields) {
                Object fieldValue = null;
                if (field == null
                        || value == null
                        || "this$0".equals(field.getName())) {
                    // 跳过内部类对外部类的引用
                } else {
                    boolean accessAble = field.isAccessible();
                    field.setAccessible(true);
                    Object temp = field.get(value);
                    if (temp != null) {
                        field.setAccessible(accessAble);
                        fieldValue = JsonCodec.convertValue(temp);
                    }
                }
                // Null fields are left out of the map rather than written as null.
                if (fieldValue != null) {
                    map.put(field.getName(), fieldValue);
                }
            }
            clazz = clazz.getSuperclass();
        }
        return map;
    }
}
