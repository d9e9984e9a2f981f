/*
 * Two pieces of file and cipher support. encrypt and decrypt hand the key and text to CipherUtil,
 * always with the same fixed third argument. readFile loads a whole file as UTF-8 text. Every
 * failure shows up as a null result, not as an exception.
 */
package com.sdk.security.device.core.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import app.sdk.crypto.CipherUtil;

/**
 * File and cipher helpers of the security module: the stored settings are sealed with
 * CipherUtil (triple DES) under the module's key.
 */
public final class PathUtil {

    /**
     * getKey returns this constant as it stands.
     */
    private static final String KEY = "storage.prefs.secure.key";

    private PathUtil() {
    }

    public static String getKey() {
        return KEY;
    }

    /** Base64 of the sealed text, or null on failure. */
    public static String encrypt(String key, String content) {
        // decrypt passes the same third argument, so text sealed here can be opened there with the
        // same key.
        return CipherUtil.encrypt(key, content, "settings");
    }

    /** The opened text, or null when it cannot be opened with the key. */
    public static String decrypt(String key, String content) {
        return CipherUtil.decrypt(key, content, "settings");
    }

    /** The UTF-8 text of dir/name, or null when it cannot be read. */
    public static String readFile(String dir, String name) {
        File file = new File(dir, name);
        // A missing path or a directory gives null before any stream is opened.
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 4 KB chunks until read returns -1; the loop does not stop at a short read.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decodes only after every byte is collected, so a multi-byte UTF-8 character that
            // spans two chunks is not split.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any read or decode error gives null, the same as a missing file.
            return null;
        }
    }
}
