/*
 * Parses the Base64 X.509 key into an RSA public key, then encrypts the session key's UTF-8 bytes
 * with PKCS#1 v1.5 padding. It returns the raw ciphertext, which is as long as the key's modulus.
 * A null argument gives null without trying.
 */
package app.sdk.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import util.Logger;

/**
 * Seals a session key with an RSA public key (Base64 of its X.509 encoding) so that only the
 * holder of the private key can read it. Failures give null.
 */
public final class KeyWrapper {

    private KeyWrapper() {
    }

    public static byte[] wrap(String sessionKey, String publicKey) {
        if (sessionKey == null || publicKey == null) {
            return null;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            // PKCS#1 padding takes 11 bytes, so a session key longer than the modulus size minus
            // 11 makes doFinal throw, and the method returns null.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(sessionKey.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }
}
