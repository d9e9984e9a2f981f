/*
 * Stores values through SecurePreferences in the default shared preferences and through
 * PrefsHelper in a named file. It checks that the raw stored string differs from the value and
 * that the readers return it plain. It then checks that missing keys, a null context and values
 * written without sealing all read as null.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.prefs.PrefsHelper;

/** Encrypted preferences: util.SecurePreferences and storage.prefs.PrefsHelper. */
@RunWith(RobolectricTestRunner.class)
public class SecurePreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesAreStoredSealedAndReadBackPlain() {
        SecurePreferences.putEncrypted(null, context, "pay_key", "v-123");
        String raw = PreferenceManager.getDefaultSharedPreferences(context).getString("pay_key", null);
        assertNotNull(raw);
        assertNotEquals("v-123", raw);
        assertEquals("v-123", SecurePreferences.getDecrypted(null, context, "pay_key", null));

        PrefsHelper.writeSetting(context, "sec_settings", "device", "d-42");
        // Mode 0 is Context.MODE_PRIVATE. The raw string is read straight from the file
        // PrefsHelper wrote to.
        String stored = context.getSharedPreferences("sec_settings", 0).getString("device", null);
        assertNotNull(stored);
        assertNotEquals("d-42", stored);
        assertEquals("d-42", PrefsHelper.readSetting(context, "sec_settings", "device"));
    }

    @Test
    public void missingOrForeignValuesReadAsNull() {
        assertNull(PrefsHelper.readSetting(context, "sec_settings", "none"));
        // A null context gives null rather than throwing.
        assertNull(PrefsHelper.readSetting(null, "sec_settings", "device"));
        // a plain value someone else wrote is not readable as sealed
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("plain", "abc").commit();
        // The plain "abc" cannot be decrypted, so the reader gives null instead of the raw value
        // or an exception.
        assertNull(SecurePreferences.getDecrypted(null, context, "plain", null));
        assertNull(SecurePreferences.getDecrypted(null, context, "nothing", null));
    }
}
