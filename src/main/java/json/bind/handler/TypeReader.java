package json.bind.handler;

import java.lang.reflect.Type;

/**
 * 此{@code interface}的目的是将 字符串化的封装对象 的形式转换成 java对象
 *
 */
public interface TypeReader {

    /**
     * Checked against the raw class of the target type before deserialize is called.
     */
    boolean supports(Class<?> clazz);

    /**
     * Returning null means this reader does not apply, and the next one is tried.
     */
    Object deserialize(Object value, Type type);
}
