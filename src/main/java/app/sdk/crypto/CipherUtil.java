/*
 * Encrypts and decrypts with DESede in CBC mode. encrypt draws a fresh IV, seals the data and
 * returns the IV followed by the ciphertext. decrypt reads the IV back from the first 8 bytes and
 * opens the rest. The String forms wrap the byte forms: UTF-8, then single-line Base64.
 */
package app.sdk.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import util.Logger;

/**
 * Triple DES ("TriDes") with a 24-character key, used for stored values (String form, Base64) and
 * for letter bodies (byte form). Each result starts with its random 8-byte IV. Failures give null.
 * The third argument names what the caller is working on; it does not enter the cipher.
 */
public final class CipherUtil {

    /**
     * PKCS5 padding always adds 1 to 8 bytes to reach a multiple of 8: 5 bytes become 8, and 8
     * bytes become 16.
     */
    private static final String TRANSFORMATION = "DESede/CBC/PKCS5Padding";
    private static final int KEY_LENGTH = 24;
    private static final int IV_LENGTH = 8;

    private CipherUtil() {
    }

    public static byte[] encrypt(String key, byte[] data, String subject) {
        if (key == null || data == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A new random IV on every call makes two encryptions of the same input differ. That
            // is why the IV travels in front of the data.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keyOf(key), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(data);
            // Output length is 8 plus the padded size: 5 input bytes give 8 sealed bytes and 16 in
            // total, which Base64 turns into 24 characters.
            byte[] result = new byte[IV_LENGTH + sealed.length];
            System.arraycopy(iv, 0, result, 0, IV_LENGTH);
            System.arraycopy(sealed, 0, result, IV_LENGTH, sealed.length);
            return result;
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

    public static byte[] decrypt(String key, byte[] data, String subject) {
        // Eight bytes or fewer hold no ciphertext after the IV, so null is returned without
        // trying.
        if (key == null || data == null || data.length <= IV_LENGTH) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // A failing doFinal, for example on bad padding, is caught below and gives null.
            cipher.init(Cipher.DECRYPT_MODE, keyOf(key), new IvParameterSpec(data, 0, IV_LENGTH));
            return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

    public static String encrypt(String key, String data, String subject) {
        if (data == null) {
            return null;
        }
        byte[] sealed = encrypt(key, data.getBytes(StandardCharsets.UTF_8), subject);
        // NO_WRAP keeps the Base64 text on one line, with no line breaks.
        return sealed == null ? null : Base64.encodeToString(sealed, Base64.NO_WRAP);
    }

    public static String decrypt(String key, String data, String subject) {
        if (data == null) {
            return null;
        }
        try {
            // Base64.decode throws IllegalArgumentException on bad input, which is caught below; a
            // failure in the byte decrypt already comes back as null.
            byte[] plain = decrypt(key, Base64.decode(data, Base64.NO_WRAP), subject);
            return plain == null ? null : new String(plain, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // not Base64
            Logger.logException(e);
            return null;
        }
    }

    // The key's first 24 bytes, zero-filled when shorter.
    private static SecretKeySpec keyOf(String key) {
        return new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), KEY_LENGTH), "DESede");
    }
}
