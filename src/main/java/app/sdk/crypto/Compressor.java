/*
 * Compresses and restores byte arrays with GZIP, entirely in memory. Both methods throw
 * IOException, for example when decompress gets data that lacks a GZIP header.
 */
package app.sdk.crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * GZIP compression of letter bodies.
 */
public final class Compressor {

    private Compressor() {
    }

    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the stream at the end of the try writes the GZIP trailer. Reading out before the
        // close would give incomplete data.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        }
        return out.toByteArray();
    }

    public static byte[] decompress(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(data))) {
            // Reads in 4096-byte chunks until the stream returns -1, so the output size is not
            // bounded by the buffer.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = gzip.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }
}
