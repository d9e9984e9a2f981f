/*
 * Writes dates as epoch milliseconds and reads them back, building a Date or, for a Date subclass,
 * that subclass through its long constructor.
 */
package json.bind.handler;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateConverter implements TypeReader, TypeWriter {

    @Override
    public final boolean supports(Class<?> clazz) {
        return Date.class.isAssignableFrom(clazz);
    }

    @Override
    public final Object deserialize(Object value, Type type) {
        // The incoming value must be a Long; any other numeric wrapper fails this cast.
        long millis = (Long) value;
        // For example, a java.sql.Timestamp target invokes new Timestamp(millis) reflectively.
        if (type instanceof Class && type != Date.class && Date.class.isAssignableFrom((Class<?>) type)) {
            try {
                return ((Class<?>) type).getConstructor(long.class).newInstance(millis);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return new Date(millis);
    }

    @Override
    public final Object serialize(Object value) {
        Date date = (Date) value;
        return date.getTime();
    }
}
