/*
 * Exercises TidStore and TidHelper on the Robolectric application context. A saved tid and client
 * key are read back, found sealed in the raw preferences and then cleared, and an empty tid marks
 * the store invalid. resetTid is refused on the main thread. Run on a worker thread, it replaces
 * the tid from the gateway named by the api.base property, and it leaves no tid when that property
 * is unset.
 */
package tid.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tormeto.muke.WithBackend;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

/** The tid store: saved sealed in prefs, read through TidHelper, cleared, reset from the gateway. */
@RunWith(RobolectricTestRunner.class)
public class TidStoreTest extends WithBackend {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedTidIsSealedLoadedAndCleared() throws Exception {
        TidStore.getInstance(context).saveTid("tid-77", "ck-77");
        TidInfo info = TidHelper.loadTidInfo(context);
        assertEquals("tid-77", info.getTid());
        assertEquals("ck-77", info.getClientKey());
        assertEquals("tid-77", TidHelper.getTidOrEmpty(context));

        Context stored = TidStore.getAppContext();
        String raw = stored.getSharedPreferences(TidStore.PREF_NAME, 0).getString(TidStore.KEY_TIDINFO, null);
        assertFalse(raw.contains("tid-77"));
        // LocalPrefs.getPreference gives the decrypted text: a JSON object holding the tid and a
        // non-empty vimei.
        JSONObject json = new JSONObject(TidStore.LocalPrefs.getPreference(TidStore.PREF_NAME, TidStore.KEY_TIDINFO));
        assertEquals("tid-77", json.getString("tid"));
        assertFalse(json.getString("vimei").isEmpty());

        TidHelper.clearTid(context);
        assertNull(TidHelper.loadTidInfo(context));
        // Clearing removes the key itself rather than storing an empty value.
        assertFalse(stored.getSharedPreferences(TidStore.PREF_NAME, 0).contains(TidStore.KEY_TIDINFO));
        // on the main thread no new tid is fetched
        assertEquals("", TidHelper.getTidOrEmpty(context));
    }

    @Test
    public void incompleteValuesAreRefused() {
        TidStore store = TidStore.getInstance(context);
        // Cleared first so that a tid saved by another test cannot make the store look valid.
        store.clear();
        store.saveTid("", "ck");
        assertTrue(store.isInvalid());
        assertTrue(store.generateClientKey().length() <= 10);
        try {
            // Robolectric runs the test on its main thread, so resetTid must throw an exception
            // with exactly this message.
            TidHelper.resetTid(context);
            throw new AssertionError("resetTid ran on the main thread");
        } catch (Exception expected) {
            assertEquals("Must be called on worker thread", expected.getMessage());
        }
    }

    @Test
    public void resetTidStoresANewTidFromTheGateway() throws Exception {
        TidStore.getInstance(context).saveTid("tid-old", "ck-old");
        // A single-thread executor moves the call off the main thread, and get() waits for
        // resetTid's boolean result.
        assertTrue(Executors.newSingleThreadExecutor().submit(() -> TidHelper.resetTid(context)).get());
        TidInfo info = TidHelper.loadTidInfo(context);
        assertNotEquals("tid-old", info.getTid());
        assertEquals(10, info.getClientKey().length());

        // with the gateway out of reach the reset fails and leaves no tid
        String base = System.clearProperty("api.base");
        // clearProperty returned the old value, which the finally block restores so that later
        // tests still reach the gateway.
        try {
            assertFalse(Executors.newSingleThreadExecutor().submit(() -> TidHelper.resetTid(context)).get());
            // The failed reset leaves no tid at all, not even the one stored before it.
            assertNull(TidHelper.loadTidInfo(context));
        } finally {
            System.setProperty("api.base", base);
        }
    }
}
