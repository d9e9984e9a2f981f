/*
 * Holds the letter transport's RSA public key as a constant string. The private constructor means
 * the class is never instantiated.
 */
package app.sdk.secure;

/**
 * Keys of the letter transport.
 */
public final class KeyConstants {

    /**
     * RSA public key (Base64 of its X.509 encoding) that seals each letter's session key. The pair
     * was made for this build; its private half is held only by the gateway stand-in
     * (stubs/server/stub/server/PayGateway.java).
     */
    public static final String TRANSPORT_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC84E75KrLgWx5xYcpPhji5q1Db4TaujB0yzgrKQHeTyUK5SNZ5nPYm75jXOYUpTCYgcdJgAgdeJrTdwOpWxCREhvxOfpGTNPBzQbnQSXiO76GAll62+Y+XoT6iVpAxxKOENTRsZ2EyxXBMiuxxa3V3W5CGmGssoascDXghHev3awIDAQAB";

    /**
     * Private, so the class only serves as a holder for the constant.
     */
    private KeyConstants() {
    }
}
