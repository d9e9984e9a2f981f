/*
 * Converts a Letter to and from a Payload whose bytes are a series of segments. pack writes the
 * envelope, then either the plain body or, when encryption is on, the wrapped instance key and the
 * encrypted body, compressing before it encrypts. unpack reads an envelope segment and one body
 * segment, then decrypts and decompresses in the reverse order. Body decryption uses this
 * instance's own random key.
 */
package app.sdk.letter;

import util.Logger;
import util.SdkUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

/**
 * 包装
 */
public final class LetterCodec {

    /**
     * Generated once in the constructor as 24 random characters. pack sends it in wrapped form and
     * unpack decrypts with it.
     */
    private String key;
    private boolean encrypted;

    public LetterCodec(boolean encrypted) {
        this.encrypted = encrypted;
        key = SdkUtils.randomString(24);
    }

    private static int parseLength(String s) {
        return Integer.parseInt(s);
    }

    private static String formatLength(int len) {
        // Locale.US keeps the digits ASCII, so 42 becomes "00042". Values above 99999 produce more
        // than five characters, but unpack always reads exactly five, so each segment must stay
        // within 99999 bytes.
        return String.format(Locale.US, "%05d", len);
    }

    private static byte[] encryptBytes(String key, byte[] data, String iv) {
        return app.sdk.crypto.CipherUtil.encrypt(key, data, iv);
    }

    private static byte[] digestKey(String key, String digest) {
        return app.sdk.crypto.KeyWrapper.wrap(key, digest);
    }

    // Each segment is written as a 5-digit length followed by its bytes.
    private static byte[] packSegments(byte[]... segs) {
        // With no segments there is nothing to frame, so null is returned. A null segment throws
        // inside the try block, is logged, and also yields null.
        if (segs == null || segs.length == 0) {
            return null;
        }

        byte[] result;
        ByteArrayOutputStream os = null;
        DataOutputStream dos = null;

        result = null;
        try {
            os = new ByteArrayOutputStream();
            dos = new DataOutputStream(os);
            for (byte[] bs : segs) {
                int len = bs.length;
                String lenStr = formatLength(len);
                dos.write(lenStr.getBytes());
                dos.write(bs);
            }
            dos.flush();
            result = os.toByteArray();
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (Exception ignored) {
            }
            try {
                if (dos != null) {
                    dos.close();
                }
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    private static byte[] decryptBytes(String key, byte[] data, String iv) {
        return app.sdk.crypto.CipherUtil.decrypt(key, data, iv);
    }

    public Letter unpack(Payload payload, String iv) {
        String envelope;
        String body;
        ByteArrayInputStream is = null;

        envelope = null;
        body = null;
        // A null payload, or length bytes that are not digits, throws and is logged; anything
        // decoded before the failure is kept. For data "00003abc00002hi" the envelope is "abc" and
        // the body is "hi".
        try {
            is = new ByteArrayInputStream(payload.getData());
            byte[] lenha = new byte[5];
            // A short stream fills fewer bytes than requested and leaves zeros in the rest of the
            // array. parseLength then throws on those zeros.
            is.read(lenha);

            String lenhaStr = new String(lenha);
            int envelopeLength = parseLength(lenhaStr);
            byte[] envelopeba = new byte[envelopeLength];
            is.read(envelopeba);
            envelope = new String(envelopeba);

            byte[] lenba = new byte[5];
            is.read(lenba);

            String lenbaStr = new String(lenba);
            int bodyLen = parseLength(lenbaStr);
            // A body length of zero leaves body null, so the Letter carries only its envelope.
            if (bodyLen > 0) {
                byte[] ba = new byte[bodyLen];
                is.read(ba);
                if (encrypted) {
                    ba = decryptBytes(key, ba, iv);
                }
                if (payload.getCompressed()) {
                    ba = app.sdk.crypto.Compressor.decompress(ba);
                }
                body = new String(ba);
            }
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception ignored) {
            }
        }

        // A Letter is returned if either part was decoded. unpack returns null only when both are
        // null.
        if (envelope != null || body != null) {
            return new Letter(envelope, body);
        }
        return null;
    }

    public Payload pack(Letter letter, boolean compressed, String iv) {
        boolean isCompressed;
        if (letter == null) {
            return null;
        }

        byte[] envelopeBytes;
        byte[] bodyBytes;
        byte[] packsegs;

        // The envelope and the body must both be non-null. A null one throws NullPointerException,
        // which this method does not catch.
        envelopeBytes = letter.getEnvelope().getBytes();
        bodyBytes = letter.getBody().getBytes();
        isCompressed = compressed;
        if (compressed) {
            try {
                bodyBytes = app.sdk.crypto.Compressor.compress(bodyBytes);
            } catch (Exception e) {
                // If compression fails, the original bytes are sent and the Payload flag records
                // them as uncompressed, so unpack will not try to decompress them.
                isCompressed = false;
            }
        }

        // Encrypted mode produces three segments (envelope, wrapped key, encrypted body), while
        // plain mode produces two.
        if (encrypted) {
            // The random session key travels alongside the body, itself protected with a fixed key.
            packsegs = packSegments(envelopeBytes, digestKey(key, app.sdk.secure.KeyConstants.TRANSPORT_KEY), encryptBytes(key, bodyBytes, iv));
        } else {
            packsegs = packSegments(envelopeBytes, bodyBytes);
        }
        return new Payload(isCompressed, packsegs);
    }

}
