/*
 * Finds the channel name stored in the installed APK's zip comment. getChannel takes the APK path
 * from the application info and passes it to readZipComment, which returns the raw comment text.
 * getChannel then splits that text into lines and takes the first one that starts with the key.
 * Any exception along the way gives null, like a missing file or record does.
 */
package com.galrera.framework.util.PackerNg;

import android.content.Context;

import java.io.RandomAccessFile;

/**
 * Reads the channel written into the APK by the packer: a "channel=<value>" entry in the zip
 * comment at the end of the installed APK. Returns null when there is no APK or no such entry,
 * so callers fall back to the manifest channel.
 */
public class PackerNg {

    private static final String KEY = "channel=";

    public static String getChannel(Context context) {
        try {
            String apk = context.getApplicationInfo().sourceDir;
            if (apk == null) {
                return null;
            }
            String comment = readZipComment(new java.io.File(apk));
            if (comment == null) {
                return null;
            }
            // Lines may end in \n, \r or \r\n, and blank lines collapse into the separator; each
            // line is trimmed, so "  channel=abc " still matches.
            for (String line : comment.split("[\\r\\n]+")) {
                String l = line.trim();
                if (l.startsWith(KEY)) {
                    // Returns the text after the key, trimmed; for example "channel= huawei" gives
                    // "huawei", and a bare "channel=" gives "".
                    return l.substring(KEY.length()).trim();
                }
            }
        } catch (Exception e) {
            // no APK or unreadable: no channel
        }
        return null;
    }

    /** The comment of the zip's end-of-central-directory record, or null. */
    private static String readZipComment(java.io.File file) throws Exception {
        if (!file.isFile()) {
            return null;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            long length = raf.length();
            // The record is 22 bytes and its comment holds at most 0xFFFF bytes, so only this tail
            // of the file can contain it; a shorter file is read whole.
            int max = (int) Math.min(length, 0xFFFF + 22);
            byte[] buf = new byte[max];
            // Reads exactly the last max bytes into buf, so buf index 0 is file offset length -
            // max.
            raf.seek(length - max);
            raf.readFully(buf);
            // Scans backward from the last position where a full 22-byte record fits; a file under
            // 22 bytes never enters the loop and yields null.
            for (int i = max - 22; i >= 0; i--) {
                if (buf[i] == 0x50 && buf[i + 1] == 0x4b && buf[i + 2] == 0x05 && buf[i + 3] == 0x06) {
                    // The comment length is little-endian at record bytes 20 and 21; for example
                    // bytes 0x10 and 0x00 give 16.
                    int len = (buf[i + 20] & 0xff) | ((buf[i + 21] & 0xff) << 8);
                    // A length that runs past the end of the buffer gives null rather than a
                    // partial string.
                    if (i + 22 + len > max) {
                        return null;
                    }
                    return new String(buf, i + 22, len, "UTF-8");
                }
            }
        }
        return null;
    }
}
