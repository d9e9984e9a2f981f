/*
 * Builds cache file names that depend only on the url. The name is 32 lowercase hex characters of
 * MD5 over the url's UTF-8 bytes, followed by a short extension when the url ends with one, so
 * equal urls always map to the same file.
 */
package app.media.cache.file;

import com.danikula.videocache.file.FileNameGenerator;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Names a cache file by the MD5 of the url, keeping the url's file extension when it has one.
 */
public class BaseFileNameGenerator implements FileNameGenerator {
    /**
     * Extensions longer than four characters are dropped rather than kept.
     */
    private static final int MAX_EXTENSION_LENGTH = 4;

    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        String name = md5(url);
        return extension.isEmpty() ? name : name + "." + extension;
    }

    private String getExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // The dot must come after the last slash and leave at most four characters after it. For
        // "a/b.mp4": 3 + 2 + 4 = 9 > 7, so "mp4" is kept. For "a/b.mpeg4": 9 is not > 9, so there
        // is no extension, and "x.mp4?t=1" loses its extension too.
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length()) {
            return url.substring(dotIndex + 1);
        }
        return "";
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // "%02x" prints each byte as two hex digits, negative bytes included (-1 gives
                // "ff").
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Android and Java platforms supply MD5, so reaching this line means the runtime
            // itself is broken.
            throw new IllegalStateException(e);
        }
    }
}
