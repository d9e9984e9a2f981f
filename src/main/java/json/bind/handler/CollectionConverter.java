/*
 * Rebuilds collections from an `a` value and flattens any Iterable into a List for writing.
 * deserialize resolves the raw class, creates an empty collection of a fitting concrete type, then
 * adds each element after converting it through Deserializer with the first type argument.
 * serialize converts each element through JsonCodec.convertValue in iteration order.
 */
package json.bind.handler;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

import app.reflect.TypeUtils;
import org.json.alipay.a;

/**
 * Collection 类型的转换
 *
 */
public final class CollectionConverter implements TypeReader, TypeWriter {

    /**
     * 按目标类型创建一个空的Collection，元素由 {@link #deserialize(Object, Type)} 逐个添加
     * @param clazz 目标集合的类
     * @param type 目标集合的类型，用于取得 EnumSet 的元素类型
     * @return 空集合
     */
    private static Collection<Object> createCollection(Class<?> clazz, Type type) {
        Collection<Object> collection = null;
        // AbstractCollection is tested first because HashSet is assignable to it and would
        // otherwise win the next branch.
        if (clazz == AbstractCollection.class) {
            collection = new ArrayList<Object>();
        } else if (clazz.isAssignableFrom(HashSet.class)) {
            collection = new HashSet<Object>();
        } else if (clazz.isAssignableFrom(LinkedHashSet.class)) {
            collection = new LinkedHashSet<Object>();
        } else if (clazz.isAssignableFrom(TreeSet.class)) {
            collection = new TreeSet<Object>();
        } else if (clazz.isAssignableFrom(ArrayList.class)) {
            collection = new ArrayList<Object>();
        } else if (clazz.isAssignableFrom(EnumSet.class)) {
            // By this point Collection, Set and other broader types have already matched, so this
            // serves EnumSet itself, taking the enum class from the first type argument.
            Type itemType = (type instanceof ParameterizedType) ? ((ParameterizedType) type)
                    .getActualTypeArguments()[0] : Object.class;
            collection = EnumSet.noneOf((Class) itemType);
        } else {
            try {
                // Any other concrete class needs an accessible no-argument constructor; otherwise
                // creation ends in IllegalArgumentException.
                collection = (Collection<Object>) clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("create instane error, class "
                        + clazz.getName());
            }
        }
        return collection;
    }

    @Override
    public final boolean supports(Class<?> clazz) {
        if (Collection.class.isAssignableFrom(clazz)) {
            return true;
        }
        return false;
    }

    @Override
    public final Object deserialize(Object value, Type type) {
        if (value.getClass().equals(a.class) == false) {
            return null;
        }

        Class<?> clazz = TypeUtils.toRawClass(type);    // 这里注意要获取到当前类型的类对象
        a json = (a) value;
        Collection<Object> collect = CollectionConverter.createCollection(clazz, type);

        // 这里注意Type并不就是Class，这是Java中Type的接口所隐藏的含义
        if (!(type instanceof ParameterizedType)) {
            // A raw target such as plain List gives no element type to convert to, so it is
            // refused.
            throw new IllegalArgumentException("Does not support the implement for generics.");
        }

        ParameterizedType genericType = (ParameterizedType) type;
        Type elementType = genericType.getActualTypeArguments()[0];
        for (int i = 0; i < json.a(); i++) {
            Object element = json.a(i);
            collect.add(Deserializer.deserialize(element, elementType));
        }
        return collect;
    }

    @Override
    public final Object serialize(Object value) {
        List<Object> list = new ArrayList<Object>();
        Iterable<?> collection = (Iterable<?>) value;
        for (Object element : collection) {
            list.add(JsonCodec.convertValue(element));
        }
        return list;
    }
}
