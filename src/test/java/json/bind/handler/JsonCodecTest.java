/*
 * Robolectric round-trip tests for JSON binding. JsonCodec.toJsonString turns a plain bean into
 * JSON, covering primitive, Date, enum, list, map, set, array and null fields. Deserializer.parse
 * reads that text back into the requested class. Further cases cover an empty object, null input,
 * empty or mismatched text, and bare numbers parsed as Integer, Long or String.
 */
package json.bind.handler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** JSON bean binding: JsonCodec writes a bean, Deserializer reads it back. */
@RunWith(RobolectricTestRunner.class)
public class JsonCodecTest {
    public enum State { NEW, PAID }

    public static class Item {
        String name;
        int count;
    }

    /**
     * The fields have no getters or setters, so the round trip only works if fields are bound
     * directly.
     */
    public static class Order {
        String id;
        long amount;
        boolean paid;
        Date at;
        State state;
        List<Item> items;
        Map<String, String> tags;
        Set<String> labels;
        String[] notes;
        /**
         * Never set, to check that a null field is still null after the round trip.
         */
        String absent;
    }

    @Test
    public void beanGoesToJsonAndBack() {
        Item item = new Item();
        item.name = "pen";
        item.count = 3;
        Order order = new Order();
        order.id = "o-1";
        order.amount = 1200;
        order.paid = true;
        // A fixed millisecond instant, so the restored Date can be compared for equality.
        order.at = new Date(1700000000000L);
        order.state = State.PAID;
        order.items = Arrays.asList(item);
        order.tags = Collections.singletonMap("k", "v");
        order.labels = new HashSet<>(Arrays.asList("a", "b"));
        order.notes = new String[]{"x", "y"};

        String json = JsonCodec.toJsonString(order);
        // Whitespace is added around the JSON to show that the parser skips it.
        Order back = (Order) Deserializer.parse("  " + json + "\n", Order.class);

        assertEquals("o-1", back.id);
        assertEquals(1200, back.amount);
        assertEquals(true, back.paid);
        assertEquals(order.at, back.at);
        assertEquals(State.PAID, back.state);
        assertEquals("pen", back.items.get(0).name);
        assertEquals(3, back.items.get(0).count);
        assertEquals("v", back.tags.get("k"));
        // Sets compare by contents, so the order of elements in the JSON does not matter.
        assertEquals(order.labels, back.labels);
        assertArrayEquals(order.notes, back.notes);
        assertNull(back.absent);
    }

    @Test
    public void emptyAndMismatchedInput() {
        assertEquals("{}", JsonCodec.toJsonString(new Object()));
        assertNull(JsonCodec.toJsonString(null));
        // Empty text parses to null rather than throwing.
        assertNull(Deserializer.parse("", Order.class));
        // an array where a bean is wanted: no reader fits
        assertNull(Deserializer.parse("[1,2]", Order.class));
    }

    @Test
    public void plainNumericTextBecomesTheNumberTypeAskedFor() {
        assertEquals(Integer.valueOf(12), Deserializer.parse("12", Integer.class));
        // Spaces around a number are accepted for Long as well; asking for String keeps the digits
        // as text.
        assertEquals(Long.valueOf(12), Deserializer.parse(" 12 ", Long.class));
        assertEquals("12", Deserializer.parse("12", String.class));
    }
}
