/*
 * Exercises EventReporter's RecordStore queue, which lives in default shared preferences, and the
 * upload that drains it. Records go in with append and the oldest is read with peek. remove takes
 * a record out by its content, so the upload can peek a record, send it, and remove it only after
 * the gateway accepts it.
 */
package app.cashier.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.tormeto.muke.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cashier.stat.EventReporter.RecordStore;
import sdk.api.request.PayRequestInfo;

/** The event reporter's queue of statistics records, kept sealed in prefs and uploaded to the gateway. */
@RunWith(RobolectricTestRunner.class)
public class EventReporterTest extends WithBackend {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void recordsQueueInOrderAndLeaveByContent() {
        // append returns the key it was given, or a generated non-null key when the key is null.
        assertEquals("k1", RecordStore.append(context, "rec-one", "k1"));
        assertNotNull(RecordStore.append(context, "rec-two", null));
        assertEquals("rec-one", RecordStore.peek(context));
        String raw = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("alipay_cashier_statistic_record", "");
        // The raw preference value never contains the record text in the clear.
        assertFalse(raw.contains("rec-one"));

        assertEquals(1, RecordStore.remove(context, "rec-one"));
        assertEquals("rec-two", RecordStore.peek(context));
        assertEquals(1, RecordStore.remove(context, "rec-two"));
        assertNull(RecordStore.peek(context));
    }

    @Test
    public void fullQueueStartsAfresh() {
        // Twenty-one records still fit, with r0 at the head. The next append empties the queue
        // first, so "last" becomes the head.
        for (int i = 0; i < 21; i++) {
            RecordStore.append(context, "r" + i, null);
        }
        assertEquals("r0", RecordStore.peek(context));
        RecordStore.append(context, "last", null);
        assertEquals("last", RecordStore.peek(context));
        // An empty record is refused with null. Removing content that is not queued reports zero
        // records removed.
        assertNull(RecordStore.append(context, "", "k"));
        assertEquals(0, RecordStore.remove(context, "missing"));
        // In fresh preferences the counter starts at 1 and rises by one per call.
        assertEquals(1, EventReporter.VersionCounter.next(context));
        assertEquals(2, EventReporter.VersionCounter.next(context));
    }

    @Test
    public void reportedEventIsUploadedAndLeavesTheQueue() throws Exception {
        PayRequestInfo request = new PayRequestInfo(context, "out_trade_no=7", "payV2");
        EventReporter.addEvent(request, "biz", "step", "shown");
        EventReporter.record(context, request, "false", "trade-7");
        String record = RecordStore.peek(context);
        assertTrue(record, record.contains("shown"));

        // an upload that fails keeps the record
        String base = System.clearProperty("api.base");
        try {
            assertFalse(EventReporter.TradeLogSession.sendPending(context, record));
        } finally {
            System.setProperty("api.base", base);
        }
        assertEquals(record, RecordStore.peek(context));

        // init starts the background upload. The loop polls up to 200 times at 50 ms, about ten
        // seconds, for the queue to empty.
        EventReporter.init(context);
        for (int i = 0; i < 200 && RecordStore.peek(context) != null; i++) {
            Thread.sleep(50);
        }
        assertNull(RecordStore.peek(context));
    }
}
