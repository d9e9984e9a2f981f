/*
 * Checks that ActionEntry.parseAll splits the reply's "name" into actions, and that applyTidParams
 * stores the tid and client key of a setParams('tid', ...) action in TidStore.
 */
package sdk.api.action;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import sdk.api.request.SdkEnvironment;
import tid.store.TidStore;

/** Actions of a cashier reply: parsed from "name", a setParams('tid',..) action saves the tid. */
@RunWith(RobolectricTestRunner.class)
public class ActionEntryTest {

    @Test
    public void setParamsActionSavesTheTid() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SdkEnvironment.getInstance().init(context);
        List<ActionEntry> entries = ActionEntry.parseAll(
                new JSONObject().put("name", "setParams('tid', 't-9' , 'ck-9');unknown;setParams"));
        // Of the three parts, "unknown" is dropped and the bare setParams is kept with null args.
        // The quoted args come back without their quotes and surrounding spaces.
        assertEquals(2, entries.size());
        assertArrayEquals(new String[]{"tid", "t-9", "ck-9"}, entries.get(0).getArgs());
        assertNull(entries.get(1).getArgs());

        // Applying the entry without args first must neither throw nor keep the later call from
        // saving.
        ActionEntry.applyTidParams(entries.get(1));
        ActionEntry.applyTidParams(entries.get(0));
        assertEquals("t-9", TidStore.getInstance(context).getTid());
        assertEquals("ck-9", TidStore.getInstance(context).getClientKey());
        // A reply without "name" yields an empty list, not null.
        assertTrue(ActionEntry.parseAll(new JSONObject()).isEmpty());
    }
}
