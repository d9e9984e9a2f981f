package json.bind.handler;

/**
 * 此{@code interface}的目的是将 java对象 转换成 字符串化的封装对象 的形式
 *
 */
public interface TypeWriter {

    /**
     * Checked against the runtime class of the value.
     */
    boolean supports(Class<?> clazz);

    /**
     * Returning null makes the next supporting writer be tried.
     */
    Object serialize(Object value);
}
